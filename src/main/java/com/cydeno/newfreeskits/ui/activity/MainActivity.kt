/*
 * Runs the main screen: a ViewPager2 of fragments driven by a CommonTabLayout, plus the
 * interstitial and rewarded ad calls around it. In r() the fragment list and the tab list are
 * built under the same com.ahzy.common.util.a_2.d() check and in the same order, so a tab position
 * is the index of its page. At startup the interAdHome interstitial is shown, and the rewarded ad
 * runs once it closes. Later, a true exitLoading value from the app view model triggers the leave
 * interstitial. switchToFollowTab() looks its index up in the fragment list, so it needs that list
 * filled and the tab data set first.
 */
package com.cydeno.newfreeskits.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ahzy.common.module.main.AhzyMainActivity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.app.MyApplication
import com.cydeno.newfreeskits.data.constant.AdConstants
import com.cydeno.newfreeskits.data.entity.TabEntity
import com.cydeno.newfreeskits.databinding.ActivityMainBinding
import com.cydeno.newfreeskits.ui.adapter.MainPageAdapter
import com.cydeno.newfreeskits.ui.fragment.DramaTextFragment
import com.cydeno.newfreeskits.ui.fragment.IcpDramaFrament
import com.cydeno.newfreeskits.ui.fragment.MineFragment
import com.cydeno.newfreeskits.ui.fragment.MyFollowFragment
import com.cydeno.newfreeskits.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {

    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Filled once in r(), and its order sets the page indexes. With the 短剧 page: IcpDramaFrament
     * 0, DramaTextFragment 1, MyFollowFragment 2, MineFragment 3. Without it, the last three take
     * 0 to 2.
     */
    private val fragments = ArrayList<Fragment>()

    val viewModel by lazy { mainViewModel }

    /**
     * The binding comes from o().
     */
    private val binding by lazy { o() }

    /**
     * Built on first access with one false per fragment present at that moment, so reading it
     * before r() fills the list gives an empty list.
     */
    private val selectedFlags by lazy {
        fragments.map { false }
            .toCollection(ArrayList())
    }
    private val interAdHomeTab = AdConstants.AdOption.interAdHomeTab
    private val initialTabIndex = 1

    private lateinit var rewardAdHelper: com.ahzy.common.topon.h_2

    override fun r(bundle: Bundle?) {
        binding.lifecycleOwner = this
        binding.viewModel = mainViewModel
        binding.onClickListener = this  // 设置点击事件

        j4.a_2.b(this, getColor(R.color.background_white))
        j4.a_2.a(this, false)

        // 配置ViewPager2
        binding.vpMain.isUserInputEnabled = false
        // Swiping is turned off, so pages change only through the tab listener. With at most four
        // pages, a limit of 3 keeps every page within reach of the current one alive.
        binding.vpMain.offscreenPageLimit = 3

        // 创建Fragment列表
        if (com.ahzy.common.util.a_2.d()) fragments.add(IcpDramaFrament()) // 首页，使用IcpDramaFrament
        fragments.add(DramaTextFragment())
        fragments.add(MyFollowFragment())
        fragments.add(MineFragment())

        // 设置ViewPager2适配器
        binding.vpMain.adapter = MainPageAdapter(this, fragments)

        // 配置CommonTabLayout
        val tabs = binding.ctlTab
        val tabList = arrayListOf<CustomTabEntity>()
        if (com.ahzy.common.util.a_2.d()) tabList.add(
            TabEntity(
                "短剧",
                R.drawable.icon_home_select,
                R.drawable.icon_home_un
            )
        )
        tabList.add(
            TabEntity(
                "剧场",
                R.drawable.icon_messages_select,
                R.drawable.icon_messages_un
            )
        )
        tabList.add(
            TabEntity(
                "我的追剧",
                R.drawable.icon_follow_drama_select,
                R.drawable.icon_follow_drama_un
            )
        )
        tabList.add(
            TabEntity(
                "个人中心",
                R.drawable.icon_me_select,
                R.drawable.icon_me_un
            )
        )
        // Tab data is set before switchToFollowTab() below, because that call selects a tab by
        // index.
        tabs.setTabData(tabList)
        if (com.ahzy.common.util.a_2.d()) {
            // 设置我的追剧为默认选中
            switchToFollowTab()
        }
        // 监听CommonTabLayout点击
        binding.ctlTab.setOnTabSelectListener(object : OnTabSelectListener {
            // Both lists share one order, so the tab position is used directly as the page index.
            // Passing false switches without the scroll animation.
            override fun onTabSelect(position: Int) {
                // 切换到对应的ViewPager2页面
                binding.vpMain.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
                // 重复点击同一个Tab
            }
        })
        // 展示首页入口插屏广告，关闭后展示激励视频广告
        showInterstitialAd(
            adKey = AdConstants.AdOption.interAdHome,
        ) { showRewardAd(this, AdConstants.AdOption.rewardAdHome, "b6784851995393", defaultIndex) }
        // 监听退出Loading
        MyApplication.instance.getAppViewModel().exitLoading.observe(this) {
            // Only a true value shows the leave interstitial, and its close callback does nothing.
            // False values are ignored.
            if (it) {
                showInterstitialAd(
                    adKey = AdConstants.AdOption.interAdLeave,
                ) { }
            }
        }
    }

    override fun t() = mainViewModel

    companion object {
        /**
         * Passed as the index for the startup rewarded ad.
         */
        const val defaultIndex = 0
    }

    /**
     * 显示插屏广告
     * @param adKey 广告配置Key
     * @param placementId 广告位ID
     * @param onClosed 广告回调
     */
    fun showInterstitialAd(
        adKey: String,
        placementId: String = "b6784851750220",
        onClosed: () -> Unit = {},
    ) {
        // 显示广告
        com.ahzy.common.topon.d(this, placementId, adKey).a {
            // The close callback given to a() runs onClosed, which is how the startup rewarded ad
            // gets chained after the interstitial.
            onClosed()
        }
    }

    /**
     * 显示激励视频广告（先加载再展示）
     * @param activity 当前Activity
     * @param adOption 广告配置Key
     * @param adId 广告位ID
     * @param index 激励下标
     * @param onResult 结果回调（true=成功领取奖励，false=未成功）
     */
    private fun showRewardAd(
        activity: MainActivity,
        adOption: String,
        adId: String,
        index: Int,
        onResult: (Boolean) -> Unit = {},
    ) {
        // The helper is created only on the first call. Later calls reuse it and keep the first
        // adId and adOption.
        if (!this::rewardAdHelper.isInitialized) {
            rewardAdHelper = com.ahzy.common.topon.h_2(this, adId, adOption)
        }
        with(rewardAdHelper) {
            // 设置结果回调
            g = false
            // Stores the caller's callback in the helper's f slot for this show.
            f = { isSuccess -> onResult(isSuccess) }
            // 广告配置关闭时直接按成功回调
            val option = c
            if (option != null && !com.ahzy.common.util.a_2.a(option)) {
                f?.invoke(true)
                // Cleared after use so the helper cannot fire the same callback a second time.
                f = null
                return
            }
            d?.invoke()
            // 加载并展示广告
            h.value.a(b, com.ahzy.common.topon.g_2(this, true, null))
        }
    }

    /**
     * 切换到"我的追剧"tab
     */
    fun switchToFollowTab() {
        // 展示插屏广告
        showInterstitialAd(
            adKey = AdConstants.AdOption.interGoFollow,
        )
        // 设置我的追剧为当前选中: its index moves up by one when the 短剧 tab comes first
        val followIndex = fragments.indexOfFirst { it is MyFollowFragment }
        // Tab and page take the same index, so the highlighted tab matches the shown fragment.
        // With the 短剧 page present this index is 2.
        binding.ctlTab.currentTab = followIndex
        binding.vpMain.setCurrentItem(followIndex, false)
    }
}
