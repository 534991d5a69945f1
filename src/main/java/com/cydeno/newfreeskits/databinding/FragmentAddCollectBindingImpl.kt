/*
 * Binds the add/edit collect screen: the view model's name and content LiveData are bound two-way
 * to two EditTexts, the back icon calls the page's close, the picture checks permissions, and the
 * button saves. Setters and LiveData callbacks record changes as bits in mDirtyFlags and request a
 * rebind, and executeBindings consumes and clears those bits, updating only the views tied to
 * them. Clicks on the picture and the save button go through OnClickCallback into
 * _internalCallbackOnClick with source ids 1 and 2. Saving checks all three fields, then inserts a
 * new CollectBean or updates the view model's existing one through a coroutine.
 */
package com.cydeno.newfreeskits.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import binding.ViewAdapter
import callback.OnClickCallback
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.coroutine.Coroutine
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.collect.AddCollectFragment
import com.cydeno.newfreeskits.collect.AddCollectViewModel
import com.cydeno.newfreeskits.collect.AddSuccessCallback
import com.cydeno.newfreeskits.collect.InsertCollectBlock
import com.cydeno.newfreeskits.collect.InsertSuccessBlock
import com.cydeno.newfreeskits.collect.PermissionFailCallback
import com.cydeno.newfreeskits.collect.PermissionSuccessCallback
import com.cydeno.newfreeskits.collect.UpdateCollectBlock
import com.cydeno.newfreeskits.collect.UpdateSuccessBlock
import com.cydeno.newfreeskits.collect.UpdateSuccessCallback
import com.cydeno.newfreeskits.data.db.CollectBean
import com.cydeno.newfreeskits.util.PermissionDialogConfig
import com.cydeno.newfreeskits.util.PermissionHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.DialogBuilder
import permission.Permissions
import toast.ToastUtil

class FragmentAddCollectBindingImpl : FragmentAddCollectBinding, OnClickCallback.Listener {
    /**
     * Cached back-click listener, reused across rebinds and pointed at whichever page is current.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * Bits: 0x1 content changed, 0x2 name changed, 0x4 page set, 0x8 view model set, 0x10 full
     * rebind. Starting at -1 sets all bits, so hasPendingBindings is true before the first pass.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout

    private val mboundView1: ImageView

    private val mboundView3: EditText

    private val mboundView4: EditText

    private val mboundView5: QMUIRoundButton

    /**
     * Picture click, source id 1; mCallback4 is the save button, source id 2.
     */
    private val mCallback3: View.OnClickListener?

