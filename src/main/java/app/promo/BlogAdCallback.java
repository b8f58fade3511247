package app.promo;

import android.util.Log;

import com.zenderel.raidmaster.ActivityMainBlog;

/**
 * Ad hooks for ActivityMainBlog. Only c() changes state; a() and b() just log.
 */
public class BlogAdCallback extends c.c.b.a.a.l
{
    public final ActivityMainBlog.BlogAdHolder holder;

    public BlogAdCallback(ActivityMainBlog.BlogAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void c()
    {
        // Drops the activity's interstitialAd reference once the ad has been shown.
        holder.activity.interstitialAd = null;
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
