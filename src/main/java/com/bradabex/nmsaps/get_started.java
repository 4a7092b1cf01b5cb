/*
 * Shows a screen with a bottom banner ad and preloads a full-screen interstitial ad. The click
 * handler button1 tries to show that interstitial and then opens acceptstarter_activity. onCreate
 * stores each ad's load config in a field because the listeners reload from those fields. The
 * banner retries once after an error (guarded by x), and the interstitial retries once after an
 * error (guarded by y) and reloads after every dismissal. The counter i lets showinterstitial try
 * a display only on its first call in each activity instance, and onDestroy releases both ad
 * objects.
 */
package com.bradabex.nmsaps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;

public class get_started extends AppCompatActivity {
    Button btproceed;
    TextView textView,textView2;
    Toolbar mToolbar;
    List<DataCall> lstData;
    String TAG = "FBADS";
    /**
     * Set to 1 by the first showinterstitial call and never reset, so later clicks on this screen
     * skip the interstitial.
     */
    int i=0;
    /**
     * Banner retry counter: 0 means the one retry after a load error is still available.
     */
    int x = 0;
    int y = 0;
    private InterstitialAd interstitialAd;
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;
    AdView.AdViewLoadConfig adViewLoadConfig;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getstarted);
        mToolbar = findViewById(R.id.toolbar1);
        textView = findViewById(R.id.tvCountry);
        btproceed = findViewById(R.id.proceed);
        lstData = new ArrayList<>();
        // Registers a test device id with the ads library each time the screen is created, before
        // the banner and interstitial requests below.
        AdSettings.addTestDevice("49fae48d-7f6b-4e67-8ab2-c4c44b00ce5f");
        // Instantiate an AdView object.
        // Find the Ad Container
        adView = new AdView(this, getResources().getString(R.string.ad_fb_unit_banner), AdSize.BANNER_HEIGHT_50);
        // The banner is appended at runtime to this container from activity_getstarted.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adViewLoadConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Example: the first error finds x == 0, reloads and sets x to 1; a second
                        // error finds x == 1 and leaves the banner empty, so at most two banner
                        // requests are made.
                        if (x == 0) {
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
        // adViewLoadConfig must be assigned before this call, because the error listener reloads
        // with it.
        adView.loadAd(adViewLoadConfig);
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        // Create the interstitial with the config
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // Reloads with the same config so an ad is ready again, though showinterstitial will
            // not show it while i is 1.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // y limits the interstitial to one reload, apart from the banner's x.
                if(y == 0){
                    interstitialAd.loadAd(interstitialLoadAdConfig);
                    y++;
                }
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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

        // Built after the listener and before the first load; both listener methods read this
        // field when reloading, so it has to be set by then.
        interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }
    public void button1(View v){
        showinterstitial();
        // This local Intent named i shadows the int field i; showinterstitial reads the field, not
        // this variable.
        Intent i = new Intent();
        i.setClass(get_started.this, acceptstarter_activity.class);
        // startActivity is called at once, because the show is only posted and runs about 10 ms
        // after the new activity is requested.
        startActivity(i);
    }
    public  void showinterstitial(){
        // Example: the first click finds i == 0, sets it to 1 and posts the show; each later click
        // finds i == 1 and does nothing, even if the first attempt found no ad loaded.
        if(i == 0){
            i ++;
            // The Handler binds to the calling thread's looper, so the Runnable runs on that same
            // thread after the 10 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If no interstitial has loaded yet, nothing is shown and the single attempt
                    // is still used up.
                    if(interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    }
                }
            }, 10);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip any ad object that onCreate did not reach before the activity
        // ended.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
