package com.bytedance.sdk.djx.model

import java.io.Serializable

/** Stand-in for the drama SDK's drama: [index] is the episode to start from or last watched. */
data class DJXDrama(
    val id: Long,
    val title: String,
    val total: Int,
    val coverImage: String,
    var index: Int = 1
) : Serializable
