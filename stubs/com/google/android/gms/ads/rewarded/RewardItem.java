package com.google.android.gms.ads.rewarded;

// Stand-in for the Google Mobile Ads SDK (not served here): the reward a user earned.
public class RewardItem {
}
