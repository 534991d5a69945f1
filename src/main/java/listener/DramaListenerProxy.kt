package listener

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDrama

/** Hands the player's events on to the page's listener. */
class DramaListenerProxy(private val listener: IDJXDramaListener) : IDJXDramaListener() {
    override fun onDJXVideoPlay(drama: DJXDrama, episode: Int) = listener.onDJXVideoPlay(drama, episode)
}

/** Hands the player's ad events on to the page's ad listener, where there is one. */
class DramaAdListenerProxy(private val listener: IDJXAdListener?) : IDJXAdListener() {
    override fun onDJXAdShow(position: Int) {
        listener?.onDJXAdShow(position)
    }
}
