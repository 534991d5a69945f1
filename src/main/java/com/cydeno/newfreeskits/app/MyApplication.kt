/*
 * Starts the app. It records itself for global access, registers the view models with Koin and
 * starts the drama SDK, reporting the result in a shared AppViewModel. Koin builds each view model
 * from the application, and builds AddCollectViewModel from a Bundle as well, which the caller
 * must pass as a parameter. The class also answers isDebug for IAhzyParamsProvider from the
 * manifest's debuggable flag.
 */
package com.cydeno.newfreeskits.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.IAhzyParamsProvider
import com.bytedance.sdk.djx.DJXSdk
import com.cydeno.newfreeskits.collect.AddCollectViewModel
import com.cydeno.newfreeskits.collect.CollectViewModel
import com.cydeno.newfreeskits.viewmodel.DramaDetailViewModel
import com.cydeno.newfreeskits.viewmodel.DramaHistoryViewModel
import com.cydeno.newfreeskits.viewmodel.DramaTextViewModel
import com.cydeno.newfreeskits.viewmodel.IcpDramaViewModel
import com.cydeno.newfreeskits.viewmodel.MainViewModel
import com.cydeno.newfreeskits.viewmodel.MineViewModel
import com.cydeno.newfreeskits.viewmodel.MyFollowViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class MyApplication : Application(), IAhzyParamsProvider {

    /** What the whole app shares: whether the drama SDK started, and a request to leave loading. */
    class AppViewModel {
        /**
         * Stays false until the SDK start callback reports success, and a failed start sets it to
         * false.
         */
        val djxStartSuccess = MutableLiveData(false)
        /**
         * Starts false, and nothing in this class sets it.
         */
        val exitLoading = MutableLiveData(false)
    }

    private val appViewModel = AppViewModel()

    fun getAppViewModel() = appViewModel

    /**
     * True when the debuggable flag bit is set, because Kotlin applies the and before the
     * comparison.
     */
    override fun isDebug() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun onCreate() {
        super.onCreate()
        // Set first, so that code run from Koin or from the SDK callback can read instance.
        // Reading it before onCreate throws UninitializedPropertyAccessException.
        instance = this
        TeenagerModeConfig.app = this
        // A test host makes a new Application each time, so an earlier Koin goes first.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        DJXSdk.start(this) { success, _ -> appViewModel.djxStartSuccess.value = success }
    }

    companion object {
        lateinit var instance: MyApplication

        private val appModule = module {
            viewModel { MainViewModel(androidApplication()) }
            viewModel { IcpDramaViewModel(androidApplication()) }
            viewModel { DramaTextViewModel(androidApplication()) }
            viewModel { DramaDetailViewModel(androidApplication()) }
            viewModel { DramaHistoryViewModel(androidApplication()) }
            viewModel { MineViewModel(androidApplication()) }
            viewModel { MyFollowViewModel(androidApplication()) }
            viewModel { CollectViewModel(androidApplication()) }
            // Call sites must pass the Bundle, for example with parametersOf(bundle), or Koin
            // cannot build this view model.
            viewModel { (bundle: Bundle) -> AddCollectViewModel(androidApplication(), bundle) }
        }
    }
}
