package com.ahzy.common.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.LoadType
import com.ahzy.base.coroutine.Coroutine

/**
 * Stand-in for the ahzy framework's list view model: [p] loads the list through [loadList] off the
 * main thread and publishes it in [list] for the list page. [t] counts the pages loaded, [u] is the
 * first page and [v] the number of items loaded; the page resets them before a load.
 */
abstract class AhzyListViewModel<T : Any>(app: Application) : BaseViewModel(app) {
    var t = 0
    var u = 0
    var v = 0

    val list = MutableLiveData<List<T>>()

    abstract suspend fun loadList(): List<T>?

    /** Loads the list: the first time ([LoadType.FETCH]) or again ([LoadType.REFRESH]). */
    fun p(type: LoadType) {
        Coroutine.onSuccess(execute(this) { loadList() ?: emptyList() }) { items ->
            t++
            v = items.size
            list.value = items
        }
    }
}
