package com.bytedance.sdk.djx.model

/** Stand-in for the drama SDK's unlock modes: the app unlocks episodes through its own ad. */
enum class DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
