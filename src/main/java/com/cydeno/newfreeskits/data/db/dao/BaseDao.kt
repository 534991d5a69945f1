/*
 * Generic Room insert, update and delete operations that each concrete DAO inherits by naming its
 * entity.
 */
package com.cydeno.newfreeskits.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert
    fun insert(bean: T)

    @Update
    fun update(bean: T)

    @Delete
    fun delete(bean: T)
}
