package com.cydeno.newfreeskits.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cydeno.newfreeskits.viewmodel.BaseViewModel

/**
 * A tab page with a data binding and a view model: [initView] (after which the view model joins
 * EventBus), [initListeners] and [initData] run once the view exists; [onShow] and [onHide] follow
 * the page in and out of sight, and each later return to sight runs [loadData] again.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    abstract val viewModel: VM
    lateinit var binding: VB
    private var shown = false

    abstract fun initView()
    abstract fun initListeners()
    abstract fun initData()
    abstract fun onShow()
    abstract fun onHide()

    open fun loadData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        viewModel.registerEvents()
        initListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (shown) loadData()
        shown = true
        onShow()
    }

    override fun onPause() {
        super.onPause()
        onHide()
    }
}
