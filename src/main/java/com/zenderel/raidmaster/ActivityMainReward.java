/*
 * Hub screen with eight buttons: spin, coin, blog and FAQ open screens inside the app, while
 * privacy, terms, share and rate hand off to other apps. onCreate registers this activity as the
 * click listener of every button, and onClick maps the clicked view's id to an Intent and starts
 * it. For the four in-app screens, when the shared ActivityWelcome.preferences reports ads
 * enabled, showInterstitialAd first starts loading an interstitial. The load is asynchronous, so
 * the next screen is started at once and the ad is shown only when the load callback fires.
 */
package com.zenderel.raidmaster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.RewardAdCallback;
import app.network.PrefsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityMainReward extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout spinButton, coinButton, blogButton, faqButton, privacyButton, termsButton, shareButton, rateButton;
    /**
     * Holds the most recently loaded interstitial; onAdLoaded sets it and a failed load resets it
     * to null.
     */
    public InterstitialAd interstitialAd;


    public void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        PrefsManager prefs = ActivityWelcome.preferences;
        // The ad unit id is read from shared preferences under the key named by
        // R.string.prefGoogleInterstitial, with the literal "Interstitial" as the default when
        // that key is missing. Each call builds a new request, so every qualifying tap starts its
        // own load.
        InterstitialAd.load(this, prefs.prefs.getString(prefs.context.getString(R.string.prefGoogleInterstitial), "Interstitial"), adRequest,
                new RewardAdHolder() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Show the ad as soon as it has loaded
                        interstitialAd = loadedAd;
                        // The anonymous holder is passed as the argument, which gives
                        // RewardAdCallback this activity through the holder's activity field.
                        interstitialAd.setFullScreenContentCallback(new RewardAdCallback(this));
                        if (interstitialAd != null) {
                            // ActivityMainReward.this is needed because plain this inside the
                            // callback is the holder, not the activity that must host the ad.
                            interstitialAd.show(ActivityMainReward.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Clearing the field on failure means an ad from an earlier tap is not
                        // kept after a later load fails.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The interstitial load callback; the ad callback it hands on reaches this screen through it.
     */
    public abstract class RewardAdHolder extends InterstitialAdLoadCallback {
        /**
         * Bound when showInterstitialAd creates the holder, so it names the activity that started
         * the load.
         */
        public final ActivityMainReward activity = ActivityMainReward.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainreward);

        spinButton = findViewById(R.id.spinButton);
        coinButton = findViewById(R.id.coinButton);
        blogButton = findViewById(R.id.blogButton);
        faqButton = findViewById(R.id.faqButton);
        privacyButton = findViewById(R.id.privacyButton);
        termsButton = findViewById(R.id.termsButton);
        shareButton = findViewById(R.id.shareButton);
        rateButton = findViewById(R.id.rateButton);

        // All eight buttons share one listener; onClick tells them apart by view id.
        spinButton.setOnClickListener(this);
        coinButton.setOnClickListener(this);
        blogButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        termsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // handleBack runs while this activity is still alive, before finish closes it.
        BackNavigation.handleBack();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Every matched case assigns intent, and an unknown id returns before startActivity, so
        // startActivity never receives null from this switch.
        switch(v.getId()) {
            case R.id.spinButton:
                // The spin, coin, blog and FAQ cases repeat the same ads check; a change to when
                // ads appear has to be made in all four.
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                // ActivitySpin lists the spin entries fetched from the backend.
                intent = new Intent(ActivityMainReward.this, ActivitySpin.class);
                break;
            case R.id.coinButton:
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                intent = new Intent(ActivityMainReward.this, ActivityCoin.class);
                break;
            case R.id.blogButton:
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                intent = new Intent(ActivityMainReward.this, ActivityBlog.class);
                break;
            case R.id.faqButton:
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                intent = new Intent(ActivityMainReward.this, ActivityFaqs.class);
                break;
            case R.id.privacyButton:
                // Privacy and terms open in whichever app handles ACTION_VIEW for the URL, with no
                // ad.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pages.example/gamingtech/privacy"));
                break;
            case R.id.termsButton:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pages.example/gamingtech/terms"));
                break;
            case R.id.shareButton:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name between asterisks, a newline, the share
                // description, and then the store link built from getPackageName(), for example
                // ending in details?id=com.zenderel.raidmaster.
                intent.putExtra(Intent.EXTRA_TEXT, "*"+getResources().getString(R.string.app_name)+"* \n"+getString(R.string.share_description)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                // The chooser makes the system ask for a target app on every share rather than
                // using a remembered default.
                intent = Intent.createChooser(intent, "Share "+getResources().getString(R.string.app_name));
                break;
            case R.id.rateButton:
                // Opens the store page for this package with the same URL form used in the share
                // text.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
