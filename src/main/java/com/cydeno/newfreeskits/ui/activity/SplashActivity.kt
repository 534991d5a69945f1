/*
 * Shows a splash screen with a disabled progress bar while splash ads load, then opens
 * MainActivity and finishes. Each r() call increments loadCount. p() reads that count to choose
 * the placement id, and shouldShowAd() decides between another attempt through w() and closing the
 * screen. adList, returned by v(), pairs the interstitial and rewarded placement ids also used in
 * MainActivity with their ad option keys.
 */
package com.cydeno.newfreeskits.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.ahzy.base.util.Navigator
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.data.constant.AdConstants
import kotlinx.coroutines.launch

class SplashActivity : AhzySplashActivity() {
    private val splashAdKey = "splash_ad"
    private val bgSplashAdKey = "bg_splash_ad"
    override fun n() = R.layout.activity_splash

    private var loadCount: Int = 0
    private val splashAdIdFirst = "b67848516489f3"  // 第1次加载广告位id
    private val splashAdIdSecond = "b67848516489f3"  // 第2次加载广告位id

    /**
     * A loadCount of 0 gives the first id. Once r() has run, the second id is used.
     */
    override fun p() = if (loadCount == 0) splashAdIdFirst else splashAdIdSecond

    private val adList = listOf(
        AhzySplashActivity.a_2(
            "b6784851750220",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf(
                AdConstants.AdOption.interAdHome,
                AdConstants.AdOption.interAdHomeTab,
                AdConstants.AdOption.videoDrawInter,
                AdConstants.AdOption.interGoFollow,
                AdConstants.AdOption.interAdLeave,
                AdConstants.AdOption.dramaDrawInter,
                AdConstants.AdOption.homeDrawInter
            )
        ),
        AhzySplashActivity.a_2(
            "b6784851995393",
            TopOnGlobalCallBack.AdType.REWARD,
            arrayOf(AdConstants.AdOption.rewardAdHome)
        ),
    )

    override fun v() = adList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        z5.g_2.f(this)
        z5.g_2.e(this)
        seekBar.isEnabled = false
        seekBar.max = 100
        seekBar.progress = 0
        // The bar then sits at progressLimit (80) until openMainAndFinish() sets it to 100.
        lifecycleScope.launch {
            // 进度条推进到上限
            seekBar.progress = progressLimit
        }
    }

    private val seekBar by lazy { findViewById<SeekBar>(R.id.seek_bar) }
    private val progressLimit = 80
    /**
     * Trace with ads allowed: the first call makes loadCount 1 and calls w(), and the second makes
     * it 2 and opens the main screen. With ads not allowed, any call opens it at once.
     */
    override fun r() {
        loadCount++
        if (shouldShowAd()){
            if (loadCount >= 2) {
                openMainAndFinish()
            } else {
                w()
            }
        } else {
            openMainAndFinish()
        }
    }

    override fun s(info: ATAdInfo?) {
        super.s(info)
        // 预加载下个广告
        if (shouldShowAd()){
            r0.b_2.a_2.a(
                application,
                splashAdIdSecond
            )
        }
    }

    private fun openMainAndFinish() {
        seekBar.progress = 100
        // When d0 is true, no activity is started and the splash only finishes.
        if (!d0) {
            val starter = Navigator(this)
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(MainActivity::class.java, null)
        }
        finish()
    }

    private fun shouldShowAd(): Boolean {
        // Requires com.ahzy.common.util.a_2.a(splashAdKey) to be true and a positive count from
        // a_2.b. That count is read with bg_splash_ad when d0 is true and with splash_ad
        // otherwise. A null count is treated as 0, so the result is false.
        if (!com.ahzy.common.util.a_2.a(splashAdKey))  return false
        if (d0){
            if((com.ahzy.common.util.a_2.b(bgSplashAdKey) ?: 0) <=0)return false
        }else{
            if((com.ahzy.common.util.a_2.b(splashAdKey) ?: 0) <=0)return false
        }
        return true
    }
}
