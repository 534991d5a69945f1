package com.cydeno.newfreeskits.data.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room entity stored in table "collect". An id of 0 counts as unset, so Room assigns the next id
 * on insert.
 */
@Parcelize
@Entity(tableName = "collect")
data class CollectBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    var picStr: String,
    var name: String,
    var content: String
) : Parcelable
