/*
 * Keeps at most one app-open ad cached and shows it when the whole app returns to the foreground.
 * Activity callbacks record the current activity, process start events call onStart, and onStart
 * either shows the cached ad on that activity or asks loadAd for a new one. Nothing happens while
 * the preferences report ads as disabled.
 */
package com.zenderel.raidmaster.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.OpenAdsListener;
import app.network.PrefsManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.zenderel.raidmaster.ActivityWelcome;
import com.zenderel.raidmaster.R;

import java.util.Date;

public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks{


    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final AdsManager application;
    public Activity currentActivity;
    /**
     * Static flag: while it is true, onStart shows nothing and goes to loadAd instead.
     */
    public static boolean isShowingAd;
    public long loadTime = 0L;



    /**
     * Registers for activity callbacks to track the current activity, and with the process
     * lifecycle so onStart runs when the app as a whole starts.
     */
    public OpenAds(AdsManager application){
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }




    public void loadAd(){

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // Loading is asynchronous, so appOpenAd is filled in later; a failure only logs and leaves
        // the old state for the next onStart to retry.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd openAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = openAd;
                        loadTime = (new Date()).getTime();
                        Log.d("onAdLoaded", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d("LoadAdError1", "" + loadAdError);

                    }
                };
        AdRequest builtRequest = new AdRequest.Builder().build();
        AdsManager context = this.application;
        PrefsManager preferences = ActivityWelcome.preferences;
        // The ad unit id comes from stored preferences under a key held in a string resource,
        // falling back to the literal "Open" when nothing is stored.
        String adUnitId = preferences.prefs.getString(
                preferences.context.getString(R.string.prefGoogleOpen), "Open");
        AppOpenAd.load(context, adUnitId, builtRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);


    }



    /**
     * Example: for an ad loaded at 1,000,000 ms, the check holds until 15,399,999; at 15,400,000
     * the gap equals the limit and the check fails.
     */
    public boolean isAdAvailable() {
        // Check if ad exists and was loaded less than four hours ago.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(ActivityWelcome.preferences.isAdsEnabled()){
            if(!isShowingAd && isAdAvailable()) {

                Log.d("AppOpenManager", "Will show ad.");
                OpenAdsListener openAdsListener = new OpenAdsListener(this);
                appOpenAd.setFullScreenContentCallback(openAdsListener);
                appOpenAd.show(this.currentActivity);

            }else {
                Log.d("AppOpenManager", "Can not show ad.");
                // Also reached while an ad is showing; loadAd then returns at once if the cached
                // ad is still fresh.
                loadAd();
            }
        }

        Log.d("AppOpenManager", "onStart");
    }


    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the recorded one.
        currentActivity = null;
    }

}
