package com.cydeno.newfreeskits.ui.activity

import com.ahzy.topon.module.reward.RewardAdHelper2
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.data.constant.AdConstants

/** The detail page's player listener: an interstitial every videoDrawInterNumber episodes played. */
class DramaDetailListener(private val activity: DramaDetailActivity) : IDJXDramaListener() {
    private var played = 0

    override fun onDJXVideoPlay(drama: DJXDrama, episode: Int) {
        played++
        val every = AdConstants.AdOption.videoDrawInterNumber
        if (every > 0 && played % every == 0) activity.showInterstitialAd(AdConstants.AdOption.videoDrawInter)
    }
}

/** Unlocks an episode past the free ones through a reward ad; only a reward unlocks it. */
class DramaUnlockListener(private val activity: DramaDetailActivity) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(drama: DJXDrama, episode: Int, callback: IDJXDramaUnlockListener.UnlockCallback) {
        RewardAdHelper2(activity, activity, null).a(AdConstants.AdId.reward) { rewarded -> callback.onConfirm(rewarded) }
    }
}

/** The detail page's own ad view, after the episodes of its ad positions. */
class DramaDrawAdProvider(private val activity: DramaDetailActivity) : IDJXAdCustomProvider {
    override fun getDetailDrawAdPositions(): List<Int> = activity.adPositions

    override fun getDetailDrawAdCustomView(): IDJXCustomView = activity.DramaDrawAdView(activity)
}
