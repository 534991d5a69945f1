package com.cydeno.newfreeskits.app

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** Whether teenager mode is on, and the application that opens its page. */
object TeenagerModeConfig {
    val isTeenagerModeOpen = MutableLiveData(false)
    lateinit var app: Application
}
