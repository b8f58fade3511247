/*
 * Hub screen with six buttons that lead to the blog, the FAQ, the privacy and terms pages, a share
 * sheet and this app's store listing. onCreate registers this activity as the click listener of
 * every button, and onClick maps the clicked view's id to an Intent and starts it. For the blog
 * and FAQ buttons, when the shared ActivityWelcome.preferences reports ads enabled,
 * showInterstitialAd first starts loading an interstitial. The load is asynchronous, so
 * startActivity runs right away and the ad is shown only later, when the load callback fires.
 */
package com.zenderel.raidmaster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.BlogAdCallback;
import app.network.PrefsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityMainBlog extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout blogButton, faqButton, privacyButton, termsButton, shareButton, rateButton;
    /**
     * Holds the most recently loaded interstitial; onAdLoaded sets it and a failed load resets it
     * to null.
     */
    public InterstitialAd interstitialAd;

    public void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        PrefsManager prefs = ActivityWelcome.preferences;
        // The ad unit id is read from shared preferences under the key named by
        // R.string.prefGoogleInterstitial, falling back to the literal "Interstitial" when that
        // key was never stored. A fresh request is built on every call, so each qualifying tap
        // starts a separate load.
        InterstitialAd.load(this, prefs.prefs.getString(prefs.context.getString(R.string.prefGoogleInterstitial), "Interstitial"), adRequest,
                new BlogAdHolder() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Show the ad as soon as it has loaded
                        interstitialAd = loadedAd;
                        // The anonymous holder itself is passed, so the full-screen callback
                        // reaches this activity through the holder's activity field.
                        interstitialAd.setFullScreenContentCallback(new BlogAdCallback(this));
                        if (interstitialAd != null) {
                            // show needs the host activity; ActivityMainBlog.this is required
                            // because plain this here is the load callback.
                            interstitialAd.show(ActivityMainBlog.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Dropping the reference on failure means an ad loaded by an earlier tap
                        // is not kept after a later load fails.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The interstitial load callback; the ad callback it hands on reaches this screen through it.
     */
    public abstract class BlogAdHolder extends InterstitialAdLoadCallback {
        /**
         * Captured when the holder is created inside showInterstitialAd, so it names the activity
         * that asked for the load.
         */
        public final ActivityMainBlog activity = ActivityMainBlog.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainblog);

        blogButton = findViewById(R.id.blogButton);
        faqButton = findViewById(R.id.faqButton);
        privacyButton = findViewById(R.id.privacyButton);
        termsButton = findViewById(R.id.termsButton);
        shareButton = findViewById(R.id.shareButton);
        rateButton = findViewById(R.id.rateButton);

        // All six buttons share this one listener; onClick tells them apart by view id.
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
        // Each matched case leaves intent non-null; an unmatched id returns before startActivity.
        switch(v.getId()) {
            case R.id.blogButton:
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                intent = new Intent(ActivityMainBlog.this, ActivityBlog.class);
                break;
            case R.id.faqButton:
                if(ActivityWelcome.preferences.isAdsEnabled()) {
                    showInterstitialAd();
                }
                intent = new Intent(ActivityMainBlog.this, ActivityFaqs.class);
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
                // Wrapping the send intent in a chooser makes the system ask for a target app
                // every time.
                intent = Intent.createChooser(intent, "Share "+getResources().getString(R.string.app_name));
                break;
            case R.id.rateButton:
                // Opens the store page for this package through the same URL form used in the
                // share text.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
