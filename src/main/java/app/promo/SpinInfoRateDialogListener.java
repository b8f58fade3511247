/*
 * Shows a custom two-button dialog on the spin detail screen and, on accept, opens a link chosen
 * by the activity's appStatus. Accept maps "app" to appUrl, "web" to appWeb and "direct" to
 * webSlug, checks that an installed activity can view the URI, then launches it, dismisses the
 * dialog and finishes the detail activity. When nothing can handle the link, a toast appears and
 * the dialog stays open. Decline only dismisses the dialog.
 */
package app.promo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenderel.raidmaster.ActivitySpinInfo;
import com.zenderel.raidmaster.ActivityWelcome;
import com.zenderel.raidmaster.R;

import java.util.List;
import java.util.Objects;

public class SpinInfoRateDialogListener implements View.OnClickListener
{
    public final ActivitySpinInfo activity;

    public SpinInfoRateDialogListener(ActivitySpinInfo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        final Dialog dialog = new Dialog(activity);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame. requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog);
        dialog.show();

        // Looked up on the dialog rather than the activity, because the buttons live in the dialog
        // layout set above.
        LinearLayout acceptButton = dialog.findViewById(R.id.acceptButton);
        LinearLayout declineButton = dialog.findViewById(R.id.declineButton);

        acceptButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // These are three separate checks, not an else-if chain. Since appStatus equals at
                // most one of "app", "web" and "direct", at most one branch runs, and any other
                // value makes accept do nothing while the dialog stays open.
                if (activity.appStatus.equals("app"))
                {
                    Uri uri = Uri.parse(activity.appUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                    // An empty match list means no installed activity can view the URI. Launching
                    // anyway would throw ActivityNotFoundException, so the toast branch runs
                    // instead.
                    boolean isIntentSafe = list.size() > 0;
                    if (isIntentSafe)
                    {
                        activity.startActivity(intent);
                        dialog.dismiss();
                        // Because the detail activity is finished after the launch, leaving the
                        // opened link returns to the screen below it.
                        activity.finish();
                    } else
                    {
                        Toast.makeText(ActivityWelcome.preferences.context, "App Not Installed...", Toast.LENGTH_SHORT).show();
                    }
                }

                if (activity.appStatus.equals("web"))
                {
                    Uri uri = Uri.parse(activity.appWeb);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                    boolean isIntentSafe = list.size() > 0;
                    if (isIntentSafe)
                    {
                        activity.startActivity(intent);
                        dialog.dismiss();
                        activity.finish();
                    } else
                    {
                        Toast.makeText(ActivityWelcome.preferences.context, "App Not Installed...", Toast.LENGTH_SHORT).show();
                    }
                }

                if (activity.appStatus.equals("direct"))
                {
                    Uri uri = Uri.parse(activity.webSlug);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                    boolean isIntentSafe = list.size() > 0;
                    if (isIntentSafe)
                    {
                        activity.startActivity(intent);
                        dialog.dismiss();
                        activity.finish();
                    } else
                    {
                        Toast.makeText(ActivityWelcome.preferences.context, "App Not Installed...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }
}
