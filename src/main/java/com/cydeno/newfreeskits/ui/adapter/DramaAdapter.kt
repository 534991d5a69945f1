/*
 * Binds each drama to an item_drama row and reports taps by position; callers replace data and set
 * the tap and selection callbacks themselves.
 */
package com.cydeno.newfreeskits.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.databinding.ItemDramaBinding

/** A list of dramas (item_drama); [isSelected] marks the rows chosen in a select mode. */
class DramaAdapter : RecyclerView.Adapter<BaseViewHolder<ItemDramaBinding>>() {
    var data: List<DJXDrama> = emptyList()
    var onItemClick: ((Int) -> Unit)? = null
    var isSelected: ((Int) -> Boolean)? = null

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder<ItemDramaBinding>(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_drama, parent, false)
    )

    override fun onBindViewHolder(holder: BaseViewHolder<ItemDramaBinding>, position: Int) {
        holder.binding.setDrama(data[position])
        holder.binding.executePendingBindings()
        // Resource 0 clears the background, so a recycled row that was selected loses its colour
        // when rebound unselected; with isSelected null, every row counts as unselected.
        holder.binding.root.setBackgroundResource(if (isSelected?.invoke(position) == true) R.color.selected else 0)
        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move; it can be RecyclerView.NO_POSITION (-1) if the row is being removed.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}
