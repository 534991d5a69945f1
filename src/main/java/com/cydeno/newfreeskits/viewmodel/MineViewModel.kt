/*
 * Holds the profile tab's live state: the user, the watch history shown in its row, and two flags
 * that start false.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.User
import com.bytedance.sdk.djx.model.DJXDrama

class MineViewModel(app: Application) : BaseViewModel(app) {
    val oUser = MutableLiveData<User>()
    val historyList = MutableLiveData<List<DJXDrama>>()
    val teenagerEntryFlag = MutableLiveData(false)
    val hasNewVersion = MutableLiveData(false)
}
