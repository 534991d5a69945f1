package com.bytedance.sdk.djx

import android.view.View

/** Stand-in for the drama SDK's custom view in the player, made and bound per position. */
interface IDJXCustomView {
    interface IDJXNotifyListener {
        fun onNotify(position: Int)
    }

    fun createHolder(position: Int, type: Int)
    fun selectHolder(position: Int, type: Int)
    fun bindHolder(position: Int, type: Int): View
    fun notifyListener(listener: IDJXNotifyListener?)
    fun onDestroy()
}

/** Stand-in for the drama SDK's widget: the page it made. */
interface IDJXWidget {
    val fragment: androidx.fragment.app.Fragment
}
