package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenderel.raidmaster.ads.OpenAds;

/**
 * A failed show leaves appOpenAd and isShowingAd as they were; a dismissal loads the next ad at
 * once.
 */
public class OpenAdsListener extends FullScreenContentCallback {
    private final OpenAds ads;

    public OpenAdsListener(OpenAds ads) {
        this.ads = ads;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad to null to indicate that AppOpenAd was consumed.
        ads.appOpenAd = null;
        // Toggle the isShowingAd flag.
        OpenAds.isShowingAd = false;
        // Load the next AppOpenAd.
        ads.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set the isShowingAd flag to true.
        OpenAds.isShowingAd = true;
    }
}
