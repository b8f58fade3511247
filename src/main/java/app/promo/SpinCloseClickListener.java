/*
 * Click handler that finishes the spin list activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivitySpin;

public class SpinCloseClickListener implements View.OnClickListener
{
    public final ActivitySpin activity;

    public SpinCloseClickListener(ActivitySpin activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
