/*
 * Binds the drama history screen to a DramaHistoryActivity click target and to a
 * DramaHistoryViewModel whose historyList picks which of two panels shows. Setters and the
 * LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and refreshes just the views they affect. The bits are 0x1 for a historyList change,
 * 0x2 for the click target, 0x4 for the view model and 0x8 for a full rebind.
 */
package com.cydeno.newfreeskits.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapters
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.ui.activity.ClearHistoryConfirm
import com.cydeno.newfreeskits.ui.activity.ClearHistoryContent
import com.cydeno.newfreeskits.ui.activity.DramaHistoryActivity
import com.cydeno.newfreeskits.ui.dialog.MessageDialog
import com.cydeno.newfreeskits.ui.view.HeadBar
import com.cydeno.newfreeskits.viewmodel.DramaHistoryViewModel

class ActivityDramaHistoryBindingImpl : ActivityDramaHistoryBinding {
    /**
     * Pending-change bitmask, read and written only inside synchronized(this) and consumed by
     * executeBindings.
     */
    private var mDirtyFlags: Long
    private val mboundView0: LinearLayout
    private val mboundView1: HeadBar
    private val mboundView2: LinearLayout
    private val mboundView3: LinearLayout
    /**
     * Kept across rebinds so a new click target reuses one wrapper.
     */
    private var clearClickListener: Function0Impl? = null

    constructor(bindingComponent: DataBindingComponent?, root: View?) :
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        )

    /**
     * Index 4 is the RecyclerView found through sViewsWithIds; the 1 passed to super is the count
     * of observed fields, matching LiveData slot 0.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>?) : super(
        bindingComponent,
        root, 1, bindings!![4] as RecyclerView?
    ) {
        mDirtyFlags = -0x1
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as HeadBar
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.setTag(null)
        setRootTag(root)
        // Replaces the -1 set above with only the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as DramaHistoryActivity?)
        } else if (17 == variableId) {
            setViewModel(variable as DramaHistoryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnClickListener(OnClickListener: DramaHistoryActivity?) {
        mOnClickListener = OnClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: DramaHistoryViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the historyList LiveData registered in executeBindings; other slots report
            // no change.
            0 -> return onChangeViewModelHistoryList(`object` as MutableLiveData<List<DJXDrama>>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelHistoryList(
        ViewModelHistoryList: MutableLiveData<List<DJXDrama>>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Only a whole-value change marks bit 0x1; other field ids are ignored and return
            // false.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and zeroing the flags in one locked step lets changes made during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var dataSize = 0
        var ViewModelHistoryListGetValue: List<DJXDrama>? = null
        var dataSizeInt0: Boolean? = false
        var viewModelHistoryList: LiveData<List<DJXDrama>>? = null
        var dataSizeInt00: Boolean? = false
        val historyActivity = mOnClickListener
        val viewModel = mViewModel
        var callbackOnClickListener: Function0Impl? = null
        // 0xa is 0x2 or 0x8, so the click wrapper is rebuilt only when the click target changed or
        // on a full rebind.
        if ((dirtyFlags and 0xaL) != 0L) {

            if (historyActivity != null) {
                // read onClickListener::clickClear
                var temp = clearClickListener
                if (temp == null) {
                    temp = Function0Impl()
                    clearClickListener = temp
                }
                callbackOnClickListener = temp.setValue(historyActivity)
            }
        }
        // 0xd is 0x1, 0x4 or 0x8. For example, after setViewModel alone the flags are 0x4, so
        // visibility is recomputed while the click and padding branches are skipped.
        if ((dirtyFlags and 0xdL) != 0L) {


            if (viewModel != null) {
                // read viewModel.historyList
                viewModelHistoryList = viewModel.historyList
            }
            // Re-registers slot 0 on every pass, so swapping or nulling the view model moves the
            // observer to the new LiveData or drops it.
            updateLiveDataRegistration(0, viewModelHistoryList)


            if (viewModelHistoryList != null) {
                // read viewModel.historyList.getValue()
                ViewModelHistoryListGetValue = viewModelHistoryList.value
            }


            // A null view model, LiveData or value leaves dataSize at 0, so mboundView3 shows.
            // With three dramas the two flags are true and false, which shows mboundView2 and
            // hides mboundView3.
            if (ViewModelHistoryListGetValue != null) {
                // read viewModel.historyList.getValue().size()
                dataSize = ViewModelHistoryListGetValue.size
            }


            // read viewModel.historyList.getValue().size() > 0
            dataSizeInt0 = dataSize > 0
            // read viewModel.historyList.getValue().size() == 0
            dataSizeInt00 = dataSize == 0
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Runs only on the full-rebind bit, since the padding depends on no variable.
            ViewBindingAdapter.setPaddingStart(mboundView1, 10f)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapters.setVisible(mboundView2, dataSizeInt0!!)
            ViewBindingAdapters.setVisible(mboundView3, dataSizeInt00!!)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // Receives null when no click target is set, because callbackOnClickListener then
            // stays null.
            ViewBindingAdapters.setOnClick(mboundView2, callbackOnClickListener)
        }
    }

    class Function0Impl : Function0<Unit> {
        private var value: DramaHistoryActivity? = null

        // onClickListener::clickClear: asks for confirmation before clearing the history
        override fun invoke() {
            // The activity must be set; setValue hands this object out only when value is
            // non-null.
            val activity = this.value!!
            val dialog = MessageDialog()
            dialog.content = ClearHistoryContent.INSTANCE
            dialog.onConfirm = ClearHistoryConfirm(activity)
            dialog.show(activity.supportFragmentManager, "MessageDialog")
        }

        /**
         * Returns null for a null activity, so the click is cleared.
         */
        fun setValue(value: DramaHistoryActivity?): Function0Impl? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // Maps the view with id top to slot 4, the last of the five slots mapBindings
            // allocates.
            sViewsWithIds.put(R.id.top, 4)
        }
    }
}
