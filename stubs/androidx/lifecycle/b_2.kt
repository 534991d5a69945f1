package androidx.lifecycle

import android.app.Activity
import com.anythink.nativead.api.ATNativeAdView
import com.ahzy.common.e0_2

/** Stand-in for the ad SDK's native ad load into a view: no ad is ever loaded here. */
class b_2(private val type: Int, private val activity: Activity, private val view: ATNativeAdView) : Runnable {
    override fun run() {
        e0_2.r("no native ad ($type) for ${activity.localClassName}, view ${view.id}")
    }
}
