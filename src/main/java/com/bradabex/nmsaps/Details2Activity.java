/*
 * Shows the steps from the loan_steps string array under a toolbar titled with the "Title_names"
 * extra. It also shows a banner and an interstitial ad, both requested in onCreate. The
 * interstitial is not shown when it loads, only when the user presses back, and at most once per
 * activity instance. Counters x and y allow one retry each after a banner or an interstitial load
 * error, and i guards the single show. onDestroy releases both ad objects.
 */
package com.bradabex.nmsaps;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Details2Activity extends AppCompatActivity {

    Toolbar mToolbar;
    String[] steps;
    ListView list;

    String TAG= "FBADS";
    /**
     * Becomes 1 once showinterstitial has scheduled a show, after which every later call does
     * nothing.
     */
    int i = 0;
    /**
     * Banner retry counter, allowing one reload after an error.
     */
    int x = 0;
    /**
     * Interstitial retry counter, allowing one reload after an error.
     */
    int y = 0;

    AdView.AdViewLoadConfig adViewLoadConfig;
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details2);

        mToolbar = findViewById(R.id.toolbar1);

        list = findViewById(R.id.listView1);
        // The title comes from the extra that DetailsActivity.next puts on its intent.
        mToolbar.setTitle(getIntent().getStringExtra("Title_names"));
        steps = getResources().getStringArray(R.array.loan_steps);
        // Detail2Adapter reads steps directly, so every loan_steps entry is listed in array order.
        list.setAdapter(new Detail2Adapter(this, steps));

        AdSettings.addTestDevice("TEST_DEVICE_HASH_2"); //for testing

        // Instantiate an AdView view
        adView = new AdView(this, getResources().getString(R.string.ad_fb_unit_banner), AdSize.BANNER_HEIGHT_50);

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

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                if(y==0){
                    // The config is assigned below before the first loadAd, so this retry reuses
                    // the same listener; y then becomes 1 and later errors are ignored.
                    interstitialAd.loadAd(interstitialLoadAdConfig);
                    y++;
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

                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {


            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after a dismissal so an ad is ready, but i is already 1 by then, so
                // showinterstitial will not show it.
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }

        };

        interstitialLoadAdConfig =interstitialAd.buildLoadAdConfig().
                withAdListener(interstitialAdListener)
                .build();

        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    @Override
    public void onBackPressed() {
        // showinterstitial only posts the show, so super.onBackPressed runs at once without
        // waiting for the ad.
        showinterstitial();
        super.onBackPressed();
    }

    // Shows the interstitial only the first time this is called
    public void showinterstitial(){
        // First call only: i goes from 0 to 1 before the post. If the ad has not finished loading
        // when the runnable runs 10 ms later, nothing is shown, and no later call tries again
        // because i is already 1.
        if(i==0){
            i= i+1;
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }

                }
            }, 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null checks keep destroy from running on an ad object that was never created.
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
