/*
 * Splash screen that asks the backend for the app configuration. onCreate shows the layout with
 * its progress bar, then queues a Volley POST built as an AppInfoRequest on the shared
 * ApiHelper.instance. The success and error listeners both receive that helper and a SplashLoader
 * wrapping this activity, so the response is handled there.
 */
package com.zenderel.raidmaster;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.network.ApiHelper;
import app.network.AppInfoRequest;
import app.network.ErrorRedirectListener;
import app.network.JsonResponseListener;
import app.promo.SplashLoader;

public class ActivitySplash extends AppCompatActivity {

    public static final int initialIndex = 0;
    /**
     * These fields start as empty strings, while googleInterstitial and googleOpen start as null
     * until something assigns them.
     */
    public String storeUrl = "", appAds = "", appImage = "", appUrl = "", appStatus = "", appReview = "", appUpdate = "";
    public String googleInterstitial, googleOpen;
    public ProgressBar progressBar;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);

        // Load the app configuration from the backend
        ApiHelper api = ApiHelper.instance;
        SplashLoader loader = new SplashLoader(this);
        Volley.newRequestQueue(this)
                .add(new AppInfoRequest(api, Request.Method.POST, "https://backend.example/api/android/cvsl/json/apps/", new JsonResponseListener(api, loader),
                new ErrorRedirectListener(api, loader)));

    }
}
