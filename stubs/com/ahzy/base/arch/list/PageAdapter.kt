package com.ahzy.base.arch.list

import android.view.View
import com.ahzy.base.arch.list.adapter.CommonAdapter
import listener.OnItemClickListener

/** Stand-in for the ahzy framework's list page: its settings [q] and its item click [d]. */
interface ListPage {
    fun q(): a0.b.a_2
    fun d(itemView: View, v: View, item: Any?)
}

/** The list page's adapter, made from its settings; a tap on an item goes to [ListPage.d]. */
fun ListPage.createPageAdapter(): CommonAdapter<Any> {
    val settings = q()
    val page = this
    return object : CommonAdapter<Any>(
        settings.itemVariableId,
        settings.listenerVariableId,
        ListHelper.getSimpleItemCallback(),
        object : OnItemClickListener<Any> {
            override fun onItemClick(itemView: View, view: View, item: Any) = page.d(itemView, view, item)
        }
    ) {
        override fun getLayoutId() = settings.f
    }
}
