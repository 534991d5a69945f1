/*
 * Checks IcpDramaFrament, which lists the dramas named in its view model's dramaIds once the drama
 * SDK has started. Each test opens the fragment through TestSupport.open and reads its binding and
 * view model.
 */
package com.cydeno.newfreeskits.drama

import android.view.View
import com.bytedance.sdk.djx.DJXSdk
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import com.cydeno.newfreeskits.ui.fragment.IcpDramaFrament
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaListTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun listsTheCatalogueDramasAndOpensOne() {
        val page = TestSupport.open(IcpDramaFrament::class.java)
        val list = page.binding.rvIcpDrama
        // The loaded dramas must follow the id list in its order.
        assertEquals(page.viewModel.dramaIds, page.viewModel.dramas.value!!.map { it.id })
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.GONE, page.binding.tvLoading.visibility)
        TestSupport.text(list, "逆袭人生")
        TestSupport.text(list, "共60集")

        // Row 1 must open the detail activity with the static selectedDrama set to that row's
        // drama.
        TestSupport.row(list, 1).performClick()
        assertEquals(DramaDetailActivity::class.java.name, TestSupport.startedClass(page.requireActivity()))
        assertEquals(20287L, DramaDetailActivity.selectedDrama!!.id)
    }

    @Test
    fun makesNoRequestBeforeTheSdkHasStarted() {
        // Clears the SDK's private static started flag by reflection, so the page opens as if the
        // SDK had not started; the list then stays null and the loading text stays visible.
        DJXSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        val page = TestSupport.open(IcpDramaFrament::class.java)
        assertEquals(null, page.viewModel.dramas.value)
        assertEquals(View.VISIBLE, page.binding.tvLoading.visibility)
        assertEquals("加载中...", page.binding.tvLoading.text.toString())
    }
}
