// Stand-in for the Audience Network SDK's full-screen ad: every request fills with a test ad, on
// the main looper; show() opens a plain dialog, and closing it tells the listener the ad was
// dismissed. After destroy() no callback runs.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd implements Ad {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * placementId is ignored in this stub, unlike the SDK, which loads ads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView ad = new TextView(context);
        ad.setText("Test ad");
        ad.setTextColor(0xFFFFFFFF);
        ad.setBackgroundColor(0xFF546E7A);
        ad.setPadding(96, 96, 96, 96);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (!destroyed) {
                listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Built by buildLoadAdConfig().withAdListener(listener).build(). */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
