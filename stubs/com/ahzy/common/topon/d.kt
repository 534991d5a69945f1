package com.ahzy.common.topon

import android.app.Activity
import com.ahzy.common.e0_2

/** Stand-in for the ad SDK's interstitial: no ad is shown, so it closes at once. */
class d(private val activity: Activity, private val placementId: String, private val adKey: String) {
    fun a(onClosed: () -> Unit) {
        e0_2.r("no interstitial $placementId ($adKey) on ${activity.localClassName}")
        onClosed()
    }
}
