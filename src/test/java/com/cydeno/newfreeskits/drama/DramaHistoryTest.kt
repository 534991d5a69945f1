/*
 * Checks DramaHistoryActivity's list of watched dramas. Entries recorded through DJXDramaService
 * before the activity starts appear in its RecyclerView, and a row reopens DramaDetailActivity at
 * the saved episode. Clearing after a confirmation dialog empties the list and switches to the
 * empty view. The empty view and the clear control are checked through the visibility of their
 * text views' parents.
 */
package com.cydeno.newfreeskits.drama

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.bytedance.sdk.djx.DJXDramaService
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import com.cydeno.newfreeskits.ui.activity.DramaHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DramaHistoryTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun open(): DramaHistoryActivity {
        val activity = Robolectric.buildActivity(DramaHistoryActivity::class.java).setup().get()
        // Idling after setup lets posted loading work finish before the test reads the adapter.
        TestSupport.idle()
        return activity
    }

    @Test
    fun listsOpensAndClearsTheHistory() {
        DJXDramaService.recordHistory(DJXDramaService.find(16820L)!!, 3)
        DJXDramaService.recordHistory(DJXDramaService.find(9802L)!!, 7)
        val activity = open()
        val root = activity.binding.root
        assertEquals(2, activity.binding.rvHistory.adapter!!.itemCount)
        assertEquals(View.GONE, (TestSupport.text(root, "暂无观看历史").parent as View).visibility)

        // Row 0 is the entry recorded last, 9802 at episode 7, so the list is expected newest
        // first.
        TestSupport.row(activity.binding.rvHistory, 0).performClick()
        assertEquals(DramaDetailActivity::class.java.name, TestSupport.startedClass(activity))
        assertEquals(9802L to 7, DramaDetailActivity.selectedDrama!!.let { it.id to it.index })

        TestSupport.control(root, "清空").performClick()
        // Idling here makes the confirmation dialog show before its positive button is pressed.
        TestSupport.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals(0, activity.binding.rvHistory.adapter!!.itemCount)
        assertEquals(View.VISIBLE, (TestSupport.text(root, "暂无观看历史").parent as View).visibility)
        // Once the history is empty, the clear control's container is hidden as well.
        assertEquals(View.GONE, (TestSupport.text(root, "清空").parent as View).visibility)

        // The back label must finish the activity.
        TestSupport.text(root, "‹ 返回").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheEmptyViewWithNoHistory() {
        val root = open().binding.root
        // With nothing recorded, the empty view shows and the clear control is hidden from the
        // start.
        assertEquals(View.VISIBLE, (TestSupport.text(root, "暂无观看历史").parent as View).visibility)
        assertEquals(View.GONE, (TestSupport.text(root, "清空").parent as View).visibility)
    }
}
