package com.ahzy.common.module.mine

import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtil

/** Stand-in for the ahzy framework's update check against its server: there is no newer version. */
class CheckVersionBlock(private val fragment: Fragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.show(fragment, "检查完成，当前已是最新版本")
    }
}
