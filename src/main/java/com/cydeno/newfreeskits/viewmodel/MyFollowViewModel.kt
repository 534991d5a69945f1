/*
 * Holds the follow tab's state: the followed dramas, each with its own selection, the select-mode
 * flag read on taps, and the watch history.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.data.entity.FollowDrama

class MyFollowViewModel(app: Application) : BaseViewModel(app) {
    val followList = MutableLiveData<List<FollowDrama>>()
    val selectModel = MutableLiveData(false)
    val historyList = MutableLiveData<List<DJXDrama>>()
    val historyHidden = false
}
