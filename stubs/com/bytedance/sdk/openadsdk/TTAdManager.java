// Stand-in for the Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk). Its ad loaders have no ad to give: each
// load reports "no ad" (CSJAdError NO_AD) to its listener on the main thread, as a load that found no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    private static final class NoFillAdNative implements TTAdNative {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * The timeout is ignored here. The SDK uses it as the load's time limit.
         */
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            mainHandler.post(() -> listener.onSplashLoadFail(CSJAdError.noAd(adSlot)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            CSJAdError error = CSJAdError.noAd(adSlot);
            mainHandler.post(() -> listener.onError(error.getCode(), error.getMsg()));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            CSJAdError error = CSJAdError.noAd(adSlot);
            mainHandler.post(() -> listener.onError(error.getCode(), error.getMsg()));
        }
    }
}
