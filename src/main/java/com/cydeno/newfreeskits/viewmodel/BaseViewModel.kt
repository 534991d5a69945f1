package com.cydeno.newfreeskits.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The app's view models: a loading text for the page, EventBus for those with @Subscribe
 * methods, and [release] when the view model goes.
 */
abstract class BaseViewModel(app: Application) : com.ahzy.base.arch.BaseViewModel(app) {
    val loadingText = MutableLiveData<String?>()

    fun showLoading(text: String) {
        loadingText.value = text
    }

    fun hideLoading() {
        loadingText.value = null
    }

    /** Joins EventBus when this view model has @Subscribe methods. */
    fun registerEvents() {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(this) && javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            bus.register(this)
        }
    }

    open fun release() {
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        release()
    }
}
