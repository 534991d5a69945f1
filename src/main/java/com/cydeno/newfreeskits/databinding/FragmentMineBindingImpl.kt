/*
 * Binds the "mine" screen's views to a MineViewModel and a MineFragment click handler. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under a lock, reads the LiveData values and updates only the view groups whose
 * bits are set. Click handling goes through small wrapper objects that are cached on the binding
 * and pointed at the current fragment with setValue. Construction must map all 17 views before
 * init clears their tags and schedules the first full bind.
 */
package com.cydeno.newfreeskits.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapters
import com.ahzy.base.util.Navigator
import com.ahzy.common.ChannelHelper
import com.ahzy.common.IAhzyParamsProvider
import com.ahzy.common.data.bean.StoreType
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.mine.CheckVersionBlock
import com.ahzy.common.module.mine.feedback.FeedbackFragment
import com.ahzy.common.module.mine.httplog.HttpLogActivity
import com.ahzy.common.module.web.WebPageFragment
import com.ahzy.common.util.LoginHelper
import com.bytedance.sdk.djx.model.DJXDrama
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.app.TeenagerModeConfig
import com.cydeno.newfreeskits.ui.activity.DramaHistoryActivity
import com.cydeno.newfreeskits.ui.activity.TeenagerModeActivity
import com.cydeno.newfreeskits.ui.fragment.MineFragment
import com.cydeno.newfreeskits.viewmodel.MineViewModel
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import config.AppUrls
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import toast.ToastUtil
import java.text.SimpleDateFormat

/**
 * Binding for the "mine" screen. Dirty bits: 0x1 user LiveData, 0x2 history LiveData, 0x4 click
 * handler, 0x8 view model, 0x10 full rebind, 0x20 teenager entry flag LiveData. The 3 passed up is
 * the number of observed fields, ids 0 to 2 in onFieldChange.
 */
class FragmentMineBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMineBinding(component, view, 3, bindings[3] as QMUIRadiusImageView, bindings[16] as RecyclerView) {

    /**
     * Wrapper instances are created on the first bind that has a handler, then reused. Later binds
     * only retarget them through setValue.
     */
    private var updateListener: UpdateClickListener? = null
    private var teenagerAction: TeenagerAction? = null
    private var buyVipAction: BuyVipAction? = null
    private var agreementListener: AgreementClickListener? = null
    private var contactListener: ContactClickListener? = null
    private var feedbackListener: FeedbackClickListener? = null
    private var policyListener: PolicyClickListener? = null
    private var moreHistoryAction: MoreHistoryAction? = null
    /**
     * Starts with every bit set. Init's invalidateAll replaces it with 0x10, and every update
     * block in executeBindings tests for that bit.
     */
    private var mDirtyFlags = -0x1L
    /**
     * Views come out of the mapBindings array by slot. Slots 3 and 16 go to the superclass as
     * ivHead and the history RecyclerView.
     */
    private val scrollView = bindings[0] as NestedScrollView
    private val statusBarLayout: RelativeLayout = bindings[1] as RelativeLayout
    private val contactLayout: LinearLayout = bindings[10] as LinearLayout
    private val feedbackLayout: LinearLayout = bindings[11] as LinearLayout
    private val policyLayout: LinearLayout = bindings[12] as LinearLayout
    private val agreementLayout: LinearLayout = bindings[13] as LinearLayout
    private val updateLayout: LinearLayout = bindings[14] as LinearLayout
    private val teenagerLayout: LinearLayout = bindings[15] as LinearLayout
    private val onlineLayout: LinearLayout = bindings[2] as LinearLayout
    private val buyVipLayout: RelativeLayout = bindings[4] as RelativeLayout
    private val vipTag: ShapeTextView = bindings[5] as ShapeTextView
    private val statusText: TextView = bindings[6] as TextView
    private val expireText: TextView = bindings[7] as TextView
    private val historyLayout: LinearLayout = bindings[8] as LinearLayout
    private val emptyHistoryLayout: LinearLayout = bindings[9] as LinearLayout

