/*
 * Shows a screen with a bottom banner ad and preloads a full-screen interstitial. The two click
 * handlers each try to show that interstitial and then open either the login or the register
 * activity. onCreate stores both ad load configs in fields because the listeners reload from them.
 * The banner retries once after an error (x), and the interstitial retries once after an error (y)
 * and reloads after every dismissal. Both handlers share the counter i, so only the first click of
 * either button in an activity instance can show the interstitial, and onDestroy releases both ad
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

public class loginreg extends AppCompatActivity {
    Button btproceed;
    TextView textView, textView2;
    Toolbar mToolbar;
    List<DataCall> lstData;
    String TAG = "FBADS";
    /**
     * Shared by button31 and button32: after either one calls showinterstitial, this is 1 and
     * stays 1 for the life of the activity.
     */
    int i = 0;
    int x = 0;
    /**
     * Interstitial retry counter, never reset, so a failure after a dismissal reload is retried
     * only if no earlier error used up the retry.
     */
    int y = 0;
    private InterstitialAd interstitialAd;
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;
    AdView.AdViewLoadConfig adViewLoadConfig;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logreg);

        mToolbar = findViewById(R.id.toolbar1);
        textView = findViewById(R.id.tvCountry);
        btproceed = findViewById(R.id.proceed);
        lstData = new ArrayList<>();
        // Registers a test device id with the ads library on each creation, ahead of both ad
        // requests in this method.
        AdSettings.addTestDevice("49fae48d-7f6b-4e67-8ab2-c4c44b00ce5f");
        // Instantiate an AdView object.
        // Find the Ad Container
        adView = new AdView(this, getResources().getString(R.string.ad_fb_unit_banner), AdSize.BANNER_HEIGHT_50);
        // The banner is added at runtime to this container from activity_logreg.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adViewLoadConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Example: the first error finds x == 0, reloads and sets x to 1; any
                        // further error finds x == 1 and stops, so the banner is requested at most
                        // twice.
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
        adView.loadAd(adViewLoadConfig);
        // The interstitial is created after the banner request has gone out; its listener below
        // refers back to this field.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

            // Create the interstitial with the config
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                // Reloads with the stored config so another ad is ready, but it stays unshown
                // because i is already 1 by the time anything has been displayed.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    interstitialAd.loadAd(interstitialLoadAdConfig);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On an interstitial error, the interstitial is reloaded once; y keeps this
                    // retry apart from the banner's x.
                    if (y == 0) {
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
        // Must be set before the load below, because onError and onInterstitialDismissed reload
        // from this field.
        interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Opens the login screen; button32 differs only in its target activity, and both share the
     * one-time interstitial attempt.
     */
    public void button31(View v) {
        showinterstitial();
        Intent i = new Intent();
        // This local Intent i shadows the int field i; the counter used by showinterstitial is
        // untouched here.
        i.setClass(loginreg.this, activity_login.class);
        // The new activity is started at once, while the interstitial show is still waiting on its
        // 10 ms delay.
        startActivity(i);
    }

    public void button32(View v) {
        showinterstitial();
        Intent i = new Intent();
        i.setClass(loginreg.this, activity_register.class);
        startActivity(i);
    }

    public void showinterstitial() {
        // Example: button32 pressed first sets i from 0 to 1 and posts a show; a later button31
        // press finds i == 1 and skips the interstitial entirely.
        if (i == 0) {
            i++;
            // The Handler uses the calling thread's looper, so the Runnable runs on the same
            // thread as the click handler after 10 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no loaded ad, nothing is shown and the single attempt is still
                    // consumed.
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
        // The null checks cover the case where onCreate ended before assigning these fields.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
