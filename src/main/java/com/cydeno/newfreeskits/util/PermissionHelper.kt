package com.cydeno.newfreeskits.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** Asks the system for permissions; one helper serves the app ([instance], made under [lock]). */
class PermissionHelper {

    /** Asks for [permissions]: [onGranted] when all are granted, else [onDenied]. */
    fun request(activity: FragmentActivity, permissions: List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry
            .register(REQUEST, ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher?.unregister()
                if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
            }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private const val REQUEST = "permissions"
        val lock = Any()
        var instance: PermissionHelper? = null
    }
}
