// Stand-in for the Pangle ad SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk): a loaded reward video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        /** The user watched enough of the video to earn the reward (rewardValid) or not. */
        void onRewardArrived(boolean rewardValid);

        void onAdClose();
    }
}
