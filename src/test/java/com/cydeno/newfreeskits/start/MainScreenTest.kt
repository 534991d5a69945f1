/*
 * Checks MainActivity's tabs and pager, and the theater picture grid. open builds and starts the
 * activity and then idles the looper, and tabs reads each tab title from ctlTab. The RemoteConfig
 * keys home_tab and reward_ad_home, set before opening, change the tab list and the ad requests
 * logged at start.
 */
package com.cydeno.newfreeskits.start

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.ahzy.common.util.RemoteConfig
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.ui.activity.MainActivity
import com.cydeno.newfreeskits.ui.fragment.DramaTextFragment
import com.cydeno.newfreeskits.ui.fragment.IcpDramaFrament
import com.cydeno.newfreeskits.ui.fragment.MyFollowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle()
        return main
    }

    /**
     * Titles are read in tab order, so the lists below also check that order.
     */
    private fun tabs(main: MainActivity) = main.o().ctlTab.let { bar ->
        (0 until bar.tabCount).map { bar.getTitleView(it).text.toString() }
    }

    @Test
    fun showsThreeTabsFromTheTheaterAndTheirPagesOnTap() {
        RemoteConfig.put("reward_ad_home", "true")
        val main = open()
        assertEquals(listOf("剧场", "我的追剧", "个人中心"), tabs(main))
        assertEquals(0, main.o().vpMain.currentItem)
        // The pager takes no swipes, so pages change only through the tab bar or from code.
        assertFalse(main.o().vpMain.isUserInputEnabled)
        (main.o().ctlTab.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        assertEquals(2, main.o().vpMain.currentItem)
        // Ad requests are checked through log lines under the "ahzy" tag; two misses are expected,
        // an interstitial and then a reward ad, each naming MainActivity.
        val ads = ShadowLog.getLogsForTag("ahzy").map { it.msg }
        assertEquals(listOf("no interstitial b6784851750220 (inter_ad_home) on ui.activity.MainActivity", "no reward ad b6784851995393 on ui.activity.MainActivity"),
            ads.filter { it.startsWith("no interstitial") || it.startsWith("no reward") })
    }

    @Test
    fun withTheHomeSwitchTheDramaListComesFirstAndItStartsOnTheFollowTab() {
        RemoteConfig.put("home_tab", "true")
        val main = open()
        // With home_tab on, 短剧 is inserted first, so index 2 is 我的追剧, and both the pager and the
        // tab bar start there.
        assertEquals(listOf("短剧", "剧场", "我的追剧", "个人中心"), tabs(main))
        assertEquals(2, main.o().vpMain.currentItem)
        assertEquals(2, main.o().ctlTab.currentTab)
        // The extra tab's page is an IcpDramaFrament.
        assertTrue(main.supportFragmentManager.fragments.any { it is IcpDramaFrament })
    }

    @Test
    fun goFollowSwitchesToTheSecondTab() {
        val main = open()
        // Exactly one MyFollowFragment must exist in the activity.
        val follow = main.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().single()
        TestSupport.control(follow.requireView(), "去追剧").performClick()
        // Its 去追剧 control must move the pager to index 1.
        assertEquals(1, main.o().vpMain.currentItem)
    }

    @Test
    fun theaterShowsEightPicturesAndOneFullSize() {
        val page = TestSupport.open(DramaTextFragment::class.java)
        val grid = page.binding.recyclerView
        // The grid holds eight pictures in two columns.
        assertEquals(8, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Each pass opens the full-size dialog from row 3 and closes it a different way: first by
        // tapping the image, then by pressing back.
        for (close in listOf<(Dialog) -> Unit>({ TestSupport.find(it.findViewById(android.R.id.content)!!) { v -> v is ImageView }!!.performClick() }, { it.onBackPressed() })) {
            TestSupport.row(grid, 3).findViewById<ImageView>(R.id.imageshow)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val image = TestSupport.find(dialog.findViewById(android.R.id.content)!!) { it is ImageView } as ImageView
            // Row 3's full-size image must come from R.drawable.image10.
            assertEquals(R.drawable.image10, shadowOf(image.drawable).createdFromResId)
            close(dialog)
            assertFalse(dialog.isShowing)
        }
    }
}
