package com.cydeno.newfreeskits.data.entity

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.model.DJXDrama
import java.io.Serializable

data class FollowDrama(val data: DJXDrama) : Serializable {
    /**
     * Declared in the body, so it is left out of equals and hashCode; equal dramas can differ
     * here. LiveData is not serializable: the selection stays out of the serial form, and a copy
     * read back starts unselected.
     */
    @Transient
    val isSelect = MutableLiveData(false)

    private fun readResolve(): Any = copy()
}
