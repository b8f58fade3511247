/*
 * Click handler that finishes the coin detail activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityCoinInfo;

public class CoinInfoCloseClickListener implements View.OnClickListener
{
    public final ActivityCoinInfo activity;

    public CoinInfoCloseClickListener(ActivityCoinInfo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
