/*
 * Shows a screen that loads a bottom banner and an interstitial when created, and displays the
 * interstitial on its own one second after its first successful load. loadinterstitial runs first,
 * creating the interstitial, its listener and its config, and then onCreate sets up the banner.
 * The banner retries once after an error, guarded by x. The interstitial is never retried after an
 * error and is only reloaded after each dismissal, while i limits the automatic display to one per
 * activity instance, and onDestroy releases both ad objects.
 */
package com.bradabex.nmsaps;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class more_activity extends AppCompatActivity {
    String TAG = "FBADS";
    /**
     * 0 until the first interstitial onAdLoaded schedules a show; later loads, such as the one
     * after a dismissal, find 1 and are not shown.
     */
    int i=0;
    int x = 0;
    private InterstitialAd interstitialAd;
    private AdView adView;
    AdView.AdViewLoadConfig adViewLoadConfig;
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Called right after setContentView and before the banner is built, so the interstitial
        // request goes out first.
        loadinterstitial();

        // Registered after loadinterstitial has already made its request, and before the banner
        // request below.
        AdSettings.addTestDevice("96323d9e-fe6f-4ef3-b9f9-a354592a2fb9");
        // Instantiate an AdView object.

        // Find the Ad Container
        adView = new AdView(this, getResources().getString(R.string.ad_fb_unit_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adViewLoadConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Example: the first banner error finds x == 0, reloads and sets x to 1; a
                        // second error finds 1 and the banner stays empty.
                        if(x == 0){
                            adView.loadAd(adViewLoadConfig);
                            x++;
                        }
                        // Ad failed to load
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded but not shown
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged
                    }
                })
                .build();
        adView.loadAd(adViewLoadConfig);

    }

    /**
     * Each call stores a new InterstitialAd in the field and starts a load; onDestroy destroys
     * only the one the field holds at that time.
     */
    public void loadinterstitial(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        // Create the interstitial with the config
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // The reload fires onAdLoaded again, but i is already 1, so the new ad is kept without
            // being shown.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }

            // There is no retry here, so a failed first load leaves this screen without an
            // interstitial until the activity is created again.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                // Show the ad once, shortly after the first load
                if(i == 0){
                    i++;
                    // After 1000 ms the ad is shown only if isAdLoaded still reports true at that
                    // moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }
        };

        // Set before the first load so that onInterstitialDismissed can reload from this field.
        interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip any ad object that onCreate did not reach.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
