package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

// Stand-in for the Google Mobile Ads SDK (not served here): told when the user earns a reward.
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
