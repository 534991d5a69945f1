package com.cydeno.newfreeskits.data.entity

import tablayout.TabItem

/**
 * Adapts a title and two icon ids to the TabItem interface.
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) :
    TabItem {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
