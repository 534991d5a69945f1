/*
 * Feeds a ViewPager2 with the given tab fragments, one page per list entry in list order, so the
 * page count is the list size.
 */
package com.cydeno.newfreeskits.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main page's tab pages, in tab order. */
class MainPageAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
