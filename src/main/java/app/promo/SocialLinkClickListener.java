/*
 * Opens one social link in whichever installed app can view it, and does nothing if no app can.
 */
package app.promo;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.zenderel.raidmaster.ActivitySocial;

import java.util.List;

public class SocialLinkClickListener implements View.OnClickListener
{
    public final ActivitySocial.SocialAdapter adapter;
    /**
     * The link for one row, fixed when the listener is built.
     */
    public final String url;

    public SocialLinkClickListener(ActivitySocial.SocialAdapter adapter, String url)
    {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v)
    {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = adapter.context.getPackageManager().queryIntentActivities(intent, 0);
        // With no matching activity the click is silently ignored, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        boolean intentSafe = list.size() > 0;
        if (intentSafe)
        {
            adapter.context.startActivity(intent);
        }
    }
}
