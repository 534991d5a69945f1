package com.ahzy.common.util

/**
 * Stand-in for the ahzy framework's remote configuration: a plain in-memory store of the remote
 * switches and values, empty until a caller or a test puts values into it.
 */
object RemoteConfig {
    private val values = HashMap<String, String>()

    /** What the framework reads from the app's build type; off unless set. */
    @JvmStatic
    var debug = false

    @JvmStatic
    fun put(key: String, value: String) {
        values[key] = value
    }

    @JvmStatic
    fun clear() = values.clear()

    @JvmStatic
    fun hasKey(key: String) = values.containsKey(key)

    @JvmStatic
    fun getString(key: String): String? = values[key]

    @JvmStatic
    fun getInt(key: String): Int? = values[key]?.toIntOrNull()

    @JvmStatic
    fun isDebug() = debug
}
