package com.cydeno.newfreeskits.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseViewModel

/**
 * A page of the framework's kind: [e] is its data binding, [l] (also [getViewModel]) its view
 * model, [h] runs once the view exists, [close] closes the page. [g] says whether the page lays
 * itself out under the status bar.
 */
abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    private lateinit var binding: VB

    fun e(): VB = binding

    open fun g() = false

    abstract fun l(): VM

    fun getViewModel(): VM = l()

    open fun h(view: View, savedInstanceState: Bundle?) {
        view.fitsSystemWindows = !g()
        l().o()
    }

    fun close() {
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        h(view, savedInstanceState)
    }
}
