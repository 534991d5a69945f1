package r0

import android.app.Application
import com.ahzy.common.e0_2

/** Stand-in for the ad SDK's splash preloader: no ad is ever loaded here. */
class b_2 {
    companion object a_2 {
        fun a(app: Application, placementId: String) {
            e0_2.r("no splash ad to preload for $placementId in ${app.packageName}")
        }
    }
}
