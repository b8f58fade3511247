package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenderel.raidmaster.ActivitySplash;

/**
 * The update button of the splash screen's update layout. It opens the store URL that SplashLoader
 * built.
 */
public class UpdateClickListener implements View.OnClickListener {
    private final ActivitySplash activity;

    public UpdateClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // storeUrl must already hold the full store URL built in SplashLoader, or the parse gets a
        // bare id.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl)));
    }
}
