package com.ahzy.base.arch

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the ahzy framework's data observer. [type] says what the data is; for [LIST] each
 * new list goes to the list adapter of the page's RecyclerView.
 */
class DataObserver<T>(private val fragment: Fragment, private val type: Int) : Observer<List<T>?> {

    override fun onChanged(value: List<T>?) {
        if (type != LIST) return
        @Suppress("UNCHECKED_CAST")
        (fragment.view?.let(::findList)?.adapter as? ListAdapter<T, *>)?.submitList(value)
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        const val LIST = 2
    }
}
