/*
 * Handles the decline button of the coin screen's rating prompt. It closes the dialog and stores
 * false through the shared reviewPrefs, without opening anything.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityCoinInfo;

public class CoinInfoRateDeclineListener implements View.OnClickListener
{
    public final androidx.appcompat.app.AlertDialog dialog;

    public CoinInfoRateDeclineListener(ActivityCoinInfo activity, androidx.appcompat.app.AlertDialog dialog)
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
