/*
 * Holds the history page's drama list, which clearing the history sets to an empty list.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.model.DJXDrama

class DramaHistoryViewModel(app: Application) : BaseViewModel(app) {
    val historyList = MutableLiveData<List<DJXDrama>>()
}
