/*
 * Application class that starts the mobile ads library, creates the preferences object shared
 * through a static field, and then builds the app-open ad controller.
 */
package com.zenderel.raidmaster.ads;

import android.app.Application;

import app.network.PrefsManager;

import com.zenderel.raidmaster.ActivityWelcome;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsManager extends Application{

     @Override
     public void onCreate() {
         super.onCreate();

         MobileAds.initialize(this, new OnInitializationCompleteListener() {
             @Override
             public void onInitializationComplete(InitializationStatus initializationStatus) {
             }
         });
         // Set before the controller is built, because its load and start handlers read this
         // static field.
         ActivityWelcome.preferences = new PrefsManager(this);


             initializeNewOpenAdsManager();

     }



    private void initializeNewOpenAdsManager(){
        new OpenAds(this);

    }

}
