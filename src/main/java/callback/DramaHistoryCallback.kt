package callback

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXDramaService
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.viewmodel.DramaHistoryViewModel

/** Puts a page of the watch history into [historyList]; a failed request leaves it as it was. */
class DramaHistoryCallback(private val historyList: MutableLiveData<List<DJXDrama>>) : DJXDramaService.DramaCallback {
    constructor(vm: DramaHistoryViewModel) : this(vm.historyList)

    override fun onSuccess(dramas: List<DJXDrama>) {
        historyList.value = dramas
    }

    override fun onError(code: Int, message: String?) {
    }
}
