package com.flyco.tablayout.listener

/** Stand-in for the tab bar's listener. */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
