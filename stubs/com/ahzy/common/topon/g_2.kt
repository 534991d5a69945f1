package com.ahzy.common.topon

import com.ahzy.topon.module.reward.RewardAdHelper2

/** Stand-in for the ad SDK's reward callback of a helper: hands the result to its [h_2.f] once. */
class g_2(private val helper: h_2, private val once: Boolean, extra: Any?) : RewardAdHelper2.Callback {
    override fun onRewardResult(rewarded: Boolean) {
        helper.g = true
        helper.f?.invoke(rewarded)
        if (once) helper.f = null
    }
}
