/*
 * Shows a fixed information screen with a toolbar title and one body text taken from string
 * resources. It also shows a banner ad and an interstitial ad that appears by itself the first
 * time it loads. onCreate calls loadinterstitial before it sets up the views, so the interstitial
 * request is already in flight while the banner is built. The counters x, y and i are shared with
 * the ad listeners. They limit the banner retry, the interstitial retry and the automatic show to
 * one each for the life of the activity. onDestroy releases both ad objects.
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

public class CRB_info1_activity extends AppCompatActivity
{
    /**
     * Banner added to banner_container in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    private InterstitialAd interstitialAd;

    String TAG= "FBADS";
    /**
     * Set to 1 once the first automatic show is scheduled, so ads loaded later (after a dismissal
     * reload) stay loaded but are not shown.
     */
    int i = 0;
    /**
     * Banner retry counter: only the first load error triggers a reload, after which x is 1 and
     * further errors are ignored.
     */
    int x = 0;
    /**
     * Interstitial retry counter, used the same way as x.
     */
    int y = 0;

    /**
     * Kept as a field because the banner listener reuses it to reload after an error; build()
     * assigns it before the first loadAd, so the listener never sees it unset.
     */
    AdView.AdViewLoadConfig adViewLoadConfig;
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;

    Toolbar toolbar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crb__info);
        loadinterstitial();
        toolbar=findViewById(R.id.toolbar1);
        toolbar.setTitle(getResources().getString(R.string.crb_info));
        textView=findViewById(R.id.tvCountry);
        textView.setText(getResources().getString(R.string.crb_detaik));
        // Registers this device hash with AdSettings for test ads; the banner request below is
        // made after it.
        AdSettings.addTestDevice("TEST_DEVICE_HASH_1");

        // Instantiate an AdView view
        adView = new AdView(this,getResources().getString(R.string.ad_fb_unit_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adViewLoadConfig = adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback: retry once

                if(x==0){
                    // Reuses the same config, so the retry reports back to this same listener; x
                    // is then 1, so a second error ends the retries.
                    adView.loadAd(adViewLoadConfig);
                    x++;
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }
        }).build();

        adView.loadAd(adViewLoadConfig);
    }

    /**
     * Creates the interstitial, builds its config with the listener below and starts the first
     * load; onCreate relies on this to set interstitialAd before onDestroy can use it.
     */
    public void loadinterstitial(){
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                if(y==0){
                    // interstitialLoadAdConfig is assigned below, before the first loadAd, so this
                    // retry reuses the same listener.
                    interstitialAd.loadAd(interstitialLoadAdConfig);
                    y++;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback: show it once

                if(i==0){
                    i= i+1;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            // Checked again inside the runnable because the ad's state can change
                            // during the 10 ms delay.
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                        }
                    }, 10);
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


            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests a fresh ad after each dismissal; with i already 1 it is loaded but
                // never shown automatically.
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }
        };

        interstitialLoadAdConfig =interstitialAd.buildLoadAdConfig().
                withAdListener(interstitialAdListener)
                .build();

        interstitialAd.loadAd(interstitialLoadAdConfig);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();

        }
    }
}
