/*
 * Shows the detail page for one entry chosen by name. The "Country" extra becomes the toolbar
 * title. That title is then compared, ignoring case, against a fixed set of names to pick an image
 * plus a header and a footer text from resources. The screen also loads a banner and an
 * interstitial ad. The interstitial is not shown when it loads but through showinterstitial, which
 * next and onBackPressed both call, and the counter i limits it to one show per activity instance.
 * next forwards the title to Details2Activity as "Title_names". Banner errors get one retry
 * through x; interstitial errors get none. onDestroy releases both ad objects.
 */
package com.bradabex.nmsaps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class DetailsActivity extends AppCompatActivity {

    Toolbar mToolbar;
    ImageView flag;
    TextView textView;
    TextView textView2;
    Button btproceed;

    String TAG= "FBADS";
    /**
     * Shared by next and onBackPressed through showinterstitial: whichever of them runs first uses
     * up the single show.
     */
    int i = 0;
    /**
     * Banner retry counter. No interstitial counter is needed because the interstitial listener
     * does not retry on error.
     */
    int x = 0;

    /**
     * Kept as a field because the banner error handler reloads with this same config.
     */
    AdView.AdViewLoadConfig adViewLoadConfig;
    /**
     * Kept as a field because onInterstitialDismissed reloads with this same config.
     */
    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;

    private AdView adView;
    private InterstitialAd interstitialAd;

    List<DataCall> lstData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Registers this device hash with AdSettings for test ads before either ad request on this
        // screen.
        AdSettings.addTestDevice("TEST_DEVICE_HASH_1"); //for testing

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
                    // Reuses the same config, so the retry reports back to this listener; x is
                    // then 1 and any further error is ignored.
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

        // First banner request; results arrive at the listener built above.
        adView.loadAd(adViewLoadConfig);

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.ad_fb_unit_interstitial));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // Does nothing, so a failed load leaves isAdLoaded false and showinterstitial then
            // shows nothing.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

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
                // Loads a fresh ad after a dismissal; since i is 1 by then, this activity will not
                // show it.
                interstitialAd.loadAd(interstitialLoadAdConfig);
            }

        };

        interstitialLoadAdConfig =interstitialAd.buildLoadAdConfig().
                withAdListener(interstitialAdListener)
                .build();

        // The interstitial is requested before the views are looked up and filled in.
        interstitialAd.loadAd(interstitialLoadAdConfig);


        mToolbar = findViewById(R.id.toolbar1);

        flag = findViewById(R.id.ivImage);

        textView = findViewById(R.id.tvCountry);
        textView2 = findViewById(R.id.tviCountry);

        lstData = new ArrayList<DataCall>();

        // When the activity is started without extras, the toolbar keeps its default title and the
        // image and both text views keep what the layout gives them.
        Bundle extras = getIntent().getExtras();

        if(extras != null){

            // This title is the value every branch below compares against, and next later forwards
            // it to Details2Activity.
            mToolbar.setTitle(extras.getString("Country")); //sets it on the maintoolbar

            // Matching uses equalsIgnoreCase, so an extra that differs only in letter case picks
            // the same branch. The first matching branch wins, and a title that matches none
            // leaves the image and both texts unchanged. The title is read again for each test: a
            // title matching the last of the 18 names is compared 18 times.
            if(mToolbar.getTitle().toString().equalsIgnoreCase("Tala Loans"))
            {
                // Each branch follows the same pattern: one drawable for flag, then a header
                // string for textView and a footer string for textView2. A new name needs all
                // three resources plus its own branch.
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.fun));
                textView.setText(getResources().getString(R.string.tala_header));
                textView2.setText(getResources().getString(R.string.tala_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Branch Loan APP"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.craz));
                textView.setText(getResources().getString(R.string.branch_header));
                textView2.setText(getResources().getString(R.string.branch_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Barclays-Timiza"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.rom));
                textView.setText(getResources().getString(R.string.timiza_header));
                textView2.setText(getResources().getString(R.string.timiza_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("ZENKA Loan Kenya"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.angr));
                textView.setText(getResources().getString(R.string.zenka_header));
                textView2.setText(getResources().getString(R.string.zenka_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Berry Simple Swift Loans"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.cool));
                textView.setText(getResources().getString(R.string.berry_header));
                textView2.setText(getResources().getString(R.string.berry_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("HF WHIZZ"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.insult));
                textView.setText(getResources().getString(R.string.hf_header));
                textView2.setText(getResources().getString(R.string.hf_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("KCB M-Pesa"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.emo));
                textView.setText(getResources().getString(R.string.kcb_header));
                textView2.setText(getResources().getString(R.string.kcb_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("PesaFlash Mobile Loans"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.singl));
                textView.setText(getResources().getString(R.string.flash_header));
                textView2.setText(getResources().getString(R.string.flash_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Okash Loan App"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.kid));
                textView.setText(getResources().getString(R.string.okash_header));
                textView2.setText(getResources().getString(R.string.okash_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Stawika"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.wise));
                textView.setText(getResources().getString(R.string.stawika_header));
                textView2.setText(getResources().getString(R.string.stawika_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Haraka Mobile Loans"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.att));
                textView.setText(getResources().getString(R.string.haraka_header));
                textView2.setText(getResources().getString(R.string.haraka_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Afrikaloan Kenya"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.birthday));
                textView.setText(getResources().getString(R.string.afri_header));
                textView2.setText(getResources().getString(R.string.afri_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Safaricom Fuliza"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.breakup));
                textView.setText(getResources().getString(R.string.fuliza_header));
                textView2.setText(getResources().getString(R.string.fuliza_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Fadhili"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.fadh));
                textView.setText(getResources().getString(R.string.fadh_header));
                textView2.setText(getResources().getString(R.string.fadh_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Okolea"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.okoa));
                textView.setText(getResources().getString(R.string.okolea_header));
                textView2.setText(getResources().getString(R.string.okolea_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Pezesha"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.pesh));
                textView.setText(getResources().getString(R.string.pesha_header));
                textView2.setText(getResources().getString(R.string.pesha_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Senti"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.senti));
                textView.setText(getResources().getString(R.string.senti_header));
                textView2.setText(getResources().getString(R.string.senti_footer));
            }
            else if(mToolbar.getTitle().toString().equalsIgnoreCase("Ipesa- Fast Credit"))
            {
                flag.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ipes));
                textView.setText(getResources().getString(R.string.ipesa_header));
                textView2.setText(getResources().getString(R.string.ipesa_footer));
            }


        }
    }

    /**
     * Takes a View so it can serve as a click handler. It schedules the interstitial and then
     * starts Details2Activity at once, without waiting for the ad.
     */
    public void next(View v){

        showinterstitial();

        // This local Intent named i hides the int field i only inside this method;
        // showinterstitial still uses the field.
        Intent i = new Intent();
        // Forwards the current toolbar title, which Details2Activity uses as its own title.
        i.putExtra("Title_names", mToolbar.getTitle().toString());
        i.setClass(this, Details2Activity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Shares the single show with next: if next already used it, pressing back shows nothing.
        showinterstitial();
        super.onBackPressed();
    }

    // Shows the interstitial only the first time this is called
    public void showinterstitial(){
        // Example: the user taps proceed, so i goes from 0 to 1 and the ad shows if it has loaded.
        // Coming back and pressing back then finds i at 1 and shows nothing.
        if(i==0){
            i= i+1;
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    // Checked inside the runnable because the load may still be pending or may
                    // have failed; in that case this call shows nothing and no later call tries
                    // again.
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

        // Null checks keep destroy from running on an ad object that was never created; destroy
        // releases the resources each ad holds.
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

}
