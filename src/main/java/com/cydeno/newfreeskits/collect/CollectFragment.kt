/*
 * Lists CollectBean entries from CollectViewModel in a two-column grid and opens
 * AddCollectFragment to add or edit one. h runs the first load as a FETCH. Both the add button and
 * an item tap set needsRefresh before they navigate away. onResume reads that flag and runs one
 * REFRESH when the user comes back.
 */
package com.cydeno.newfreeskits.collect

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.LoadType
import com.ahzy.base.arch.list.createPageAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.base.util.Navigator
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.ui.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectFragment :
    MYBaseListFragment() {

    override fun g(): Boolean {
        return false
    }

    private val viewModel by viewModel<CollectViewModel>()

    override fun l(): BaseViewModel {
        return viewModel
    }

    override fun s(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    /**
     * Each grid cell is built from item_my_collect.
     */
    override fun q(): a0.b.a_2 {
        return super.q().apply {
            f = R.layout.item_my_collect
        }
    }

    /**
     * No load-more, so the list arrives in one load.
     */
    override fun t() = LoadMoreType.NONE

    override fun h(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.h(view, savedInstanceState)
        e().lifecycleOwner = this

        viewModel.apply {
            t = 0
            v = 0
            u = 0
            p(LoadType.FETCH)
        }

        // Passing a null bean opens AddCollectFragment with empty fields.
        e().icAdd.setOnClickListener {
            needsRefresh = true
            val starter = Navigator(this)
            starter.b(ARG_COLLECT_BEAN, null)
            Navigator.startFragment(starter, AddCollectFragment::class.java)
        }
    }

    override fun u() = adapter


    /**
     * A tapped item is passed on so AddCollectFragment opens prefilled with that bean.
     */
    override fun d(
        itemView: View,
        v: View,
        item: Any?
    ) {
        val bean = item as CollectBean
        needsRefresh = true
        val starter = Navigator(this)
        starter.b(ARG_COLLECT_BEAN, bean)
        Navigator.startFragment(starter, AddCollectFragment::class.java)
    }

    companion object {
        // 定义ARG_COLLECT_BEAN
        const val ARG_COLLECT_BEAN = "collectBean"
    }



    private val adapter = createPageAdapter()

    /**
     * Set before navigating to AddCollectFragment, so the list reloads only after returning from
     * it.
     */
    var needsRefresh :Boolean =false
    override fun onResume() {
        super.onResume()

        if(needsRefresh){
            // The flag is cleared first, so later resumes with no navigation in between skip the
            // reload.
            needsRefresh = false

            viewModel.apply {
                t = 0
                v = 0
                p(LoadType.REFRESH)
            }
        }



    }
}
