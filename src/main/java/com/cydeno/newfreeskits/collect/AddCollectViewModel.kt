/*
 * Holds the state of the add/edit screen: the collect DAO, the CollectBean taken from the
 * constructor's Bundle, and three LiveData fields the layout binds to.
 */
package com.cydeno.newfreeskits.collect

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.data.db.RoomManager
import com.cydeno.newfreeskits.viewmodel.BaseViewModel

class AddCollectViewModel(
    app: Application,
    bundle: Bundle
) : BaseViewModel(app) {
    val collectDao = RoomManager.getInstance().getCollectDao()
    /**
     * Null when the Bundle has no collectBean entry.
     */
    val collectBean = bundle.getParcelable<CollectBean>("collectBean")

    override fun o() {
    }

    /**
     * These start empty, and AddCollectFragment fills them when collectBean exists.
     */
    val picStr =MutableLiveData("")
    val name =MutableLiveData("")
    val content =MutableLiveData("")
}
