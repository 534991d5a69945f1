package com.ahzy.base.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stand-in for the ahzy framework's coroutine handle: runs a block on the IO dispatcher in the
 * view model's scope and hands its result to the success block back on the main thread.
 */
class Coroutine<T>(vm: ViewModel, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null

    init {
        vm.viewModelScope.launch {
            val value = withContext(Dispatchers.IO) { block() }
            success?.invoke(this, value)
        }
    }

    companion object {
        fun <T> onSuccess(coroutine: Coroutine<T>, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
            coroutine.success = block
            return coroutine
        }
    }
}
