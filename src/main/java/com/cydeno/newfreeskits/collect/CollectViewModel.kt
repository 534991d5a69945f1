/*
 * Supplies the collection list: loadList returns the result of the Room collect DAO's getAllData
 * for the list base class to load.
 */
package com.cydeno.newfreeskits.collect

import android.app.Application
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.data.db.RoomManager
import com.cydeno.newfreeskits.ui.base.MYBaseListViewModel

class CollectViewModel(
    app: Application
) : MYBaseListViewModel<CollectBean>(app) {
    val collectDao = RoomManager.getInstance().getCollectDao()

    override suspend fun loadList() = collectDao.getAllData()
}
