package callback

import com.bytedance.sdk.djx.DJXDramaService
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.viewmodel.IcpDramaViewModel
import event.DramaEvent
import org.greenrobot.eventbus.EventBus

/** Puts the requested dramas into the list's view model, then says the request has ended. */
class IcpDramaRequestCallback(private val viewModel: IcpDramaViewModel) : DJXDramaService.DramaCallback {
    override fun onSuccess(dramas: List<DJXDrama>) {
        viewModel.dramas.value = dramas
        EventBus.getDefault().postSticky(DramaEvent())
    }

    override fun onError(code: Int, message: String?) {
        EventBus.getDefault().postSticky(DramaEvent())
    }
}
