package com.ahzy.common.topon

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ahzy.topon.module.reward.RewardAdHelper2

/**
 * Stand-in for the ad SDK's reward helper of a page: [b] the placement, [c] the option key,
 * [d] run before the load, [f] the result, [g] whether the result came, [h] the reward ad.
 */
class h_2(activity: Activity, val b: String, val c: String?) {
    var d: (() -> Unit)? = null
    var f: ((Boolean) -> Unit)? = null
    var g = false
    val h: Lazy<RewardAdHelper2> = lazy { RewardAdHelper2(activity, activity as LifecycleOwner, null) }
}
