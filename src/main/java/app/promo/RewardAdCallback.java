package app.promo;

import android.util.Log;

import com.zenderel.raidmaster.ActivityMainReward;

/**
 * Ad hooks for ActivityMainReward. Only c() changes state; a() and b() just log.
 */
public class RewardAdCallback extends c.c.b.a.a.l
{
    public final ActivityMainReward.RewardAdHolder holder;

    public RewardAdCallback(ActivityMainReward.RewardAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void c()
    {
        // Drops the activity's rewardedAd reference once the ad has been shown.
        holder.activity.rewardedAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a()
    {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.c.b.a.a.a_2 error)
    {
        Log.d("TAG", "The ad failed to show.");
    }
}
