package com.bytedance.sdk.djx.interfaces.listener

import com.bytedance.sdk.djx.model.DJXDrama

/** Stand-in for the drama SDK's player listener: told of each episode that starts playing. */
abstract class IDJXDramaListener {
    open fun onDJXVideoPlay(drama: DJXDrama, episode: Int) {
    }
}

/** Stand-in for the drama SDK's ad listener: told when a custom ad view is shown. */
abstract class IDJXAdListener {
    open fun onDJXAdShow(position: Int) {
    }
}

/** Stand-in for the drama SDK's unlock listener, asked for each locked episode. */
interface IDJXDramaUnlockListener {
    fun interface UnlockCallback {
        fun onConfirm(unlocked: Boolean)
    }

    fun unlockFlowStart(drama: DJXDrama, episode: Int, callback: UnlockCallback)
}

/** Stand-in for the drama SDK's provider of the app's own ad view and the episodes it follows. */
interface IDJXAdCustomProvider {
    fun getDetailDrawAdPositions(): List<Int>
    fun getDetailDrawAdCustomView(): com.bytedance.sdk.djx.IDJXCustomView
}
