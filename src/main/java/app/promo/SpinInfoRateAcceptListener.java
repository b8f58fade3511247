/*
 * Handles the accept button of the spin screen's rating prompt. It closes the dialog, records true
 * through the shared preferences object, and opens the app's store listing.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenderel.raidmaster.ActivitySpinInfo;

public class SpinInfoRateAcceptListener implements View.OnClickListener
{
    public final ActivitySpinInfo activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SpinInfoRateAcceptListener(ActivitySpinInfo activity, androidx.appcompat.app.AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        ActivitySpinInfo.preferences.setRated(true);
        // The listing is addressed by this application's own package name, so it always points at
        // the installed app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
    }
}
