/*
 * Player settings are built by obtain and then chained setters that each return the same object;
 * only four setters store their argument, and every other setter ignores it.
 */
package com.bytedance.sdk.djx.model

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/**
 * Stand-in for the drama SDK's player settings. The stand-in player uses the free episode count,
 * the listeners, the ad provider and the favour button; the other settings are taken and have no
 * effect on it.
 */
class DJXDramaDetailConfig private constructor(
    val unlockMode: DJXDramaUnlockAdMode,
    val freeCount: Int,
    val unlockListener: IDJXDramaUnlockListener
) {
    var listener: IDJXDramaListener? = null
        private set
    var adListener: IDJXAdListener? = null
        private set
    var adCustomProvider: IDJXAdCustomProvider? = null
        private set
    var hideFavorButton = false
        private set

    fun listener(listener: IDJXDramaListener) = apply { this.listener = listener }
    fun adListener(listener: IDJXAdListener) = apply { adListener = listener }
    fun adCustomProvider(provider: IDJXAdCustomProvider) = apply { adCustomProvider = provider }
    fun hideFavorButton(hide: Boolean) = apply { hideFavorButton = hide }
    fun infiniteScrollEnabled(enabled: Boolean) = this
    fun hideLikeButton(hide: Boolean) = this
    fun hideRewardDialog(hide: Boolean) = this
    fun hideBack(hide: Boolean, onBack: View.OnClickListener?) = this
    fun hideTopInfo(hide: Boolean) = this
    fun hideBottomInfo(hide: Boolean) = this
    fun hideMore(hide: Boolean) = this
    fun hideCellularToast(hide: Boolean) = this
    fun setScriptTipsTopMargin(margin: Int) = this
    fun setIcpTipsBottomMargin(margin: Int) = this
    fun setTopOffset(offset: Int) = this
    fun setBottomOffset(offset: Int) = this

    companion object {
        fun obtain(mode: DJXDramaUnlockAdMode, freeCount: Int, unlockListener: IDJXDramaUnlockListener) =
            DJXDramaDetailConfig(mode, freeCount, unlockListener)
    }
}
