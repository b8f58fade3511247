package app.ads;

import c.c.b.a.a.l;

import com.zenderel.raidmaster.ads.OpenAds;

/**
 * b ignores the error, leaving appOpenAd and isShowingAd as they were; a loads the next ad at
 * once.
 */
public class OpenAdsListener extends l {
    private final OpenAds ads;

    public OpenAdsListener(OpenAds ads) {
        this.ads = ads;
    }

    @Override
    public void b(c.c.b.a.a.a_2 adError) {
    }

    @Override
    public void a() {
        // Set the ad to null to indicate that AppOpenAd was consumed.
        ads.appOpenAd = null;
        // Toggle the isShowingAd flag.
        OpenAds.isShowingAd = false;
        // Load the next AppOpenAd.
        ads.loadAd();
    }

    @Override
    public void c() {
        // Set the isShowingAd flag to true.
        OpenAds.isShowingAd = true;
    }
}
