package com.ahzy.base.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stand-in for the ahzy framework's coroutine handle: runs a block on the IO dispatcher in the
 * view model's scope; [onSuccess] hands its result to a block on the main thread.
 */
class Coroutine<T>(vm: ViewModel, block: suspend CoroutineScope.() -> T) {
    private val scope = vm.viewModelScope
    private val result = scope.async { withContext(Dispatchers.IO) { block() } }

    companion object {
        fun <T> onSuccess(coroutine: Coroutine<T>, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
            coroutine.scope.launch { block(coroutine.result.await()) }
            return coroutine
        }
    }
}
