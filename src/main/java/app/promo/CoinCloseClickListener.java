/*
 * Click handler that finishes the coin list activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityCoin;

public class CoinCloseClickListener implements View.OnClickListener
{
    public final ActivityCoin activity;

    public CoinCloseClickListener(ActivityCoin activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
