package com.cydeno.newfreeskits.util

import android.annotation.SuppressLint
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.ui.adapter.DramaAdapter

/** Tells [onClick] the position of each tapped row. */
fun DramaAdapter.setOnItemClick(onClick: (Int) -> Unit) {
    onItemClick = onClick
}

/** Shows [list], or nothing for null. */
@SuppressLint("NotifyDataSetChanged")
fun DramaAdapter.updateData(list: List<DJXDrama>?) {
    data = list ?: emptyList()
    notifyDataSetChanged()
}
