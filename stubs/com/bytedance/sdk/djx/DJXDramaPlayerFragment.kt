package com.bytedance.sdk.djx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

/**
 * The stand-in SDK's player page: shows the drama and its episode, records what is watched, asks
 * the unlock listener for episodes past the free count, has the favour button (追剧) unless it is
 * hidden, and shows the app's custom ad view after the episodes its provider names.
 */
class DJXDramaPlayerFragment : Fragment() {
    lateinit var params: DJXWidgetDramaDetailParams
    private val unlocked = HashSet<Int>()
    var episode = 0
        private set
    lateinit var status: TextView
        private set
    lateinit var adSlot: FrameLayout
        private set
    lateinit var favor: Button
        private set

    private val drama by lazy { DJXDramaService.find(params.id)!! }

    /**
     * Builds a plain page of texts and buttons with no video in it, whereas the SDK's own player
     * plays the episode's video.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        status = TextView(context)
        adSlot = FrameLayout(context)
        favor = Button(context).apply {
            visibility = if (params.config.hideFavorButton) View.GONE else View.VISIBLE
            setOnClickListener {
                DJXDramaService.setFavorite(drama, !DJXDramaService.isFavorite(drama.id))
                updateFavor()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = drama.title })
            addView(status)
            addView(favor)
            addView(Button(context).apply {
                text = "下一集"
                setOnClickListener { if (episode < drama.total) play(episode + 1) }
            })
            addView(adSlot)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateFavor()
        play(params.index)
    }

    private fun updateFavor() {
        favor.text = if (DJXDramaService.isFavorite(drama.id)) "已追剧" else "追剧"
    }

    fun play(next: Int) {
        val config = params.config
        if (next > config.freeCount && next !in unlocked) {
            status.text = "第${next}集 未解锁"
            config.unlockListener.unlockFlowStart(drama, next) { ok ->
                if (ok) {
                    unlocked.add(next)
                    play(next)
                }
            }
            return
        }
        episode = next
        status.text = "第${next}集 / 共${drama.total}集"
        DJXDramaService.recordHistory(drama, next)
        config.listener?.onDJXVideoPlay(drama, next)
        adSlot.removeAllViews()
        val provider = config.adCustomProvider ?: return
        if (next in provider.getDetailDrawAdPositions()) {
            val ad = provider.getDetailDrawAdCustomView()
            ad.createHolder(next, 0)
            adSlot.addView(ad.bindHolder(next, 0))
            config.adListener?.onDJXAdShow(next)
        }
    }
}
