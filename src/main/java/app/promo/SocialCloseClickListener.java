/*
 * Click handler that finishes the social activity, so the user returns to the screen below it on
 * the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivitySocial;

public class SocialCloseClickListener implements View.OnClickListener
{
    public final ActivitySocial activity;

    public SocialCloseClickListener(ActivitySocial activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
