/*
 * First screen, which asks the user to accept the privacy policy and terms before continuing.
 * Acceptance is kept as a boolean under the key named by R.string.prefChecked; once it is true,
 * onCreate forwards straight to ActivitySplash and finishes. The start button is enabled and
 * restyled only while the checkbox is checked, and tapping it starts the splash screen, stores the
 * flag and finishes this screen.
 */
package com.zenderel.raidmaster;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.PrefsManager;

public class ActivityWelcome extends AppCompatActivity implements View.OnClickListener {

    /**
     * Other screens read this field as ActivityWelcome.preferences. AdsManager assigns it when the
     * process starts, and this onCreate assigns it again.
     */
    @SuppressLint("StaticFieldLeak")
    public static PrefsManager preferences;

    public TextView startButton, privacyText, termText;
    public CheckBox privacyCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Assigned before the check below because that check reads it.
        preferences = new PrefsManager(this);

        // Skip the welcome screen once the terms were accepted
        if (preferences.prefs.getBoolean(getString(R.string.prefChecked), false)) {
            startActivity(new Intent(this,ActivitySplash.class));
            // finish does not leave onCreate, so the view setup below still runs on an activity
            // that is already finishing.
            finish();
        }

        startButton = findViewById(R.id.startBtn);
        privacyCheckBox = findViewById(R.id.privacyPolicy);
        privacyText = findViewById(R.id.privacyText);
        termText = findViewById(R.id.termText);
        startButton.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        termText.setOnClickListener(this);

        // Only changes of the checkbox reach this listener, so the button's first state comes from
        // the layout.
        privacyCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The drawable swap follows the enabled state, so the button looks active exactly
                // when taps on it are accepted.
                if (isChecked) {
                    startButton.setEnabled(true);
                    startButton.setBackground(getResources().getDrawable(R.drawable.start_button_true));
                } else {
                    startButton.setEnabled(false);
                    startButton.setBackground(getResources().getDrawable(R.drawable.start_button_false));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
            case R.id.privacyText:
                // Privacy and terms open in whichever app handles ACTION_VIEW for the URL.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pages.example/gamingtech/privacy"));
                startActivity(intent);
                break;
            case R.id.termText:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pages.example/gamingtech/terms"));
                startActivity(intent);
                break;
            case R.id.startBtn:
                startActivity(new Intent(ActivityWelcome.this,ActivitySplash.class));
                SharedPreferences.Editor editor = preferences.prefs.edit();
                // apply writes the flag asynchronously, so the next onCreate of this screen skips
                // straight to the splash screen.
                editor.putBoolean(preferences.context.getString(R.string.prefChecked), true);
                editor.apply();
                finish();
                break;
            default:
                break;
        }
    }
}
