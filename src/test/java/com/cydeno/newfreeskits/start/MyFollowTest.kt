/*
 * Checks MyFollowFragment's followed dramas and history, and its select mode for deleting follows.
 * setUp marks two dramas as favourites and records a third in the history through DJXDramaService
 * before opening the page, so each test starts with two follows and one history entry. confirm
 * clicks a control, waits for the dialog, accepts it and idles again.
 */
package com.cydeno.newfreeskits.start

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.bytedance.sdk.djx.DJXDramaService
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.data.entity.FollowDrama
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import com.cydeno.newfreeskits.ui.fragment.MyFollowFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class MyFollowTest {
    private lateinit var page: MyFollowFragment
    private val root get() = page.requireView()
    private val follows get() = page.e().rvFollow.adapter!!.itemCount
    /**
     * The bottom bar is the grandparent of the 删除 text; its visibility shows whether select mode
     * is on.
     */
    private val bottomBar get() = TestSupport.text(root, "删除").parent.parent as View

    @Before
    fun setUp() {
        TestSupport.reset()
        listOf(16820L, 9802L).forEach { DJXDramaService.setFavorite(DJXDramaService.find(it)!!, true) }
        DJXDramaService.recordHistory(DJXDramaService.find(17347L)!!, 1)
        page = TestSupport.open(MyFollowFragment::class.java)
    }

    private fun confirm(control: String) {
        TestSupport.control(root, control).performClick()
        // Idling here makes the dialog show before its positive button is read.
        TestSupport.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    @Test
    fun listsFollowsAndHistoryAndClearsTheHistory() {
        assertEquals(2, follows)
        assertEquals(1, page.e().rvHistory.adapter!!.itemCount)
        TestSupport.row(page.e().rvFollow, 0).performClick()
        assertEquals(DramaDetailActivity::class.java.name, TestSupport.startedClass(page.requireActivity()))
        // Row 0 is 9802, the second drama favourited, so follows are expected in reverse order of
        // favouriting.
        assertEquals(9802L, DramaDetailActivity.selectedDrama!!.id)

        confirm("清空")
        assertEquals(0, page.e().rvHistory.adapter!!.itemCount)
        assertEquals(View.VISIBLE, (TestSupport.text(root, "暂无观看历史").parent as View).visibility)
    }

    @Test
    fun selectModeDeletesOnlyTheChosenFollows() {
        assertEquals(View.GONE, bottomBar.visibility)
        TestSupport.control(root, "编辑").performClick()
        TestSupport.idle()
        assertEquals(View.VISIBLE, bottomBar.visibility)

        // Confirming a delete with nothing chosen removes nothing.
        confirm("删除")
        assertEquals(2, follows)

        // In select mode a row click selects the row instead of opening the detail page.
        TestSupport.row(page.e().rvFollow, 0).performClick()
        assertEquals(null, TestSupport.startedClass(page.requireActivity()))
        val chosen = page.getViewModel().followList.value!!.single { it.isSelect.value == true }
        // Serializing the chosen item and reading it back keeps its drama data but not the
        // selection, which comes back false.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(chosen) }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as FollowDrama
        assertEquals(chosen.data to false, copy.data to copy.isSelect.value)
        confirm("删除")
        assertEquals(1, follows)
        // Deleting the chosen row, 9802, also removes it from the SDK's favourites.
        assertEquals(false, DJXDramaService.isFavorite(9802L))

        // Pressing 编辑 again leaves select mode and hides the bar.
        TestSupport.control(root, "编辑").performClick()
        TestSupport.idle()
        assertEquals(View.GONE, bottomBar.visibility)
    }
}
