package com.ahzy.common

import android.app.Application

/** Stand-in for the ahzy framework's channel lookup: the channel the build was made for. */
object ChannelHelper {
    var channel = "default"

    fun getChannelName(app: Application) = channel
}
