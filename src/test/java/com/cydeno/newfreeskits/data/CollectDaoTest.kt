/*
 * Exercises insert, update and delete on the collect DAO obtained from RoomManager after
 * TestSupport.reset, checking what getAllData returns after each step.
 */
package com.cydeno.newfreeskits.data

import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.data.db.RoomManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectDaoTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun keepsEntriesInTheCollectTable() {
        val dao = RoomManager.getInstance().getCollectDao()
        dao.insert(CollectBean(picStr = "content://a", name = "A", content = "first"))
        dao.insert(CollectBean(picStr = "content://b", name = "B", content = "second"))
        // Sorting by id keeps the checks independent of the order in which getAllData returns
        // rows.
        val saved = dao.getAllData()!!.sortedBy { it.id }
        assertEquals(listOf("A", "B"), saved.map { it.name })

        val edited = saved[0].copy(name = "A2")
        // The copy keeps the generated id, so update changes that row in place and the count stays
        // 2.
        dao.update(edited)
        val afterUpdate = dao.getAllData()!!.sortedBy { it.id }
        assertEquals(2, afterUpdate.size)
        assertEquals(edited, afterUpdate[0])

        dao.delete(afterUpdate[1])
        // After B is deleted a single-element list is compared, so row order does not matter here.
        assertEquals(listOf(edited), dao.getAllData())
    }
}
