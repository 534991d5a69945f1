package com.bytedance.sdk.djx.params

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

/**
 * Stand-in for the drama SDK's detail page parameters: the drama, the episode to start from and
 * the player settings; where it was opened from, the start position and the source are taken
 * and have no effect on the stand-in player.
 */
class DJXWidgetDramaDetailParams private constructor(
    val id: Long,
    val index: Int,
    val config: DJXDramaDetailConfig
) {
    enum class DJXDramaEnterFrom {
        DEFAULT
    }

    fun currentDuration(duration: Int) = this
    fun fromGid(gid: String) = this
    fun from(from: DJXDramaEnterFrom) = this

    companion object {
        fun obtain(id: Long, index: Int, config: DJXDramaDetailConfig) = DJXWidgetDramaDetailParams(id, index, config)
    }
}
