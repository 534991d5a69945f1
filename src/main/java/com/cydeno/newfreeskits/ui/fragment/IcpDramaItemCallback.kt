package com.cydeno.newfreeskits.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import listener.OnItemClickListener

/** Opens [drama]'s detail page from [fragment]. */
fun openDramaDetail(fragment: Fragment, drama: DJXDrama) {
    DramaDetailActivity.selectedDrama = drama
    DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    DramaDetailActivity.DramaDetailLauncher.start(fragment.requireActivity())
}

/** A tap on a drama of the list opens its detail page. */
class IcpDramaItemCallback(private val fragment: Fragment) : OnItemClickListener<DJXDrama> {
    override fun onItemClick(itemView: View, view: View, item: DJXDrama) = openDramaDetail(fragment, item)
}
