/*
 * Drives the collect screens under Robolectric against the real collect DAO: the list page, the
 * add/edit page, and the storage-permission path for picking a picture. Each test starts from
 * TestSupport.reset and seeds rows through the DAO or opens AddCollectFragment with an optional
 * CollectBean argument. It then clicks views found by hint or label and checks the started
 * intents, the toasts and what the DAO holds. A null bean argument is the add case and a non-null
 * one edits that row.
 */
package com.cydeno.newfreeskits.collect

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.base.util.Navigator
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.data.db.RoomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CollectTest {
    private val dao get() = RoomManager.getInstance().getCollectDao()

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Returns the name and content inputs, in that order, located by their hint text; the
     * destructuring in the tests relies on this order.
     */
    private fun fields(page: AddCollectFragment) =
        listOf("名称", "内容").map { hint -> TestSupport.find(page.requireView()) { it is EditText && it.hint == hint } as EditText }

    /**
     * Puts the bean under ARG_COLLECT_BEAN; passing null gives the add case, which the list page's
     * add button is also expected to produce.
     */
    private fun edit(bean: CollectBean?) =
        TestSupport.open(AddCollectFragment::class.java, Bundle().apply { putParcelable(CollectFragment.ARG_COLLECT_BEAN, bean) })

    private fun save(page: AddCollectFragment) = TestSupport.control(page.requireView(), "保存").performClick()

    @Test
    fun listsTheEntriesInTwoColumnsAndOpensThem() {
        dao.insert(CollectBean(picStr = "/sdcard/a.png", name = "A", content = "a"))
        dao.insert(CollectBean(picStr = "/sdcard/b.png", name = "B", content = "b"))
        val page = TestSupport.open(CollectFragment::class.java)
        val list = page.e().recyclerView
        // The count is awaited rather than asserted at once, because the test does not expect the
        // rows to be loaded by the time open returns.
        TestSupport.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)

        // Row 1 is B, so the list is expected in insertion order; the click must start the host
        // activity with AddCollectFragment and that row's bean.
        TestSupport.row(list, 1).performClick()
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(AddCollectFragment::class.java.name, opened.getStringExtra(Navigator.FRAGMENT))
        assertEquals("B", opened.getParcelableExtra<CollectBean>(CollectFragment.ARG_COLLECT_BEAN)!!.name)

        page.e().icAdd.performClick()
        val add = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(null, add.getParcelableExtra<CollectBean>(CollectFragment.ARG_COLLECT_BEAN))

        // A row inserted while the page is showing is only expected to appear after a pause and
        // resume.
        dao.insert(CollectBean(picStr = "/sdcard/c.png", name = "C", content = "c"))
        page.onPause()
        page.onResume()
        TestSupport.waitUntil { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun addsAnEntryWithAPictureFromTheGallery() {
        // Granting the permission up front means the picture click goes straight to the picker,
        // with no explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = edit(null)
        val activity = page.requireActivity()
        val (name, content) = fields(page)
        name.setText("海报")
        content.setText("收藏的海报")
        page.e().ivPic.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returning a content URI as the picker result is what fills picStr, which holds the URI
        // string as given.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals("content://media/1", page.getViewModel().picStr.value)

        save(page)
        TestSupport.waitUntil { activity.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // Exactly one row must exist, carrying the picked URI and both texts.
        assertEquals(listOf(Triple("content://media/1", "海报", "收藏的海报")), dao.getAllData()!!.map { Triple(it.picStr, it.name, it.content) })
    }

    @Test
    fun editingKeepsTheEntryId() {
        dao.insert(CollectBean(picStr = "content://media/1", name = "旧", content = "旧内容"))
        val bean = dao.getAllData()!!.single()
        val page = edit(bean)
        val (name, content) = fields(page)
        assertEquals("旧", name.text.toString())
        assertEquals("旧内容", content.text.toString())
        name.setText("新")
        save(page)
        TestSupport.waitUntil { page.requireActivity().isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // Comparing with bean.copy keeps the original id, so saving an existing bean must update
        // that row rather than insert a new one.
        assertEquals(listOf(bean.copy(name = "新")), dao.getAllData())
    }

    @Test
    fun anEmptyFieldSavesNothing() {
        val page = edit(null)
        // Only the name is filled and a picture is set, so the missing content alone must block
        // saving.
        fields(page)[0].setText("只有名称")
        page.getViewModel().picStr.value = "content://media/1"
        save(page)
        TestSupport.idle()
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<CollectBean>(), dao.getAllData())
        // The first view found with a click listener is expected to close the page, since the
        // activity must be finishing afterwards.
        TestSupport.find(page.requireView()) { it.hasOnClickListeners() }!!.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun withoutThePermissionItExplainsAsksAndToastsARefusal() {
        val page = edit(null)
        val activity = page.requireActivity() as FragmentHostActivity
        // Without the permission, tapping the picture first shows an explanation dialog, and its
        // positive button leads to the system request.
        page.e().ivPic.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Answering the request with a denial must toast the refusal and start no picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("未获得存储权限，无法选择图片", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }
}
