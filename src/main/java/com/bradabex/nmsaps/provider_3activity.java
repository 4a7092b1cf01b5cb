/*
 * Shows a screen that sets its toolbar title and body text from string resources, loads a bottom
 * banner and an interstitial, and shows the interstitial on its own one second after its first
 * successful load. loadinterstitial runs before the views and the banner are set up. The banner
 * retries once after an error, guarded by x. The interstitial has no retry after an error and only
 * reloads after each dismissal, with i allowing one automatic display per activity instance, and
 * onDestroy releases both ad objects.
 */
package com.bradabex.nmsaps;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class provider_3activity extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView;
    String TAG = "FBADS";
    /**
     * Flips to 1 when the first loaded interstitial is scheduled for display; later loads see 1
     * and are not shown.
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
        setContentView(R.layout.activity_provide3);
        // Runs before the toolbar, text and banner setup, so the interstitial request is the first
        // made in onCreate.
        loadinterstitial();

        toolbar = findViewById(R.id.toolbar1);
        // The toolbar title and the text view content both come from string resources rather than
        // the layout.
        toolbar.setTitle(getResources().getString(R.string.crb_prov3));
        textView = findViewById(R.id.tvCountry);
        textView.setText(getResources().getString(R.string.crbb_prov3));
        // This test device id is registered after the interstitial request and before the banner
        // request.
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
                        // The counter x allows one banner reload after an error. Later
                        // errors leave the banner empty.
                        if(x == 0){
                            // Reloads with the config stored in adViewLoadConfig, which is
                            // assigned before the first load.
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
     * Each call replaces interstitialAd with a new instance and starts its load; onDestroy
     * destroys only the instance the field holds at the end.
     */
    public void loadinterstitial(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        // Create the interstitial with the config
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // The reloaded ad triggers onAdLoaded again, but with i at 1 it is kept and not shown.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }

            // With no retry, a failed load leaves no interstitial here, because the only reload
            // path needs an ad to have been shown and dismissed.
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
                    // The Runnable runs 1000 ms later on the thread that delivered onAdLoaded, and
                    // it shows the ad only if isAdLoaded is still true.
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

        // Assigned before the first load so that onInterstitialDismissed can reuse it.
        interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks guard against an onCreate that ended before these fields were assigned.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
