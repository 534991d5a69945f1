package com.rainy.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/** Stand-in for the dialog library: what a dialog says and what its two buttons do. */
interface DialogConfig {
    val title: String
    val content: String
    fun onConfirm()
    fun onCancel()
}

/** Stand-in for the dialog library's builder: shows the dialog that a [DialogConfig] describes. */
class DialogBuilder private constructor(private val config: DialogConfig) {

    fun show(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle(config.title)
            .setMessage(config.content)
            .setPositiveButton("确定") { _, _ -> config.onConfirm() }
            .setNegativeButton("取消") { _, _ -> config.onCancel() }
            .show()
    }

    companion object {
        fun build(config: DialogConfig) = DialogBuilder(config)
    }
}
