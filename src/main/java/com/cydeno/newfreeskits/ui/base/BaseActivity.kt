package com.cydeno.newfreeskits.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.cydeno.newfreeskits.viewmodel.BaseViewModel

/**
 * A page with a data binding [binding] and a view model [vm]: after the binding is set as content,
 * the steps run in this order: [bindViewModel], [onStartInit], [initItemClick], [observeData],
 * [onAfterInit].
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var vm: VM

    abstract fun createViewModel(): com.ahzy.base.arch.BaseViewModel
    abstract fun bindViewModel()
    abstract fun onStartInit()
    abstract fun initItemClick()
    abstract fun observeData()
    abstract fun onAfterInit()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        vm = createViewModel() as VM
        bindViewModel()
        onStartInit()
        initItemClick()
        observeData()
        onAfterInit()
    }

    /** Shows the interstitial of the ad option [adKey]. */
    fun showInterstitialAd(adKey: String) {
        com.ahzy.common.topon.d(this, INTER_PLACEMENT, adKey).a {}
    }

    companion object {
        const val INTER_PLACEMENT = "b6784851750220"
    }
}
