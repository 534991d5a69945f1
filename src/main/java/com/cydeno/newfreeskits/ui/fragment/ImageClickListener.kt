package com.cydeno.newfreeskits.ui.fragment

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.cydeno.newfreeskits.bean.Image

/** Shows the picture at [position] of the theater grid full size; a tap or back closes it. */
class ImageClickListener(private val fragment: DramaTextFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        val image = (fragment.binding.recyclerView.adapter as CommonAdapter<Image>).getItem(position)
        val context = fragment.requireContext()
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(ImageView(context).apply {
            setImageResource(image.ImageA)
            setOnClickListener { dialog.dismiss() }
        })
        dialog.show()
    }
}
