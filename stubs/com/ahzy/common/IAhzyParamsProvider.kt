package com.ahzy.common

/** Stand-in for the ahzy framework's parameters that the app gives it. */
interface IAhzyParamsProvider {
    fun isDebug(): Boolean
}
