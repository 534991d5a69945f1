/*
 * Shows one short drama in the DJX drama detail widget, using the drama a caller stored in the
 * companion fields before launch. onStartInit copies selectedDrama into drama and calls initWidget
 * only once DJXSdk reports a successful start. initWidget builds the unlock config and listeners,
 * adds a Draw ad provider when adEnabled, creates the widget, collects ad episode positions and
 * swaps the widget's fragment into fl_container. The initialized flag keeps that work to one run
 * per activity instance. DramaDrawAdView supplies the view the widget shows in custom ad slots.
 */
package com.cydeno.newfreeskits.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.Navigator
import com.ahzy.common.e0_2
import com.ahzy.topon.module.reward.RewardAdHelper2
import com.anythink.nativead.api.ATNativeAdView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.data.constant.AdConstants
import com.cydeno.newfreeskits.databinding.ActivityDramaDetailBinding
import com.cydeno.newfreeskits.ui.base.BaseActivity
import com.cydeno.newfreeskits.viewmodel.DramaDetailViewModel
import com.ss.ttm.player.Keep
import listener.DramaAdListenerProxy
import listener.DramaListenerProxy
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 短剧详情页：
 * - 启动前由调用方写入 selectedDrama 和 enterFrom，再通过 DramaDetailLauncher.start 启动
 * - initWidget：构建 DJXDramaDetailConfig，createDramaDetail 得到 fragment 后 replace 进 FragmentManager，并计算 Draw 广告插入位置
 * - 内部 inner class DramaDrawAdView 实现 IDJXCustomView，在 bindHolder 中加载 Draw 原生广告布局
 */
@Keep
class DramaDetailActivity : BaseActivity<ActivityDramaDetailBinding, DramaDetailViewModel>() {

    // 入参设置 + 启动器
    companion object DramaDetailLauncher {
        // 入参：启动前由调用方写入，在 onStartInit 取用
        @JvmField
        var selectedDrama: DJXDrama? = null
        /**
         * Lives in the companion, so the value carries over between launches until a caller
         * overwrites it.
         */
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

        fun start(context: FragmentActivity) {
            val starter = Navigator(context)
            // With CLEAR_TOP plus SINGLE_TOP, an existing DramaDetailActivity in the task is
            // brought forward and the activities above it are cleared, instead of a second copy
            // being stacked; no extras are passed because inputs travel through the companion
            // fields.
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(DramaDetailActivity::class.java, null)
        }
    }

    private var dramaWidget: IDJXWidget? = null
    /**
     * Set at the end of initWidget, even when no widget was created, so later calls return at
     * once.
     */
    private var initialized = false
    private var drama: DJXDrama? = null
    private var pendingInit = false

    // 是否隐藏顶部/底部剧集信息
    private val hideInfo: Boolean = com.ahzy.common.util.a_2.c()

    private val viewModel: DramaDetailViewModel by viewModel()
    /**
     * Free episode count passed to the unlock config; replaced by the configured value whenever a
     * drama is present.
     */
    private var freeCount: Int = 3

    private val defaultCount: Int = 1

    private val startDuration: Int = 0

    private val infiniteScroll: Boolean = true

    private val hideLike: Boolean = false

    private val hideReward: Boolean = false

    private val unlockMode: DJXDramaUnlockAdMode = DJXDramaUnlockAdMode.MODE_SPECIFIC

    private val gid: Long = -1L
    /**
     * Read once when the activity is constructed, so a config change takes effect only for a new
     * instance.
     */
    private val adEnabled: Boolean = com.ahzy.common.util.a_2.a(AdConstants.AdOption.dramaDrawNumber)

    // 按剧集间隔收集插入 Draw 广告的集数
    val adPositions = ArrayList<Int>()

    /**
     * Created on first use inside initWidget and then reused for this activity.
     */
    private val dramaListener: IDJXDramaListener by lazy { DramaDetailListener(this) }

