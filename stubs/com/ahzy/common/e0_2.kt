package com.ahzy.common

import android.util.Log

/** Stand-in for the ahzy framework's log helper. */
object e0_2 {
    fun r(msg: String) {
        Log.d("ahzy", msg)
    }
}
