package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityCoinInfo;

/**
 * Decline button of the rating dialog. It dismisses the dialog and records rated as false.
 */
public class CoinInfoRateDeclineListener implements View.OnClickListener
{
    public final b.b.c.g dialog;

    public CoinInfoRateDeclineListener(ActivityCoinInfo activity, b.b.c.g dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        ActivityCoinInfo.reviewPrefs.setRated(false);
    }
}
