/*
 * Calls onAdCompleted on AdManager2 when the user earns a rewarded ad's reward; the reward item
 * itself is ignored.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    public final AdManager2 adScreen;

    public RewardListener(AdManager2 adScreen) {
        this.adScreen = adScreen;
    }

    @Override
    public void onUserEarnedReward(RewardItem bVar) {
        adScreen.onAdCompleted();
    }
}