    private fun initWidget() {
        // Without this guard a repeat call would build a second widget and append duplicate
        // entries to adPositions.
        if (initialized) return
        // 免费集数：有 drama 时使用配置值
        if (drama != null) freeCount = AdConstants.AdOption.dramaFreeNumber

        val params = DJXDramaDetailConfig.obtain(unlockMode, freeCount, DramaUnlockListener(this))
            .infiniteScrollEnabled(infiniteScroll)
            .listener(DramaListenerProxy(dramaListener))
            .adListener(DramaAdListenerProxy(null))
            .hideLikeButton(false)
            .hideFavorButton(false)
            .hideRewardDialog(false)
            .hideBack(true, null)
            .hideTopInfo(hideInfo)
            .hideBottomInfo(hideInfo)
            .hideMore(false).hideCellularToast(false)
            .setScriptTipsTopMargin(-1).setIcpTipsBottomMargin(-1)
            .setTopOffset(-1).setBottomOffset(-1)
        // The custom Draw ad provider is attached only when adEnabled; otherwise the widget gets
        // no custom ad view.
        if (adEnabled) params.adCustomProvider(DramaDrawAdProvider(this))

        // With no selected drama, dramaWidget stays null, so no fragment is added and the
        // container stays empty.
        drama?.let { dramaItem ->
            val cParams = DJXWidgetDramaDetailParams.obtain(dramaItem.id, dramaItem.index, params)
                .currentDuration(startDuration)
                .fromGid(gid.toString())
                .from(enterFrom)
            dramaWidget = DJXSdk.factory().createDramaDetail(cParams)
        }
        dramaWidget?.let { w ->
            // 计算 Draw 广告插入位置
            drama?.let { dramaItem ->
                if (com.ahzy.common.util.a_2.a(AdConstants.AdOption.dramaDrawNumber)) {
                    // Falls back to an interval of 3. For example, with adCount 3 and total 10,
                    // episodes 3, 6 and 9 are added; with total 9, only 3 and 6, because the range
                    // stops before total.
                    val adCount = com.ahzy.common.util.a_2.b(AdConstants.AdOption.dramaDrawNumber) ?: 3
                    val total = dramaItem.total
                    for (i in 1 until total) {
                        if (i % adCount == 0) adPositions.add(i)
                    }
                }
            }
            // replace removes any fragment already in fl_container before adding the widget's
            // fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, w.fragment)
                .commit()
        }
        initialized = true
        val adHelper = RewardAdHelper2(this, this, null)
        adHelper.d = true
        adHelper.a("YOUR_TOPON_REWARD_PLACEMENT_ID", null)
        // Reached on every first initWidget run, whether or not a widget was created.
        showInterstitialAd(AdConstants.AdOption.interAdDrama)
    }

    override fun initItemClick() {}

    override fun onStartInit() {
        drama = selectedDrama
        // If the SDK has not started, no widget is built in this call, although drama is still
        // stored.
        if (DJXSdk.isStartSuccess()) initWidget()
    }

    override fun observeData() {}

    override fun onAfterInit() {}

    override fun bindViewModel() {
        binding.setOnClickListener(this)
        binding.setViewModel(vm)
    }

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Declared inner so it can reach the enclosing activity through this@DramaDetailActivity.
     */
    inner class DramaDrawAdView(ctx: DramaDetailActivity) : IDJXCustomView {

        private var notifyCallback: IDJXCustomView.IDJXNotifyListener? = null

        private val context: Context = ctx

        override fun createHolder(position: Int, type: Int) {
            e0_2.r("DramaDrawAdView createHolder")
        }

        override fun selectHolder(position: Int, type: Int) {
            e0_2.r("DramaDrawAdView selectHolder")
        }

        override fun bindHolder(position: Int, type: Int): View {
            e0_2.r("DramaDrawAdView bindHolder")
            // A new layout is inflated on every bind, with no parent, so each call returns a fresh
            // view.
            val adView = LayoutInflater.from(context).inflate(R.layout.layout_drama_draw_native_ad, null)
            val nativeAdView = adView.findViewById<ATNativeAdView>(R.id.native_ad_view)
            // Posting defers the work until the ad view's message queue runs, after this method
            // has returned the view to the widget.
            nativeAdView.post(androidx.lifecycle.b_2(1, this@DramaDetailActivity, nativeAdView))
            return adView
        }

        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            this.notifyCallback = listener
        }

        override fun onDestroy() {
            e0_2.r("DramaDrawAdView onDestroy")
        }
    }
}
