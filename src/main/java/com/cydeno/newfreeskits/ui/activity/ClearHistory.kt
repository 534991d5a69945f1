package com.cydeno.newfreeskits.ui.activity

import com.bytedance.sdk.djx.DJXSdk

/** The question of the watch history's clear dialog. */
class ClearHistoryContent private constructor() : () -> String {
    override fun invoke() = "确定清空全部观看历史吗？"

    companion object {
        @JvmField
        val INSTANCE = ClearHistoryContent()
    }
}

/** Clears the watch history, so the history page shows its empty view. */
class ClearHistoryConfirm(private val activity: DramaHistoryActivity) : () -> Unit {
    override fun invoke() {
        DJXSdk.service().clearDramaHistory()
        activity.vm.historyList.value = emptyList()
    }
}
