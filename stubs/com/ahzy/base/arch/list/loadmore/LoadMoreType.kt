package com.ahzy.base.arch.list.loadmore

/** Stand-in for the ahzy framework's load-more kinds; the app's lists load no more. */
enum class LoadMoreType {
    NONE
}
