/*
 * Shows one coin bonus offer built from intent extras, and may prompt for an app review. onCreate
 * reads the cm* extras and appStatus, fills four TextViews and sends token-button clicks to
 * CoinInfoRateDialogListener. When the active-review preference is true and the app-review
 * preference is still false, it shows a non-cancelable dialog inflated from dialog_review, whose
 * rate-now and rate-later views get listeners holding this activity and the dialog. The dialog is
 * kept in reviewDialog so that onDestroy can dismiss it.
 */
package com.zenderel.raidmaster;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.promo.CoinInfoCloseClickListener;
import app.promo.CoinInfoRateAcceptListener;
import app.promo.CoinInfoRateDeclineListener;
import app.promo.CoinInfoRateDialogListener;
import app.network.PrefsManager;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityCoinInfo extends AppCompatActivity {

    public Toolbar toolbar;
    public String title, description, date, time;
    /**
     * These are kept as public fields, unlike id, appSlug and status, which are locals, so they
     * can still be read after onCreate returns.
     */
    public String appWebUrl, webSlug, appUrl, appStatus;

    public TextView titleText;
    public TextView dateText;
    public TextView timeText;
    public TextView descriptionText;

    public LinearLayout tokenButton;
    public androidx.appcompat.app.AlertDialog reviewDialog;

    /**
     * Static, so it is shared by all instances and replaced on every onCreate; it always holds the
     * PrefsManager of the most recently created screen.
     */
    public static PrefsManager reviewPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coininfo);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Claim Coin Bonus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CoinInfoCloseClickListener(ActivityCoinInfo.this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        reviewPrefs = new PrefsManager(this);

        //Retrieve data passed in the intent
        Intent intent = getIntent();

        //Retrieve intent data using key and store in the variables

        String id = intent.getStringExtra("cmId");
        title = intent.getStringExtra("cmTitle");
        description = intent.getStringExtra("cmDescription");
        String appSlug = intent.getStringExtra("cmAppSlug");
        appUrl = intent.getStringExtra("cmAppUrl");
        appWebUrl = intent.getStringExtra("cmAppWeb");
        webSlug = intent.getStringExtra("cmWebSlug");
        date = intent.getStringExtra("cmDate");
        time = intent.getStringExtra("cmTime");
        String status = intent.getStringExtra("cmStatus");
        appStatus = intent.getStringExtra("appStatus");

        titleText = findViewById(R.id.coTitle);
        dateText = findViewById(R.id.coDate);
        timeText = findViewById(R.id.coTime);
        descriptionText = findViewById(R.id.coDescription);

        tokenButton = findViewById(R.id.coinTokenButton);

        titleText.setText(title);
        dateText.setText(date);
        timeText.setText(time);
        descriptionText.setText(description);

        tokenButton.setOnClickListener(new CoinInfoRateDialogListener(this));

        // ask for a review only while reviews are active and none has been given yet
        if (reviewPrefs.prefs.getBoolean(reviewPrefs.context.getString(R.string.prefActiveReview), false)) {
            // Both flags default to false when absent, so if neither preference is stored, no
            // review dialog appears.
            if (!reviewPrefs.prefs.getBoolean(reviewPrefs.context.getString(R.string.prefAppReview), false)) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Back presses and outside touches do not close this dialog, so it is closed
                // through its own views.
                alertDialogBuilder.setCancelable(false);
                //initialize dialog view
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_review, viewGroup, false);
                //use the custom layout as the dialog view
                alertDialogBuilder.setView(dialogView);
                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                // Stays null when the dialog is not built, which onDestroy checks before
                // dismissing.
                reviewDialog = alertDialog;
                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog frame behind it.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Window window = alertDialog.getWindow();

                    Drawable d = new ColorDrawable(Color.TRANSPARENT);
                    window.setBackgroundDrawable(d);
                }
                TextView rateNow = dialogView.findViewById(R.id.rateNow);
                TextView rateLater = dialogView.findViewById(R.id.rateLater);

                //initialize click listener
                rateNow.setOnClickListener(new CoinInfoRateAcceptListener(ActivityCoinInfo.this, alertDialog));
                rateLater.setOnClickListener(new CoinInfoRateDeclineListener(ActivityCoinInfo.this, alertDialog));
                alertDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the shared back hook, then closes the screen.
        BackNavigation.handleBack();
        finish();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, so a dialog still
        // showing is not left attached to a destroyed activity.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
        }
        super.onDestroy();
        finish();
    }
}
