/*
 * Handles the decline button of the spin screen's rating prompt. It closes the dialog and stores
 * false through the shared preferences object, without opening anything.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivitySpinInfo;

public class SpinInfoRateDeclineListener implements View.OnClickListener
{
    public final androidx.appcompat.app.AlertDialog dialog;

    public SpinInfoRateDeclineListener(ActivitySpinInfo activity, androidx.appcompat.app.AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        ActivitySpinInfo.preferences.setRated(false);
    }
}
