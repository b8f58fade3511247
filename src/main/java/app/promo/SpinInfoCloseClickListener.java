/*
 * Click handler that finishes the spin detail activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivitySpinInfo;

public class SpinInfoCloseClickListener implements View.OnClickListener
{
    public final ActivitySpinInfo activity;

    public SpinInfoCloseClickListener(ActivitySpinInfo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
