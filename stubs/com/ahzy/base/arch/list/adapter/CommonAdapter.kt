package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import listener.OnItemClickListener

/**
 * Stand-in for the ahzy framework's data-binding list adapter: each item of [getLayoutId] gets
 * its item in [variableId] and, where [listenerVariableId] is not 0, a click listener that tells
 * [itemCallback]; a tap on the whole item tells it too.
 */
abstract class CommonAdapter<T : Any>(
    private val variableId: Int,
    private val listenerVariableId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val itemCallback: OnItemClickListener<T>? = null
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val listener = View.OnClickListener { itemCallback?.onItemClick(binding.root, it, item) }
        binding.setVariable(variableId, item)
        if (listenerVariableId != 0) binding.setVariable(listenerVariableId, listener)
        binding.root.setOnClickListener(listener)
        binding.executePendingBindings()
    }

    public override fun getItem(position: Int): T = super.getItem(position)
}