    private val mCallback4: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 6, sIncludes, sViewsWithIds)
    )

    /**
     * bindings holds 0 root layout, 1 back icon, 2 ivPic, 3 name field, 4 content field, 5 save
     * button. The 2 passed to super reserves the two LiveData observer slots used below.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component, view, 2, bindings[2] as ImageView?
    ) {
        ivPic.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView3 = bindings[3] as EditText
        mboundView3.tag = null
        mboundView4 = bindings[4] as EditText
        mboundView4.tag = null
        mboundView5 = bindings[5] as QMUIRoundButton
        mboundView5.tag = null
        setRootTag(view)
        mCallback3 = OnClickCallback(this, 1)
        mCallback4 = OnClickCallback(this, 2)
        // Sets 0x10, so the first executeBindings installs the click handlers and text watchers.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed; every mask in executeBindings includes 0x10, so this
            // alone makes everything rebind.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 content, 1 name. Returning
     * true marks the binding as needing a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelContent(`object` as MutableLiveData<String>?, fieldId)
            1 -> onChangeViewModelName(`object` as MutableLiveData<String>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelContent(
        ViewModelContent: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(
        ViewModelName: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any id other than page or viewModel, so the caller knows the variable was
     * not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // The page and viewModel ids, matching the ids sent to notifyPropertyChanged.
        if (BR.page == variableId) {
            setPage(variable as AddCollectFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as AddCollectViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: AddCollectFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Marks 0x8 so the next pass rereads both LiveData values and re-registers their observers.
     */
    override fun setViewModel(ViewModel: AddCollectViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass. Example: only setViewModel ran, so the flags are 0x8. 0x8 & 0x14 is
     * 0, so the back listener is untouched. 0x8 & 0x19 and 0x8 & 0x1a are both nonzero, so both
     * values are read and both fields get their text. 0x10 is clear, so the listeners are not
     * reinstalled.
     */
    override fun executeBindings() {
        var pageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelContentGetValue: String? = null
        var viewModelNameGetValue: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: AddCollectFragment? = mPage
        val viewModel: AddCollectViewModel? = mViewModel
        // With a null page the local listener stays null, and the back icon's click is set to null
        // below.
        if (dirtyFlags and 0x14L != 0L) {
            if (page != null) {
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                pageOnClickBackAndroidViewViewOnClickListener =
                    mPageOnClickBackAndroidViewViewOnClickListener!!.setValue(page)
            }
        }
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                viewModelContentGetValue = null
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContentGetValue = viewModel.content.getValue()
                }
                // Points observer slot 0 at the current content LiveData, so later changes arrive
                // as onFieldChange(0).
                updateLiveDataRegistration(0, viewModel?.content)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                viewModelNameGetValue = null
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameGetValue = viewModel.name.getValue()
                }
                updateLiveDataRegistration(1, viewModel?.name)
            }
        }
        // Runs only on a full rebind, so the click handlers and inverse text watchers are
        // installed once rather than on every value change.
        if (dirtyFlags and 0x10L != 0L) {
            ViewAdapter.setOnClick(this.ivPic, this.mCallback3)
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView3,
                null,
                null,
                null,
                this.mboundView3androidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView4,
                null,
                null,
                null,
                this.mboundView4androidTextAttrChanged
            )
            ViewAdapter.setOnClick(this.mboundView5, this.mCallback4)
        }
        if (dirtyFlags and 0x14L != 0L) {
            ViewAdapter.setOnClick(this.mboundView1, pageOnClickBackAndroidViewViewOnClickListener)
        }
        // The name goes into mboundView3 and the content into mboundView4, matching the inverse
        // listeners at the end.
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGetValue)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelContentGetValue)
        }
    }

    /**
     * Source 1 is the picture and source 2 the save button; both do nothing while no page is
     * bound.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId == 1) {
            val page = mPage
            if (page != null) {
                // makes sure the permission helper singleton exists
                val permissionHelper: PermissionHelper = synchronized(PermissionHelper.lock) {
                    if (PermissionHelper.instance == null) {
                        PermissionHelper.instance = PermissionHelper()
                    }
                    PermissionHelper.instance
                }!!
                val activity: FragmentActivity = page.requireActivity()
                val permissionList: List<String> = page.permissionList
                val failCallback = PermissionFailCallback(page)
                val successCallback = PermissionSuccessCallback(page)
                // If every permission is already granted, the success callback runs at once;
                // otherwise a dialog is shown carrying both callbacks.
                if (Permissions.isGranted(activity, permissionList)) {
                    successCallback.invoke()
                } else {
                    DialogBuilder.build(
                        PermissionDialogConfig(activity, permissionList, failCallback, successCallback)
                    ).show(activity)
                }
            }
        } else if (sourceId == 2) {
            val page = mPage
            if (page != null) {
                // Name, content and picture must each be non-null and non-empty; if any is not,
                // control falls through to the toast below.
                if (!page.getViewModel().name.value.isNullOrEmpty()
                    && !page.getViewModel().content.value.isNullOrEmpty()
                    && !page.getViewModel().picStr.value.isNullOrEmpty()
                ) {
                    // A null collectBean means the screen is creating an entry rather than editing
                    // one.
                    if (page.getViewModel().collectBean == null) {
                        // no bean yet: insert a new one
                        val bean = CollectBean(
                            picStr = page.getViewModel().picStr.value!!,
                            name = page.getViewModel().name.value!!,
                            content = page.getViewModel().content.value!!
                        )
                        val viewModel = page.getViewModel()
                        val success = AddSuccessCallback(page)
                        // The insert block runs through BaseViewModel.execute, and the success
                        // block is attached to the returned Coroutine.
                        Coroutine.onSuccess(
                            BaseViewModel.execute(viewModel, InsertCollectBlock(viewModel, bean, null)),
                            InsertSuccessBlock(success, null)
                        )
                        return
                    }
                    // an existing bean is edited and updated
                    val collectBean = page.getViewModel().collectBean!!
                    // The held bean is changed in place and keeps its id, so Room's update matches
                    // the existing row by primary key.
                    collectBean.picStr = page.getViewModel().picStr.value!!
                    collectBean.name = page.getViewModel().name.value!!
                    collectBean.content = page.getViewModel().content.value!!
                    val viewModel = page.getViewModel()
                    val bean = page.getViewModel().collectBean!!
                    val success = UpdateSuccessCallback(page)
                    Coroutine.onSuccess(
                        BaseViewModel.execute(viewModel, UpdateCollectBlock(viewModel, bean, null)),
                        UpdateSuccessBlock(success, null)
                    )
                    return
                }
                // Reached when any of the three fields is missing or empty.
                ToastUtil.show(page, "\u8bf7\u586b\u5199\u5b8c\u6574\u4fe1\u606f")
            }
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: AddCollectFragment? = null
        override fun onClick(view: View) {
            value!!.close()
        }

        /**
         * Returns null when given null, so the binding attaches no listener instead of one that
         * would hit value!! in onClick.
         */
        fun setValue(value: AddCollectFragment?): OnClickListenerImpl? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
        /**
         * Accessors used by the inverse text listeners below to read the current field text.
         */
        private fun getBoundView3(impl: FragmentAddCollectBindingImpl): EditText {
            return impl.mboundView3
        }

        private fun getBoundView4(impl: FragmentAddCollectBindingImpl): EditText {
            return impl.mboundView4
        }
    }

    /**
     * Fires on each edit of the name field and writes the text into viewModel.name. That triggers
     * onFieldChange(1) and a rebind. setText skips text that is unchanged, so the round trip does
     * not loop.
     */
    private val mboundView3androidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.name
                val callbackArg0 = TextViewBindingAdapter.getTextString(getBoundView3(this@FragmentAddCollectBindingImpl))
                val viewModel: AddCollectViewModel? = mViewModel
                // With no view model bound, the edit is not stored anywhere.
                viewModel?.name?.setValue(callbackArg0)
            }
        }

    private val mboundView4androidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.content
                val callbackArg0 = TextViewBindingAdapter.getTextString(getBoundView4(this@FragmentAddCollectBindingImpl))
                val viewModel: AddCollectViewModel? = mViewModel
                // Same round trip as the name field, through slot 0 and bit 0x1.
                viewModel?.content?.value = callbackArg0
            }
        }
}
