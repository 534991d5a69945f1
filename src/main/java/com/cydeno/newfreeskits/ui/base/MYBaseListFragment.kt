package com.cydeno.newfreeskits.ui.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.ListPage
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.common.module.base.AhzyListViewModel
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.databinding.FragmentMycollectBinding

/**
 * A list page (fragment_mycollect): [s] lays out the list, [u] is its adapter, fed with the list
 * that the view model ([l], an AhzyListViewModel) loads; [q] holds the item settings, [t] how more
 * is loaded, and a tap on an item goes to [d].
 */
abstract class MYBaseListFragment : MYBaseFragment<FragmentMycollectBinding, BaseViewModel>(), ListPage {

    override fun q() = a0.b.a_2().apply {
        itemVariableId = BR.viewModel
        listenerVariableId = BR.onItemClickListener
    }

    abstract fun s(): RecyclerView.LayoutManager

    open fun t() = LoadMoreType.NONE

    abstract fun u(): CommonAdapter<Any>

    override fun h(view: View, savedInstanceState: Bundle?) {
        super.h(view, savedInstanceState)
        e().recyclerView.layoutManager = s()
        e().recyclerView.adapter = u()
        (l() as AhzyListViewModel<*>).list.observe(viewLifecycleOwner) { u().submitList(it) }
    }
}