    /**
     * Layout views carry binding tags so mapBindings can find them. They are cleared once mapped,
     * and setRootTag then links the root view to this binding.
     */
    init {
        ivHead.tag = null
        scrollView.tag = null
        statusBarLayout.tag = null
        contactLayout.tag = null
        feedbackLayout.tag = null
        policyLayout.tag = null
        agreementLayout.tag = null
        updateLayout.tag = null
        teenagerLayout.tag = null
        onlineLayout.tag = null
        buyVipLayout.tag = null
        vipTag.tag = null
        statusText.tag = null
        expireText.tag = null
        historyLayout.tag = null
        emptyHistoryLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps the layout into 17 slots, 0 to 16. Slot 16 comes from sViewsWithIds; the other slots
     * come from the views' binding tags.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds))

    /**
     * Any dirty bit, including the 0x10 left by invalidateAll, means a rebind is still pending.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. This loses nothing, because 0x10 alone
     * passes every block test in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * Field ids match the slots passed to updateLiveDataRegistration: 0 is the user LiveData, 1 is
     * the history list, 2 the teenager entry flag.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, localFieldObjId: Int) = when (localFieldId) {
        // Each branch sets that LiveData's dirty bit. When a branch returns true, the base class
        // requests the rebind.
        0 -> onChangeViewModelOUser(observable as MutableLiveData<User>?, localFieldObjId)
        1 -> onChangeViewModelHistoryList(observable as MutableLiveData<List<DJXDrama>>?, localFieldObjId)
        2 -> onChangeViewModelTeenagerEntryFlag(observable as MutableLiveData<Boolean>?, localFieldObjId)
        else -> false
    }

    /**
     * The click listener's id and 17 are the same ids these setters pass to notifyPropertyChanged.
     * Unknown ids return false so the caller can report them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returning true tells the caller the id was handled; the typed setters do the flagging.
        if (BR.onClickListener == variableId) {
            setOnClickListener(value as MineFragment?)
        } else if (17 == variableId) {
            setViewModel(value as MineViewModel?)
        } else return false
        return true
    }

    /**
     * Only BR._all, meaning a new LiveData value, marks bit 0x1. Any other field id returns false
     * and causes no rebind.
     */
    private fun onChangeViewModelOUser(oUser: MutableLiveData<User>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    /**
     * Same rule as the user callback, but marks 0x2, so only the empty-history view is refreshed.
     */
    private fun onChangeViewModelHistoryList(historyList: MutableLiveData<List<DJXDrama>>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    /**
     * Marks 0x20, which only the teenager block tests (0x38), so the user and history views are
     * left alone.
     */
    private fun onChangeViewModelTeenagerEntryFlag(teenagerEntryFlag: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        return true
    }

    /**
     * Marks 0x4, which makes executeBindings rebuild the click wrappers and reattach them to the
     * views.
     */
    override fun setOnClickListener(mOnClickListener: MineFragment?) {
        this.mOnClickListener = mOnClickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        super.notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * Marks 0x8, which is in the masks 0x38, 0x19 and 0x1A. A new view model therefore
     * re-registers all three LiveData and refreshes all data-driven views.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Each mask below selects the bits that feed one group of views. For example, a user-only
     * change sets 0x1: 0x3B and 0x19 match it, while 0x38 and 0x1A do not, so only the VIP tag,
     * status and expiry views update.
     */
    public override fun executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that arrives during binding
        // sets fresh bits and triggers another pass instead of being wiped.
        val flags = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        var viewModelHistoryListIsEmpty = false
        var viewModelOUserShowVipTag = false
        var teenagerEntryFlagInverted = false
        var viewModelOUserShowStatusText = false
        var userExpireTime: String? = null
        val onClickListener = mOnClickListener
        val viewModel = mViewModel
        var updateClick: UpdateClickListener? = null
        var contactClick: ContactClickListener? = null
        var agreementClick: AgreementClickListener? = null
        var feedbackClick: FeedbackClickListener? = null
        var moreHistoryClick: MoreHistoryAction? = null
        var buyVipClick: BuyVipAction? = null
        var teenagerClick: TeenagerAction? = null
        var policyClick: PolicyClickListener? = null
        // 0x14 covers the handler bit and the full rebind. With a null handler every click
        // variable stays null, and the views below get null listeners.
        if (flags and 0x14L != 0L && onClickListener != null) {
            // setValue returns the wrapper itself only when it was given a fragment. The cached
            // instance is retargeted here and not rebuilt.
            updateClick = (updateListener ?: UpdateClickListener().also { updateListener = it }).setValue(onClickListener)
            contactClick = (contactListener ?: ContactClickListener().also { contactListener = it }).setValue(onClickListener)
            agreementClick = (agreementListener ?: AgreementClickListener().also { agreementListener = it }).setValue(onClickListener)
            feedbackClick = (feedbackListener ?: FeedbackClickListener().also { feedbackListener = it }).setValue(onClickListener)
            moreHistoryClick = (moreHistoryAction ?: MoreHistoryAction().also { moreHistoryAction = it }).setValue(onClickListener)
            buyVipClick = (buyVipAction ?: BuyVipAction().also { buyVipAction = it }).setValue(onClickListener)
            teenagerClick = (teenagerAction ?: TeenagerAction().also { teenagerAction = it }).setValue(onClickListener)
            policyClick = (policyListener ?: PolicyClickListener().also { policyListener = it }).setValue(onClickListener)
        }
        // 0x3B covers the user, history, view model, full-rebind and teenager flag bits. The 0x4
        // handler bit alone skips this block.
        if (flags and 0x3BL != 0L) {
            if (flags and 0x38L != 0L) {
                val liveData2 = viewModel?.teenagerEntryFlag
                // Registered under slot 2, so a change to it alone rebinds; no value reads as false.
                updateLiveDataRegistration(2, liveData2)
                val teenagerEntryFlag = liveData2?.value == true
                teenagerEntryFlagInverted = !teenagerEntryFlag
            }
            if (flags and 0x19L != 0L) {
                val liveData = viewModel?.oUser
                // Re-registering under slot 0 moves the observer to the current view model's
                // LiveData. A null view model passes null and leaves nothing observed in that
                // slot.
                updateLiveDataRegistration(0, liveData)
                val viewModelOUser = liveData?.value
                // A missing user or a null mStatus counts as false. The VIP tag is then the exact
                // opposite of the status text: shown with no user or a false status, hidden when
                // the status is true.
                viewModelOUserShowStatusText = viewModelOUser?.mStatus ?: false
                viewModelOUserShowVipTag = viewModelOUser == null || !viewModelOUserShowStatusText
                val expireTime = viewModelOUser?.expireTime
                // Shows only the date part of the expiry time
                userExpireTime = if (expireTime.isNullOrEmpty()) "" else {
                    // Builds both formatters on each pass with the device locale. Input shaped
                    // like yyyy-MM-dd HH:mm:ss comes out as yyyy-MM-dd.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expireTime)
                    val dateOnlyFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    dateOnlyFormatter.format(date)
                }
            }
            if (flags and 0x1AL != 0L) {
                val liveData1 = viewModel?.historyList
                updateLiveDataRegistration(1, liveData1)
                val viewModelHistoryList: List<DJXDrama>? = liveData1?.value
                // A null list, whether from a missing view model or a LiveData with no value,
                // counts as size 0. The empty-history layout is shown in that case.
                viewModelHistoryListIsEmpty = (viewModelHistoryList?.size ?: 0) == 0
            }
        }
        // Only the first bind or invalidateAll sets 0x10. This setup, the default head drawable
        // and the helpers for the status bar and the online-only row, runs only then.
        if (flags and 0x10L != 0L) {
            ViewBindingAdapters.setDrawables(ivHead, null, AppCompatResources.getDrawable(ivHead.context, R.drawable.icon_head_default), null)
            paddingStatusBar(statusBarLayout, 0)
            isShowOnlyInOnLine(onlineLayout, true)
        }
        if (flags and 0x14L != 0L) {
            // Layout rows get View.OnClickListener wrappers through bindClick. Teenager, VIP and
            // history get Function0 wrappers through bindAction.
            ViewBindingAdapters.bindClick(contactLayout, contactClick)
            ViewBindingAdapters.bindClick(feedbackLayout, feedbackClick)
            ViewBindingAdapters.bindClick(policyLayout, policyClick)
            ViewBindingAdapters.bindClick(agreementLayout, agreementClick)
            ViewBindingAdapters.bindClick(updateLayout, updateClick)
            ViewBindingAdapters.bindAction(teenagerLayout, teenagerClick)
            ViewBindingAdapters.bindAction(buyVipLayout, buyVipClick)
            ViewBindingAdapters.bindAction(historyLayout, moreHistoryClick)
        }
        if (flags and 0x38L != 0L) {
            // The negated flag is passed in, together with View.INVISIBLE. With no view model or
            // no flag value, teenagerEntryFlagInverted ends up true.
            ViewBindingAdapters.toggleVisibility(teenagerLayout, teenagerEntryFlagInverted, View.INVISIBLE)
        }
        if (flags and 0x19L != 0L) {
            ViewBindingAdapters.showIf(vipTag, viewModelOUserShowVipTag)
            ViewBindingAdapters.showIf(statusText, viewModelOUserShowStatusText)
            // The expiry view gets its text on every user change, but it is visible only when the
            // status text is.
            TextViewBindingAdapter.setText(expireText, userExpireTime)
            ViewBindingAdapters.showIf(expireText, viewModelOUserShowStatusText)
        }
        if (flags and 0x1AL != 0L) {
            ViewBindingAdapters.showIf(emptyHistoryLayout, viewModelHistoryListIsEmpty)
        }
    }
    /**
     * Checks the view model's hasNewVersion. When it is true, CheckVersionBlock is launched from
     * the fragment; otherwise a toast says the app is already up to date.
     */
    class UpdateClickListener : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(view: View) {
            // value!! relies on views holding this wrapper only while setValue has a non-null
            // fragment. The binding passes null to the view otherwise.
            val fragment = value!!
            if (fragment.getViewModel().hasNewVersion.value == true) {
                fragment.launch(block = CheckVersionBlock(fragment, null))
            } else {
                ToastUtil.show(fragment, "当前已是最新版本")
            }
        }

        /**
         * The same pattern appears in every wrapper below: store the fragment, and return null
         * when it is absent so the view gets no listener.
         */
        fun setValue(value: MineFragment?): UpdateClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class ContactClickListener : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(view: View) {
            val fragment = value!!
            // An empty address, or one the pattern does not match, ends in
            // IllegalArgumentException. The address is then neither copied nor used for
            // navigation.
            val contactEmail: String = StoreType.HCJ.email ?: ""

            var isValidEmail = false
            if (contactEmail.isNotEmpty()) {
                try {
                    val regex =
                        "^[A-Za-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$"
                    val regexPattern = Pattern.compile(regex)
                    val matcher = regexPattern.matcher(contactEmail)
                    isValidEmail = matcher.matches()
                } catch (e: Exception) {
                }
            }
            if (!isValidEmail) {
                throw IllegalArgumentException("邮箱地址配置有误")
            }

            (fragment.requireActivity().application as IAhzyParamsProvider).isDebug()
            // The "test" channel opens HttpLogActivity. Every other channel copies the address to
            // the clipboard and shows a toast.
            if (ChannelHelper.getChannelName(fragment.requireActivity().application) == "test") {
                // The test channel opens the HTTP log instead of copying the address
                Navigator(fragment).startActivity(HttpLogActivity::class.java, null)
            } else {
                val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "code" is only the clip's label; the clipboard text is the address.
                val clip = ClipData.newPlainText("code", contactEmail)
                clipboard.setPrimaryClip(clip)
                ToastUtil.show(fragment, "已复制邮箱地址")
            }
        }

        fun setValue(value: MineFragment?): ContactClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class FeedbackClickListener : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(view: View) {
            // Opens FeedbackFragment through a Navigator built on the stored fragment.
            Navigator.startFragment(Navigator(value!!), FeedbackFragment::class.java)
        }

        fun setValue(value: MineFragment?): FeedbackClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class AgreementClickListener : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(view: View) {
            // Opens the user agreement URL from AppUrls in WebPageFragment, titled with the string
            // shown.
            WebPageFragment.start(value!!, AppUrls.userUrl, "用户协议")
        }

        fun setValue(value: MineFragment?): AgreementClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class PolicyClickListener : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(view: View) {
            // Same as the agreement listener, but with the privacy URL and its title.
            WebPageFragment.start(value!!, AppUrls.privacyUrl, "隐私政策")
        }

        fun setValue(value: MineFragment?): PolicyClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class MoreHistoryAction : Function0<Unit> {
        private var value: MineFragment? = null
        override fun invoke() {
            val navigator = Navigator(value!!.requireActivity())
            // CLEAR_TOP with SINGLE_TOP makes an existing history activity come to the top and
            // receive the intent, rather than stacking a second copy.
            navigator.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            navigator.startActivity(DramaHistoryActivity::class.java, null)
        }

        fun setValue(value: MineFragment?): MoreHistoryAction? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class BuyVipAction : Function0<Unit> {
        private var value: MineFragment? = null
        override fun invoke() {
            // Only asserts that a fragment is set.
            value!!
        }

        fun setValue(value: MineFragment?): BuyVipAction? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class TeenagerAction : Function0<Unit> {
        private var value: MineFragment? = null
        override fun invoke() {
            value!!
            // Does nothing unless logged in. Otherwise it passes 2 to TeenagerModeActivity.toPage
            // when the mode is open and 1 when it is closed or unknown, using TeenagerModeConfig's
            // app as context.
            if (LoginHelper.isLogin()) {
                val isOpened = TeenagerModeConfig.isTeenagerModeOpen.value == true
                if (isOpened) TeenagerModeActivity.toPage(TeenagerModeConfig.app, 2)
                else TeenagerModeActivity.toPage(TeenagerModeConfig.app, 1)
            }
        }

        fun setValue(value: MineFragment?): TeenagerAction? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        /**
         * No included layouts. sViewsWithIds places the history RecyclerView in slot 16, the slot
         * the constructor hands to the superclass.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.historyList, 16) }
    }
}
