/*
 * Forwards AdMob callbacks to the code that owns an ad. A paid event is passed, together with the
 * owning ad's loaded adapter info, to Configs.INSTANCE.dispatchAdValue, and an earned reward marks
 * the owning AdmobRewardHolder as rewarded. The type field decides how owner is cast, so each
 * instance must be built with an owner that matches the callbacks it is registered for.
 */
package ads.listeners;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soldatia.ads.Configs;
import com.soldatia.ads.reward_ad.admob_ads.AdmobRewardHolder;

public final class AdRewardListener implements OnPaidEventListener, OnUserEarnedRewardListener {
    public final int type;
    public final Object owner;

    public AdRewardListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Casts owner without looking at type, so an instance registered for rewards needs an
     * AdmobRewardHolder as owner.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((AdmobRewardHolder) owner).setRewarded(true);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue it) {
        switch (type) {
            case 0: {
                AdapterResponseInfo responseInfo = ((AppOpenAd) owner).getResponseInfo().getLoadedAdapterResponseInfo();
                // A paid event whose ad has no loaded adapter info is dropped rather than
                // dispatched.
                if (responseInfo != null) {
                    Configs.INSTANCE.dispatchAdValue(it, responseInfo);
                    return;
                }
                return;
            }
            default: {
                AdapterResponseInfo responseInfo = ((RewardedAd) owner).getResponseInfo().getLoadedAdapterResponseInfo();
                if (responseInfo != null) {
                    Configs.INSTANCE.dispatchAdValue(it, responseInfo);
                    return;
                }
                return;
            }
        }


    }
}
