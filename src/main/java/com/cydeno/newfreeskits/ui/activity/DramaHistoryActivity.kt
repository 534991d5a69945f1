/*
 * Lists the user's drama watch history and opens the detail screen when an entry is tapped.
 * onStartInit attaches the adapter to rvHistory. onResume asks the DJX service for history once
 * the app-wide start flag is true, and DramaHistoryCallback receives the results. observeData
 * pushes each historyList update into the adapter.
 */
package com.cydeno.newfreeskits.ui.activity

import callback.DramaHistoryCallback
import com.ahzy.base.arch.BaseViewModel
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.cydeno.newfreeskits.app.MyApplication
import com.cydeno.newfreeskits.databinding.ActivityDramaHistoryBinding
import com.cydeno.newfreeskits.ui.adapter.DramaAdapter
import com.cydeno.newfreeskits.ui.base.BaseActivity
import com.cydeno.newfreeskits.util.setOnItemClick
import com.cydeno.newfreeskits.util.updateData
import com.cydeno.newfreeskits.viewmodel.DramaHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 观看历史页：从 DJXSdk.service().getDramaHistory 拉取并展示历史短剧列表。
 */
class DramaHistoryActivity : BaseActivity<ActivityDramaHistoryBinding, DramaHistoryViewModel>() {

    private val viewModel: DramaHistoryViewModel by viewModel()

    override fun initItemClick() {
        // 点击历史项：写入入参后打开详情页
        adapter.setOnItemClick { position ->
            val value = vm.historyList.value
            // Before the first history result arrives the list is null, so taps are ignored.
            if (value != null) {
                // The companion fields must be written before start, because the detail page reads
                // them in onStartInit.
                DramaDetailActivity.selectedDrama = value[position]
                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                DramaDetailActivity.DramaDetailLauncher.start(this)
            }
        }
    }

    override fun observeData() {
        vm.historyList.observe(this) { list ->
            adapter.updateData(list)
        }
    }

    override fun bindViewModel() {
        binding.setOnClickListener(this)
        binding.setViewModel(vm)
    }

    override fun onResume() {
        super.onResume()
        if (MyApplication.instance.getAppViewModel().djxStartSuccess.value == true) {
            // Requests page 1 with 50 entries. Because this runs on every resume, coming back from
            // the detail page reloads the list.
            DJXSdk.service().getDramaHistory(1, 50, DramaHistoryCallback(vm))
        }
    }

    override fun onStartInit() {
        binding.rvHistory.setAdapter(adapter)
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onAfterInit() {
    }

    /**
     * Being lazy, one adapter instance is shared by onStartInit, observeData and initItemClick in
     * whatever order they run.
     */
    private val adapter: DramaAdapter by lazy { DramaAdapter() }

}
