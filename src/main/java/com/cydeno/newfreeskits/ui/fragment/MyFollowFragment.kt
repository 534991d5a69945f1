package com.cydeno.newfreeskits.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.DJXDramaService
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.data.entity.FollowDrama
import com.cydeno.newfreeskits.databinding.FragmentMyFollowBinding
import com.cydeno.newfreeskits.ui.adapter.DramaAdapter
import com.cydeno.newfreeskits.ui.activity.ClearHistoryContent
import com.cydeno.newfreeskits.ui.base.MYBaseFragment
import com.cydeno.newfreeskits.ui.dialog.MessageDialog
import com.cydeno.newfreeskits.util.setOnItemClick
import com.cydeno.newfreeskits.util.updateData
import com.cydeno.newfreeskits.viewmodel.MyFollowViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The follow tab (我的追剧): the watch history and the followed dramas; in select mode a tap
 * chooses a followed drama, else it opens the drama.
 */
class MyFollowFragment : MYBaseFragment<FragmentMyFollowBinding, MyFollowViewModel>() {
    private val viewModel: MyFollowViewModel by viewModel()
    private val followAdapter = DramaAdapter()

    override fun l() = viewModel

    override fun h(view: View, savedInstanceState: Bundle?) {
        super.h(view, savedInstanceState)
        e().lifecycleOwner = viewLifecycleOwner
        e().setOnClickListener(this)
        e().setViewModel(viewModel)
        showHistory(e().rvHistory, viewModel.historyList)
        e().rvFollow.layoutManager = LinearLayoutManager(requireContext())
        e().rvFollow.adapter = followAdapter
        followAdapter.isSelected = { position -> viewModel.followList.value?.get(position)?.isSelect?.value == true }
        followAdapter.setOnItemClick { position ->
            val follow = viewModel.followList.value?.get(position) ?: return@setOnItemClick
            if (viewModel.selectModel.value == true) {
                follow.isSelect.value = follow.isSelect.value != true
                followAdapter.notifyItemChanged(position)
            } else openDramaDetail(this, follow.data)
        }
        viewModel.followList.observe(viewLifecycleOwner) { list -> followAdapter.updateData(list.map { it.data }) }
    }

    override fun onResume() {
        super.onResume()
        loadHistory(viewModel.historyList)
        if (DJXSdk.isStartSuccess()) loadFollows()
    }

    /** Reads the followed dramas from the drama SDK's favourites. */
    fun loadFollows() {
        DJXSdk.service().getFavorites(object : DJXDramaService.DramaCallback {
            override fun onSuccess(dramas: List<DJXDrama>) {
                viewModel.followList.value = dramas.map(::FollowDrama)
            }

            override fun onError(code: Int, message: String?) {
            }
        })
    }
}

/** Sets a confirm dialog's title and question. */
open class DialogText(private val title: String, private val message: String) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        dialog.title = title
        dialog.message = message
    }
}

/** Sets up the dialog that asks before the watch history is cleared. */
class ClearFollowDialogConfig private constructor() : DialogText("清空观看历史", ClearHistoryContent.INSTANCE()) {
    companion object {
        val instance = ClearFollowDialogConfig()
    }
}

/** Clears the watch history shown on the follow page. */
class ClearFollowConfirmAction(private val fragment: MyFollowFragment) : () -> Unit {
    override fun invoke() {
        DJXSdk.service().clearDramaHistory()
        fragment.getViewModel().historyList.value = emptyList()
    }
}

/** Sets up the dialog that asks before the chosen follows are removed. */
class DeleteFollowDialogConfig private constructor() : DialogText("删除追剧", "确定删除选中的追剧吗？") {
    companion object {
        val instance = DeleteFollowDialogConfig()
    }
}

/** Removes the chosen follows from the drama SDK's favourites and shows what is left. */
class DeleteFollowConfirmAction(private val fragment: MyFollowFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().followList.value.orEmpty()
            .filter { it.isSelect.value == true }
            .forEach { DJXSdk.service().setFavorite(it.data, false) }
        fragment.loadFollows()
    }
}
