/*
 * Binds a layout of nine views and two RecyclerViews to a MyFollowViewModel and a MyFollowFragment
 * that receives clicks. Setters and LiveData change callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings then takes and clears those bits, recomputes only the
 * values whose bits are set, and pushes them to the views through the ViewBindingAdapters helpers.
 * Four small Function0 wrappers are created once, pointed at the current fragment, and reused
 * across passes. Clicks either open a MessageDialog, switch the activity tab, or flip the view
 * model's select mode, which flows back in through the LiveData observer.
 */
package com.cydeno.newfreeskits.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapters
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.data.entity.FollowDrama
import com.cydeno.newfreeskits.ui.activity.MainActivity
import com.cydeno.newfreeskits.ui.dialog.MessageDialog
import com.cydeno.newfreeskits.ui.fragment.ClearFollowConfirmAction
import com.cydeno.newfreeskits.ui.fragment.ClearFollowDialogConfig
import com.cydeno.newfreeskits.ui.fragment.DeleteFollowConfirmAction
import com.cydeno.newfreeskits.ui.fragment.DeleteFollowDialogConfig
import com.cydeno.newfreeskits.ui.fragment.MyFollowFragment
import com.cydeno.newfreeskits.viewmodel.MyFollowViewModel

class FragmentMyFollowBindingImpl : FragmentMyFollowBinding {

    /**
     * Wrapper cache, filled lazily in executeBindings and retargeted with setValue on each pass
     * where the listener bits are set, so no new lambda is allocated per rebind.
     */
    private var mOnClickListenerClickClearKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mOnClickListenerClickDelFollowKotlinJvmFunctionsFunction0: Function0Impl3? = null
    private var mOnClickListenerClickFollowKotlinJvmFunctionsFunction0: Function0Impl1? = null
    private var mOnClickListenerClickFollowSettingKotlinJvmFunctionsFunction0: Function0Impl2? = null

    // Dirty bits: 1 follow list, 2 select mode, 4 history list, 8 click listener, 16 view model, 32 all
    private var mDirtyFlags: Long = -1

    /**
     * Views taken from binding slots 0 to 8 in the constructor; each is written only inside
     * executeBindings.
     */
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: LinearLayout
    private val mboundView4: LinearLayout
    private val mboundView5: LinearLayout
    private val mboundView6: TextView
    private val mboundView7: FrameLayout
    private val mboundView8: LinearLayout

