/*
 * Collect-table DAO adding a query that returns every stored row, on top of the inherited insert,
 * update and delete.
 */
package com.cydeno.newfreeskits.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.cydeno.newfreeskits.data.db.CollectBean

@Dao
interface CollectDao : BaseDao<CollectBean> {
    @Query("select * from collect")
    fun getAllData(): List<CollectBean>?
}
