/*
 * Checks MineFragment, the profile page. It covers the VIP display driven by the view model's
 * oUser, the watch history row, navigation from the labelled rows, the contact action, update
 * checks and the teenager-mode entry. setUp records one history entry before opening the page, so
 * every test starts with exactly one item in historyList. Controls are found by their visible
 * text, and click idles the main looper afterwards so posted work runs before the next assertion.
 */
package com.cydeno.newfreeskits.profile

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ahzy.base.util.Navigator
import com.ahzy.common.ChannelHelper
import com.ahzy.common.data.bean.StoreType
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.mine.feedback.FeedbackFragment
import com.ahzy.common.module.mine.httplog.HttpLogActivity
import com.ahzy.common.module.web.WebPageFragment
import com.ahzy.common.util.LoginHelper
import com.bytedance.sdk.djx.DJXDramaService
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.app.TeenagerModeConfig
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import com.cydeno.newfreeskits.ui.activity.DramaHistoryActivity
import com.cydeno.newfreeskits.ui.activity.TeenagerModeActivity
import com.cydeno.newfreeskits.ui.fragment.MineFragment
import config.AppUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private lateinit var page: MineFragment
    /**
     * Read again on each use, so it always reflects the current page's view.
     */
    private val root get() = page.requireView()

    @Before
    fun setUp() {
        TestSupport.reset()
        DJXDramaService.recordHistory(DJXDramaService.find(16820L)!!, 2)
        page = TestSupport.open(MineFragment::class.java)
    }

    private fun click(text: String) {
        TestSupport.control(root, text).performClick()
        TestSupport.idle()
    }

    /**
     * Takes the next intent started from the page's activity; each call consumes it, so it is read
     * once per click.
     */
    private fun opened() = shadowOf(page.requireActivity()).nextStartedActivity

    @Test
    fun showsTheUserAndTheHistoryAndOpensItsPages() {
        val vipTag = TestSupport.text(root, "开通VIP")
        val status = TestSupport.text(root, "VIP会员")
        // The expiry text is the third child of the status text's parent, and the test depends on
        // that layout.
        val expire = (status.parent as ViewGroup).getChildAt(2) as TextView
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(vipTag, status, expire).map { it.visibility })
        // A VIP user shows the status and expiry and hides the upgrade tag; the expiry shows only
        // the date part of "2027-03-04 05:06:07".
        page.getViewModel().oUser.value = User(true, "2027-03-04 05:06:07")
        TestSupport.idle()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(vipTag, status, expire).map { it.visibility })
        assertEquals("2027-03-04", expire.text.toString())
        page.getViewModel().oUser.value = User(false, null)
        TestSupport.idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(vipTag, status).map { it.visibility })

        assertEquals(1, page.e().historyList.adapter!!.itemCount)
        assertEquals(View.GONE, (TestSupport.text(root, "暂无观看历史").parent as View).visibility)
        TestSupport.row(page.e().historyList, 0).performClick()
        assertEquals(DramaDetailActivity::class.java.name, opened().component!!.className)
        // The label contains a full-width space and must match the control's text exactly.
        click("观看历史　更多")
        assertEquals(DramaHistoryActivity::class.java.name, opened().component!!.className)
        click("意见反馈")
        assertEquals(FeedbackFragment::class.java.name, opened().getStringExtra(Navigator.FRAGMENT))
        // Each legal row opens WebPageFragment with its URL from AppUrls and the row text as its
        // title.
        for ((row, url) in listOf("用户协议" to AppUrls.userUrl, "隐私政策" to AppUrls.privacyUrl)) {
            click(row)
            val web = opened()
            assertEquals(WebPageFragment::class.java.name, web.getStringExtra(Navigator.FRAGMENT))
            assertEquals(url to row, web.getStringExtra(WebPageFragment.URL) to web.getStringExtra(WebPageFragment.TITLE))
        }
    }

    @Test
    fun contactCopiesTheAddressOutsideTheTestChannel() {
        click("联系我们")
        val clipboard = page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Outside the "test" channel, the contact row copies StoreType.HCJ.email to the clipboard
        // and shows a toast.
        assertEquals(StoreType.HCJ.email, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())

        // In the "test" channel the same row opens HttpLogActivity instead.
        ChannelHelper.channel = "test"
        click("联系我们")
        assertEquals(HttpLogActivity::class.java.name, opened().component!!.className)

        // StoreType.HCJ.email is shared state, so the original is saved and restored in finally
        // even when the assertion fails, keeping later tests on the real value.
        val email = StoreType.HCJ.email
        StoreType.HCJ.email = "no address"
        try {
            // With this value, the click is expected to throw IllegalArgumentException.
            assertThrows(IllegalArgumentException::class.java) { TestSupport.control(root, "联系我们").performClick() }
        } finally {
            StoreType.HCJ.email = email
        }
    }

    @Test
    fun updateChecksOnlyWhenThereIsANewVersion() {
        click("检查更新")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        // hasNewVersion switches which message the same control shows.
        page.getViewModel().hasNewVersion.value = true
        click("检查更新")
        assertEquals("检查完成，当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun teenagerEntryOpensItsPageOnlyWhenLoggedIn() {
        // The teenager page is expected to be started from the application context, so its intent
        // is read from the application's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        click("青少年模式")
        // While not logged in, the click starts nothing.
        assertEquals(null, app.nextStartedActivity)
        LoginHelper.loggedIn = true
        click("青少年模式")
        // Logged in with the mode off, the page opens with mode 1; once isTeenagerModeOpen is
        // true, it opens with mode 2.
        assertEquals(TeenagerModeActivity::class.java.name to 1, app.nextStartedActivity.let { it.component!!.className to it.getIntExtra("mode", 0) })
        TeenagerModeConfig.isTeenagerModeOpen.value = true
        click("青少年模式")
        assertEquals(2, app.nextStartedActivity.getIntExtra("mode", 0))

        page.getViewModel().teenagerEntryFlag.value = true
        // Setting the view model again makes the binding take up teenagerEntryFlag, which then
        // makes the entry invisible.
        page.e().setViewModel(page.getViewModel())
        TestSupport.idle()
        assertEquals(View.INVISIBLE, TestSupport.control(root, "青少年模式").visibility)
    }
}
