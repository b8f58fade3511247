/*
 * Detail screen for one spin bonus. onCreate reads the entry's fields from string extras of the
 * launching intent, shows title, date, time and description, and wires the token button to
 * SpinInfoRateDialogListener. When the review preferences say reviews are active and none has been
 * given, it also shows a review dialog whose two buttons take this activity and the dialog.
 * onDestroy dismisses that dialog before the activity is torn down.
 */
package com.zenderel.raidmaster;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network.PrefsManager;
import app.promo.SpinInfoCloseClickListener;
import app.promo.SpinInfoRateAcceptListener;
import app.promo.SpinInfoRateDeclineListener;
import app.promo.SpinInfoRateDialogListener;

public class ActivitySpinInfo extends AppCompatActivity {

    public Toolbar toolbar;
    public LinearLayout tokenButton;
    public AlertDialog reviewDialog;
    public TextView titleView, descriptionView, dateView, timeView;
    public  String title,appWeb,appUrl,date,time,description,webSlug,appStatus;
    /**
     * Static and reassigned on every onCreate, so it always holds a manager built on the latest
     * instance of this screen.
     */
    public static PrefsManager preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spininfo);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Claim Spin Bonus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SpinInfoCloseClickListener(this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        preferences = new PrefsManager(this);

        // An extra that is absent gives null here, and TextView.setText(null) shows empty text
        // rather than failing.
        Intent intent = getIntent();
        intent.getStringExtra("cmId");
        title = intent.getStringExtra("cmTitle");
        description = intent.getStringExtra("cmDescription");
        intent.getStringExtra("cmAppSlug");
        appUrl = intent.getStringExtra("cmAppUrl");
        appWeb = intent.getStringExtra("cmAppWeb");
        webSlug = intent.getStringExtra("cmWebSlug");
        date = intent.getStringExtra("cmDate");
        time = intent.getStringExtra("cmTime");
        intent.getStringExtra("cmStatus");
        appStatus = intent.getStringExtra("appStatus");

        titleView = findViewById(R.id.spTitle);
        dateView = findViewById(R.id.spDate);
        timeView = findViewById(R.id.spTime);
        descriptionView = findViewById(R.id.spDescription);
        tokenButton = findViewById(R.id.spinTokenButton);

        titleView.setText(title);
        dateView.setText(date);
        timeView.setText(time);
        descriptionView.setText(description);

        // The token button only opens the rating flow through its listener; this screen starts no
        // request itself.
        tokenButton.setOnClickListener(new SpinInfoRateDialogListener(this));

        // Ask for a review while reviews are active and none was given yet
        if (preferences.prefs.getBoolean(preferences.context.getString(R.string.prefActiveReview), false)
                && !preferences.prefs.getBoolean(preferences.context.getString(R.string.prefAppReview), false)) {
            // Both flags default to false, so the dialog is shown only when review-active was
            // stored as true and review-given was not.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            // With cancelable false, back presses and outside taps cannot close the dialog, so it
            // ends only through the two button listeners, which receive it.
            builder.setCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_review, viewGroup, false);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            // Kept in a field so onDestroy can dismiss it if the activity ends while the dialog is
            // showing.
            reviewDialog = alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A transparent window background lets the dialog_review layout draw its own shape
                // instead of the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView rateNow = dialogView.findViewById(R.id.rateNow);
            TextView rateLater = dialogView.findViewById(R.id.rateLater);
            rateNow.setOnClickListener(new SpinInfoRateAcceptListener(this, alertDialog));
            rateLater.setOnClickListener(new SpinInfoRateDeclineListener(this, alertDialog));
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        BackNavigation.handleBack();
        finish();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not leaked when the
        // activity is destroyed; the null check covers the case where no dialog was built.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
        }
        super.onDestroy();
        finish();
    }
}
