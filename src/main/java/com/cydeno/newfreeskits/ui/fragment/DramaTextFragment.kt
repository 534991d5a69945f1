/*
 * Shows a fixed list of eight drawable images in a two-column grid. The list is built in initView,
 * handed to an anonymous CommonAdapter and submitted once, so no data loading or view model call
 * is involved. Each cell first goes through the adapter's normal binding, then gets its image
 * resource set directly from the item. It also gets an ImageClickListener built from this fragment
 * and the cell's position. The adapter's own item callback does nothing, and the other lifecycle
 * hooks are empty.
 */
package com.cydeno.newfreeskits.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.bean.Image
import com.cydeno.newfreeskits.databinding.DrameItemBinding
import com.cydeno.newfreeskits.databinding.FragmentDramatextBinding
import com.cydeno.newfreeskits.ui.base.BaseFragment
import com.cydeno.newfreeskits.viewmodel.DramaTextViewModel
import listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class DramaTextFragment: BaseFragment<FragmentDramatextBinding, DramaTextViewModel>() {
    override val viewModel: DramaTextViewModel by viewModel()
    override fun initView() {
        val images = listOf(
            Image(R.drawable.image7), Image(R.drawable.image8),
            Image(R.drawable.image9), Image(R.drawable.image10), Image(R.drawable.image11),
            Image(R.drawable.image12), Image(R.drawable.image13), Image(R.drawable.image14)
        )

        // 设置网格布局管理器
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The two BR ids name the binding variables the adapter fills for each row: the item and
        // the click listener.
        binding.recyclerView.adapter = object : CommonAdapter<Image>(
            BR.viewModel,
            BR.onItemClickListener,
            diffCallback = ListHelper.getSimpleItemCallback(),
            itemCallback = ItemCallback()
        ) {
            override fun getLayoutId() = R.layout.drame_item

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                // The base binding runs first, and the image resource and click listener set after
                // it are what the cell finally shows.
                super.onBindViewHolder(holder, position)
                val binding = holder.binding as DrameItemBinding
                val drama = getItem(position)
                binding.imageshow.setImageResource(drama.ImageA)
                // The position is captured when the cell is bound, so a later change to the list
                // only reaches the listener when that cell is bound again.
                binding.imageshow.setOnClickListener(ImageClickListener(this@DramaTextFragment, position))
            }
        }
        (binding.recyclerView.adapter as CommonAdapter<Image>).submitList(images)
    }

    override fun initListeners() {
    }

    override fun initData() {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    /**
     * Its onItemClick does nothing, so a tap on the image reaches only the listener set in
     * onBindViewHolder.
     */
    class ItemCallback : OnItemClickListener<Image> {
        override fun onItemClick(itemView: View, view: View, item: Image) {

        }
    }
}
