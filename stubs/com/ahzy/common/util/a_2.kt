package com.ahzy.common.util

/**
 * Stand-in for the ahzy framework's remote switches, read from [RemoteConfig]: a switch's value is
 * "true" (on), "false" or "0" (off), or a count (on when above 0).
 */
object a_2 {
    private const val HIDE_DRAMA_INFO = "hide_drama_info"
    private const val HOME_TAB = "home_tab"

    /** Whether the switch [key] is on. */
    fun a(key: String): Boolean {
        val value = RemoteConfig.getString(key) ?: return false
        return value == "true" || (value.toIntOrNull() ?: 0) > 0
    }

    /** The count of the switch [key], or null when it has none. */
    fun b(key: String): Int? = RemoteConfig.getInt(key)

    /** Whether the drama pages hide the drama's info. */
    fun c() = a(HIDE_DRAMA_INFO)

    /** Whether the main page shows the home (短剧) tab. */
    fun d() = a(HOME_TAB)
}
