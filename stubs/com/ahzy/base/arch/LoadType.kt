package com.ahzy.base.arch

/** Stand-in for the ahzy framework's list load kinds: the first load, or a reload. */
enum class LoadType {
    FETCH, REFRESH
}
