/*
 * Click handler that opens the store listing for this app's own package name through an
 * ACTION_VIEW intent on the built link.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenStoreListener implements View.OnClickListener {
    private final SplashLoader splash;

    public OpenStoreListener(SplashLoader splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        // The package name is read from the application at click time, so the link always names
        // the installed package.
        splash.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + splash.activity.getApplication().getPackageName())));
    }
}
