// Stand-in for the ad mediation SDK (an ad service, not served here): the reward a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
