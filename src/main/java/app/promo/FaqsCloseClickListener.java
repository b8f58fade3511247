/*
 * Click handler that finishes the FAQ activity, so the user returns to the screen below it on the
 * back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityFaqs;

public class FaqsCloseClickListener implements View.OnClickListener
{
    public final ActivityFaqs activity;

    public FaqsCloseClickListener(ActivityFaqs activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
