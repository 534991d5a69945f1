/*
 * Holds ten fixed drama ids, a LiveData for DJXDrama lists and an optional Callback, which is
 * invoked when EventBus delivers a sticky DramaEvent on the main thread.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.model.DJXDrama
import event.DramaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IcpDramaViewModel(app: Application) : BaseViewModel(app) {

    @JvmField
    val dramaIds: List<Long> = arrayOf(
        16820L, 20287L, 20291L, 9802L, 17347L,
        18178L, 16818L, 17625L, 20722L, 23404L
    ).toList()

    // Forwards the sticky event to the registered callback on the main thread
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: DramaEvent) {
        // With no listener set the event is dropped, though sticky delivery replays the latest
        // DramaEvent to later registrations.
        listener?.onResult()
    }

    @JvmField
    var listener: Callback? = null

    interface Callback {
        fun onResult()
    }

    @JvmField
    val dramas = MutableLiveData<List<DJXDrama>>()

    override fun release() {
    }
}
