package com.ahzy.common.module.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Stand-in for the ahzy framework's main page: inflates [VB] (through its static
 * inflate(LayoutInflater)) as the content view, then calls [r]. [o] gives the binding, [t] the
 * view model.
 */
abstract class AhzyMainActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    private lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        r(savedInstanceState)
    }

    fun o(): VB = binding

    abstract fun t(): VM

    abstract fun r(bundle: Bundle?)
}