    /**
     * Eleven slots are mapped: 0 to 8 are the tagged views, and 9 and 10 are the two RecyclerViews
     * looked up by id through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds))

    /**
     * The 3 passed to super is the number of observed fields, matching the LiveData slots 0, 1 and
     * 2 used by updateLiveDataRegistration and onFieldChange.
     */
    private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(component, view, 3, bindings[10] as RecyclerView, bindings[9] as RecyclerView) {
        mboundView0 = bindings[0] as LinearLayout
        // The tags that mapBindings used to find each view are cleared once the view is held in a
        // field.
        mboundView0.tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.tag = null
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.tag = null
        mboundView4 = bindings[4] as LinearLayout
        mboundView4.tag = null
        mboundView5 = bindings[5] as LinearLayout
        mboundView5.tag = null
        mboundView6 = bindings[6] as TextView
        mboundView6.tag = null
        mboundView7 = bindings[7] as FrameLayout
        mboundView7.tag = null
        mboundView8 = bindings[8] as LinearLayout
        mboundView8.tag = null

        setRootTag(view)
        // Forces the full-rebind bit so the first pass sets every view, including the padding,
        // which is only applied on a full rebind.
        invalidateAll()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 route to the
        // follow list, select mode and history list handlers. Any other slot returns false.
        return when (localFieldId) {
            0 -> onChangeViewModelFollowList(obj as MutableLiveData<List<FollowDrama>>, fieldId)
            1 -> onChangeViewModelSelectModel(obj as MutableLiveData<Boolean>, fieldId)
            2 -> onChangeViewModelHistoryList(obj as MutableLiveData<List<DJXDrama>>, fieldId)
            else -> false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // mDirtyFlags starts at -1, so every bit is set and this reports pending bindings from
            // construction until the first executeBindings.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x20, so each
            // branch still runs on the next pass.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun setOnClickListener(onClickListener: MyFollowFragment?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            // Bit 8 makes the next pass retarget the four click wrappers and reattach them to
            // their views.
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Returns false for ids this layout does not use, so a caller can tell the variable was
        // not applied. Id 17 is routed to setViewModel.
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as MyFollowFragment?)
        } else if (17 == variableId) {
            setViewModel(variable as MyFollowViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: MyFollowViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 16 makes the next pass re-register all three LiveData observers and recompute
            // every derived value from the new view model.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being wiped.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val onClickListener = mOnClickListener
        val viewModel = mViewModel
        // 0x28 is 8 or 32: the listener changed or a full rebind is under way.
        val listenerDirty = 0x28L and dirtyFlags
        val clearFollow: Function0Impl?
        val followClickListener: Function0Impl1?
        val followSetting: Function0Impl2?
        val delFollow: Function0Impl3?
        if (listenerDirty != 0L && onClickListener != null) {
            // Because onClickListener is non-null here, setValue returns the wrapper itself and
            // never null.
            var clearListener = mOnClickListenerClickClearKotlinJvmFunctionsFunction0
            if (clearListener == null) {
                clearListener = Function0Impl()
                mOnClickListenerClickClearKotlinJvmFunctionsFunction0 = clearListener
            }
            clearFollow = clearListener.setValue(onClickListener)
            var followListener = mOnClickListenerClickFollowKotlinJvmFunctionsFunction0
            if (followListener == null) {
                followListener = Function0Impl1()
                mOnClickListenerClickFollowKotlinJvmFunctionsFunction0 = followListener
            }
            followClickListener = followListener.setValue(onClickListener)
            var followSettingListener = mOnClickListenerClickFollowSettingKotlinJvmFunctionsFunction0
            if (followSettingListener == null) {
                followSettingListener = Function0Impl2()
                mOnClickListenerClickFollowSettingKotlinJvmFunctionsFunction0 = followSettingListener
            }
            followSetting = followSettingListener.setValue(onClickListener)
            var delFollowListener = mOnClickListenerClickDelFollowKotlinJvmFunctionsFunction0
            if (delFollowListener == null) {
                delFollowListener = Function0Impl3()
                mOnClickListenerClickDelFollowKotlinJvmFunctionsFunction0 = delFollowListener
            }
            delFollow = delFollowListener.setValue(onClickListener)
        } else {
            // With no listener, all four stay null. If the listener bits are set, null is passed
            // to setClick for every clickable view.
            delFollow = null
            clearFollow = null
            followClickListener = null
            followSetting = null
        }

        var followListNotEmpty = false
        var followListEmpty = false
        var selectModel = false
        var historyListEmpty = false
        var followVisible = false
        // 0x37 covers the three LiveData bits, the view model bit and the full bit. Without any of
        // them, no value below is recomputed.
        if ((dirtyFlags and 0x37L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val followList = viewModel?.followList
                // Registering at slot 0 moves the observer to the current view model's list, so
                // later list changes call onChangeViewModelFollowList.
                updateLiveDataRegistration(0, followList)
                // A null view model, LiveData or list counts as size 0. For example, an empty or
                // missing list gives followListNotEmpty false and followListEmpty true.
                val size = followList?.value?.size ?: 0
                followListNotEmpty = size > 0
                followListEmpty = size == 0
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val selectModelData = viewModel?.selectModel
                updateLiveDataRegistration(1, selectModelData)
                // safeUnbox turns a null Boolean into false, so mboundView7 is hidden until select
                // mode has a value.
                selectModel = ViewDataBinding.safeUnbox(selectModelData?.value)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val historyList = viewModel?.historyList
                updateLiveDataRegistration(2, historyList)
                historyListEmpty = (historyList?.value?.size ?: 0) == 0
            }
            // historyHidden is read directly, not observed, so only a view model change or full
            // rebind (0x30) refreshes it. A null view model gives followVisible true.
            if ((dirtyFlags and 0x30L) != 0L) {
                followVisible = !(viewModel?.historyHidden ?: false)
            }
        }

        if ((dirtyFlags and 0x20L) != 0L) {
            // A fixed padding that never depends on data, so it is set only on a full rebind.
            ViewBindingAdapter.setPaddingStart(mboundView1, 10.0f)
        }
        if (listenerDirty != 0L) {
            // mboundView2 opens the clear dialog, mboundView4 toggles select mode, mboundView6
            // switches tabs, and mboundView8 opens the delete dialog.
            ViewBindingAdapters.setClick(mboundView2, clearFollow)
            ViewBindingAdapters.setClick(mboundView4, followSetting)
            ViewBindingAdapters.setClick(mboundView6, followClickListener)
            ViewBindingAdapters.setClick(mboundView8, delFollow)
        }
        // Each view is written under the same mask its value was computed under. The false
        // defaults above therefore never reach a view whose value was skipped this pass.
        if ((dirtyFlags and 0x34L) != 0L) {
            ViewBindingAdapters.setVisible(mboundView3, historyListEmpty)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // mboundView4 and mboundView5 are exact opposites, so exactly one of them shows for
            // any follow list size.
            ViewBindingAdapters.setVisible(mboundView4, followListNotEmpty)
            ViewBindingAdapters.setVisible(mboundView5, followListEmpty)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            ViewBindingAdapters.setVisible(mboundView6, followVisible)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            ViewBindingAdapters.setVisible(mboundView7, selectModel)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray().apply {
                // These two ids fill slots 9 and 10 of the 11 mapped by the public constructor.
                put(R.id.rv_history, 9)
                put(R.id.rv_follow, 10)
            }
        }
    }

    private fun onChangeViewModelFollowList(
        data: MutableLiveData<List<FollowDrama>>,
        fieldId: Int
    ): Boolean {
        synchronized(this) {
            // Only BR._all marks bit 1 and returns true. Any other fieldId leaves the flags
            // untouched and returns false.
            if (fieldId == BR._all) {
                mDirtyFlags = mDirtyFlags or 1L
            } else {
                return false
            }
        }
        return true
    }

    private fun onChangeViewModelSelectModel(
        data: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        synchronized(this) {
            // Same rule as the follow list handler, marking bit 2.
            if (fieldId == BR._all) {
                mDirtyFlags = mDirtyFlags or 2L
            } else {
                return false
            }
        }
        return true
    }

    private fun onChangeViewModelHistoryList(
        data: MutableLiveData<List<DJXDrama>>,
        fieldId: Int
    ): Boolean {
        synchronized(this) {
            // Same rule as the follow list handler, marking bit 4.
            if (fieldId == BR._all) {
                mDirtyFlags = mDirtyFlags or 4L
            } else {
                return false
            }
        }
        return true
    }

    /**
     * On click, shows a MessageDialog with the clear-follow config. Its confirm action holds the
     * fragment, and the fragment is also passed to show.
     */
    class Function0Impl : Function0<Unit> {
        private var value: MyFollowFragment? = null

        override fun invoke() {
            val fragment = value!!
            val dialog = MessageDialog().apply {
                config = ClearFollowDialogConfig.instance
                onConfirm = ClearFollowConfirmAction(fragment)
            }
            dialog.show(fragment)
        }

        /**
         * Returns this only when a fragment is held, which lets executeBindings use the result
         * directly as the click handler.
         */
        fun setValue(value: MyFollowFragment?): Function0Impl? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    /**
     * Casts the host activity to MainActivity. requireActivity throws if the fragment is not
     * attached when the click arrives.
     */
    class Function0Impl1 : Function0<Unit> {
        private var value: MyFollowFragment? = null

        override fun invoke() {
            (value!!.requireActivity() as MainActivity).switchToFollowTab()
        }

        fun setValue(value: MyFollowFragment?): Function0Impl1? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    /**
     * Flips the view model's selectModel. The observer at slot 1 then sets bit 2, and the next
     * pass shows or hides mboundView7 to match.
     */
    class Function0Impl2 : Function0<Unit> {
        private var value: MyFollowFragment? = null

        override fun invoke() {
            with(value!!) {
                val selectModel = (getViewModel() as MyFollowViewModel).selectModel
                selectModel.value = !(getViewModel() as MyFollowViewModel).selectModel.value!!
            }
        }

        fun setValue(value: MyFollowFragment?): Function0Impl2? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    /**
     * Like Function0Impl, but uses the delete-follow dialog config and confirm action.
     */
    class Function0Impl3 : Function0<Unit> {
        private var value: MyFollowFragment? = null

        override fun invoke() {
            val fragment = value!!
            MessageDialog().apply {
                config = DeleteFollowDialogConfig.instance
                onConfirm = DeleteFollowConfirmAction(fragment)
            }.show(fragment)
        }

        fun setValue(value: MyFollowFragment?): Function0Impl3? {
            this.value = value
            return if (this.value == null) null else this
        }
    }
}
