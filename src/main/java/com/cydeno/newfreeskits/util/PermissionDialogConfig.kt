package com.cydeno.newfreeskits.util

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.DialogConfig

/** Explains why the permissions are needed, then asks for them; a refusal runs [onDenied]. */
class PermissionDialogConfig(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
    private val onDenied: () -> Unit,
    private val onGranted: () -> Unit
) : DialogConfig {
    override val title = "需要存储权限"
    override val content = "选择图片需要读取您的相册，请允许存储权限。"

    override fun onConfirm() {
        PermissionHelper.instance!!.request(activity, permissions, onGranted, onDenied)
    }

    override fun onCancel() = onDenied()
}
