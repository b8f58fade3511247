package com.zenderel.raidmaster.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.OpenAdsListener;
import app.network.PrefsManager;

import b.n.e;
import b.n.h;
import b.n.q;
import b.n.r;

import c.c.b.a.a.m;
import c.c.b.a.a.o;
import c.c.b.a.a.v.a_2;
import c.c.b.a.e.a.ah;
import c.c.b.a.e.a.an;
import c.c.b.a.e.a.aq;
import c.c.b.a.e.a.in;
import c.c.b.a.e.a.ko;
import c.c.b.a.e.a.nn;
import c.c.b.a.e.a.pn;
import c.c.b.a.e.a.r10;
import c.c.b.a.e.a.rm;
import c.c.b.a.e.a.sm;
import c.c.b.a.e.a.zp;

import com.zenderel.raidmaster.ActivityWelcome;
import com.zenderel.raidmaster.R;

import java.util.Date;

/**
 * Keeps at most one loaded app open ad and shows it on ON_START when ads are enabled. The activity
 * callbacks track the activity it is shown on.
 */
public class OpenAds implements h, Application.ActivityLifecycleCallbacks{


    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final AdsManager application;
    public Activity currentActivity;
    public static boolean isShowingAd;
    public long loadTime = 0L;



    public OpenAds(AdsManager application){
        this.application = application;
        // Keeps currentActivity set to the latest started or resumed activity, and null after one
        // is destroyed.
        this.application.registerActivityLifecycleCallbacks(this);
        r.c.i.a(this);

    }




    public void loadAd(){

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void b(a_2 openAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = openAd;
                        // Load time in milliseconds. isAdAvailable compares it with the current
                        // time to expire the ad.
                        loadTime = (new Date()).getTime();
                        Log.d("onAdLoaded", "onAdLoaded");
                    }

                    @Override
                    public void a(m loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d("LoadAdError1", "" + loadAdError);

                    }
                };
        zp request = new zp();
        request.d.add("YOUR_TEST_DEVICE_ID");
        aq builtRequest = new aq(request);
        AdsManager context = this.application;
        PrefsManager preferences = ActivityWelcome.preferences;
        // Falls back to "Open" when the key is missing. ActivityWelcome.preferences must be
        // assigned before this runs.
        String adUnitId = preferences.sharedPreferences.getString(
                preferences.context.getString(R.string.prefGoogleOpen), "Open");
        a_2.a_3 callback = loadCallback;
        o.f(context, "Context cannot be null.");
        o.f(adUnitId, "adUnitId cannot be null.");
        r10 loaderParam = new r10();
        rm requestConverter = rm.a;
        try {
            sm placement = sm.d();
            nn factory = pn.a.c;
            ko adManager = (ko) new in(factory, context, placement, adUnitId, loaderParam).d(context, false);
            // 1 requests the portrait orientation
            an orientationParam = new an(1);
            // When this is null, no request is sent and appOpenAd keeps its previous value.
            if (adManager != null) {
                adManager.Y1(orientationParam);
                adManager.r0(new ah(callback, adUnitId));
                adManager.P(requestConverter.a(context, builtRequest));
            }
        } catch (RemoteException e) {
            b.t.a_2.v2("#007 Could not call remote method.", e);
        }


    }



    /**
     * 4 h × 3,600,000 ms = 14,400,000 ms. Before the first load, appOpenAd is null, so this
     * returns false.
     */
    public boolean isAdAvailable() {
        // Check if ad exists and was loaded less than four hours ago.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }



    @q(e.a_2.ON_START)
    public void onStart() {
        if(ActivityWelcome.preferences.isAdsEnabled()){
            // If an ad is fresh but one is already showing, this takes the else branch. loadAd
            // then returns at once because the ad is still unused.
            if(!isShowingAd && isAdAvailable()) {

                Log.d("AppOpenManager", "Will show ad.");
                OpenAdsListener openAdsListener = new OpenAdsListener(this);
                appOpenAd.a(openAdsListener);
                appOpenAd.b(this.currentActivity);

            }else {
                Log.d("AppOpenManager", "Can not show ad.");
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
        currentActivity = null;
    }

}
