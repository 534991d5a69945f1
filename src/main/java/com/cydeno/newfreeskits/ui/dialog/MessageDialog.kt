package com.cydeno.newfreeskits.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A confirm dialog: its text comes from [content], or [config] sets its title and text; the
 * confirm button runs [onConfirm].
 */
class MessageDialog : DialogFragment() {
    var content: (() -> String)? = null
    var config: ((MessageDialog) -> Unit)? = null
    var onConfirm: (() -> Unit)? = null
    var title = "提示"
    var message = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        config?.invoke(this)
        content?.let { message = it() }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }
            .setNegativeButton("取消", null)
            .create()
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, "MessageDialog")
    }
}
