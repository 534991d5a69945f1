package com.anythink.nativead.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Stand-in for the ad SDK's native ad view: an empty frame, as no ad is ever loaded here. */
class ATNativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
