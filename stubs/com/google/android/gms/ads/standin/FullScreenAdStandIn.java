// Stand-in for the Google Mobile Ads SDK, which is not served: what loading and showing a
// full-screen ad (app open or interstitial) does here.
package com.google.android.gms.ads.standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback callback;

    /** An ad for any unit id but an empty one, answered on the main looper as the SDK does. */
    protected static <T> void answerLoad(String adUnitId, T ad, Consumer<T> loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                failed.accept(new LoadAdError("Invalid ad unit id"));
            } else {
                loaded.accept(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad shows, then closes: both reported on the main looper. */
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }
}
