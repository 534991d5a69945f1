package com.cydeno.newfreeskits.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.DramaHistoryCallback
import com.bytedance.sdk.djx.DJXSdk
import com.cydeno.newfreeskits.databinding.FragmentMineBinding
import com.cydeno.newfreeskits.ui.adapter.DramaAdapter
import com.cydeno.newfreeskits.ui.base.MYBaseFragment
import com.cydeno.newfreeskits.util.setOnItemClick
import com.cydeno.newfreeskits.util.updateData
import com.cydeno.newfreeskits.viewmodel.MineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The profile tab (个人中心): the user, the watch history and the settings rows that the binding handles. */
class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>(), CoroutineScope by MainScope() {
    private val viewModel: MineViewModel by viewModel()
    private val historyAdapter = DramaAdapter()

    override fun l() = viewModel

    override fun h(view: View, savedInstanceState: Bundle?) {
        super.h(view, savedInstanceState)
        e().lifecycleOwner = viewLifecycleOwner
        e().setOnClickListener(this)
        e().setViewModel(viewModel)
        e().historyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        e().historyList.adapter = historyAdapter
        historyAdapter.setOnItemClick { position ->
            viewModel.historyList.value?.let { openDramaDetail(this, it[position]) }
        }
        viewModel.historyList.observe(viewLifecycleOwner) { historyAdapter.updateData(it) }
    }

    override fun onResume() {
        super.onResume()
        if (DJXSdk.isStartSuccess()) DJXSdk.service().getDramaHistory(1, HISTORY_COUNT, DramaHistoryCallback(viewModel.historyList))
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    companion object {
        const val HISTORY_COUNT = 50
    }
}
