package com.ahzy.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ahzy.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the ahzy framework's base view model: an AndroidViewModel that runs work off the
 * main thread through [execute].
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** Called once the page has bound this view model. */
    open fun o() {
    }

    companion object {
        /** Runs [block] off the main thread in the view model's scope. */
        fun <T> execute(vm: BaseViewModel, block: suspend CoroutineScope.() -> T) = Coroutine(vm, block)
    }
}
