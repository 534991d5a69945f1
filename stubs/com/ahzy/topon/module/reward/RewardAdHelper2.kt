package com.ahzy.topon.module.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ahzy.common.e0_2

/**
 * Stand-in for the ad SDK's reward ad: no ad is shown, so every load reports "not rewarded".
 * [d] asks for a load without showing.
 */
class RewardAdHelper2(private val activity: Activity, owner: LifecycleOwner, private val callback: Callback?) {
    var d = false

    fun interface Callback {
        fun onRewardResult(rewarded: Boolean)
    }

    fun a(placementId: String, callback: Callback?) {
        e0_2.r("no reward ad $placementId on ${activity.localClassName}")
        (callback ?: this.callback)?.onRewardResult(false)
    }
}
