/*
 * Receives full-screen ad events for the reward screen's interstitial ad, reached through the
 * holder. It drops the activity's interstitialAd reference as soon as the ad appears, not when the
 * ad is dismissed.
 */
package app.promo;

import android.util.Log;

import com.zenderel.raidmaster.ActivityMainReward;

/**
 * Ad hooks for ActivityMainReward. Only onAdShowedFullScreenContent() changes state; the other two just log.
 */
public class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback
{
    /**
     * Reaches the activity through the holder so this callback can clear that activity's
     * interstitialAd field.
     */
    public final ActivityMainReward.RewardAdHolder holder;

    public RewardAdCallback(ActivityMainReward.RewardAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        holder.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error)
    {
        Log.d("TAG", "The ad failed to show.");
    }
}
