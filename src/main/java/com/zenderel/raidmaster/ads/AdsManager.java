package com.zenderel.raidmaster.ads;

import android.app.Application;

import c.c.b.a.a.o;
import c.c.b.a.a.y.b_2;
import c.c.b.a.a.y.c_2;

/**
 * Runs once per process; OpenAds keeps itself alive through the callbacks its constructor
 * registers.
 */
public class AdsManager extends Application{

     @Override
     public void onCreate() {
         super.onCreate();

         o.j(this, new c_2() {
             @Override
             public void a(b_2 initializationStatus) {
             }
         });


             initializeNewOpenAdsManager();

     }



    private void initializeNewOpenAdsManager(){
        new OpenAds(this);

    }

}
