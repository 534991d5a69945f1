package com.ahzy.topon

/** Stand-in for the ad SDK's kinds of ad; no ad is ever shown here. */
object TopOnGlobalCallBack {
    enum class AdType {
        INTERSTITIAL, REWARD
    }
}
