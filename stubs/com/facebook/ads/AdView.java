// Stand-in for the Audience Network SDK's banner: a plain solid bar of the AdSize's height. Every
// request fills with a test ad, on the main looper, until destroy().
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * placementId is ignored in this stub, unlike the SDK, which requests ads for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFF546E7A);
        int height = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        handler.post(() -> config.listener.onAdLoaded(this));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Built by buildLoadAdConfig().withAdListener(listener).build(). */
    public static class AdViewLoadConfig {
        AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
