/*
 * Lists DJX dramas in a vertical list. initView wires the binding and adapter and feeds the view
 * model's dramas LiveData to the list through a DataObserver. It then registers itself as the view
 * model's listener, shows a loading text and requests the dramas named by dramaIds. The request
 * goes through IcpDramaRequestCallback, which holds the view model. When the request ends,
 * onResult hides the loading text. loadData repeats the same request, and both request paths do
 * nothing unless the DJX SDK reports a successful start.
 */
package com.cydeno.newfreeskits.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import callback.IcpDramaRequestCallback
import com.ahzy.base.arch.DataObserver
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.databinding.FragmentIcpDramaBinding
import com.cydeno.newfreeskits.ui.base.BaseFragment
import com.cydeno.newfreeskits.viewmodel.IcpDramaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IcpDramaFrament :
    BaseFragment<FragmentIcpDramaBinding, IcpDramaViewModel>(), IcpDramaViewModel.Callback {

    override val viewModel: IcpDramaViewModel by viewModel()

    override fun loadData() {
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().requestDrama(viewModel.dramaIds, IcpDramaRequestCallback(viewModel))
        }
    }

    override fun initListeners() {

    }

    override fun initData() {

    }


    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.rvIcpDrama.layoutManager = LinearLayoutManager(requireContext())
        binding.rvIcpDrama.adapter = object : CommonAdapter<DJXDrama>(
            BR.viewModel,
            0,
            diffCallback = ListHelper.getSimpleItemCallback(),
            itemCallback = IcpDramaItemCallback(this@IcpDramaFrament)
        ) {
            override fun getLayoutId(): Int {
                return R.layout.item_drama
            }
        }
        // Observed with the view's lifecycle as owner, so the observer goes with this view and a
        // new view gets a new one.
        viewModel.dramas.observe(viewLifecycleOwner, DataObserver(this, DataObserver.LIST))
        // Registered before the request starts, so that onResult can reach this fragment when the
        // request ends.
        viewModel.listener = this
        viewModel.showLoading("加载中...")
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().requestDrama(viewModel.dramaIds, IcpDramaRequestCallback(viewModel))
        }
    }

    /** The drama request has ended: the loading text goes. */
    override fun onResult() {
        viewModel.hideLoading()
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    companion object {
        const val defaultIndex = 0
    }
}
