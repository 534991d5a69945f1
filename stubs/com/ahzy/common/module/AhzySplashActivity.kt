package com.ahzy.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.common.e0_2
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo

/**
 * Stand-in for the ahzy framework's splash page: sets [n] as content, then calls [r]. [w] runs the
 * splash ad of [p] through the ad stand-in, which shows none and ends at once, and then calls [r]
 * again; [s] would be told of a shown ad. [d0] is true when started from the background.
 */
abstract class AhzySplashActivity : AppCompatActivity() {
    var d0 = false

    /** An ad to load ahead: its placement, its kind and the option keys it serves. */
    class a_2(val id: String, val type: TopOnGlobalCallBack.AdType, val keys: Array<String>)

    abstract fun n(): Int

    abstract fun p(): String

    abstract fun r()

    open fun v(): List<a_2> = emptyList()

    open fun s(info: ATAdInfo?) {
    }

    fun w() {
        e0_2.r("no splash ad for ${p()}")
        r()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(n())
        v().forEach { e0_2.r("no ${it.type} ad to preload for ${it.id}") }
        r()
    }
}
