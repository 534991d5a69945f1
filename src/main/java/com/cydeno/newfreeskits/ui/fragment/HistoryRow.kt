package com.cydeno.newfreeskits.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DramaHistoryCallback
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.ui.adapter.DramaAdapter
import com.cydeno.newfreeskits.util.setOnItemClick
import com.cydeno.newfreeskits.util.updateData

private const val HISTORY_COUNT = 50

/** Shows [history] in [list] as a row of dramas; a tap opens the drama. */
fun Fragment.showHistory(list: RecyclerView, history: MutableLiveData<List<DJXDrama>>) {
    val adapter = DramaAdapter()
    list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    list.adapter = adapter
    adapter.setOnItemClick { position -> history.value?.let { openDramaDetail(this, it[position]) } }
    history.observe(viewLifecycleOwner) { adapter.updateData(it) }
}

/** Puts the first page of the watch history into [history], once the drama SDK has started. */
fun loadHistory(history: MutableLiveData<List<DJXDrama>>) {
    if (DJXSdk.isStartSuccess()) DJXSdk.service().getDramaHistory(1, HISTORY_COUNT, DramaHistoryCallback(history))
}
