package com.ahzy.common.util

/** Stand-in for the ahzy framework's sign-in: nobody is signed in unless a test says so. */
object LoginHelper {
    var loggedIn = false

    fun isLogin() = loggedIn
}
