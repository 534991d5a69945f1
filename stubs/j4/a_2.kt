package j4

import android.app.Activity
import android.view.View

/** Stand-in for the status bar helper: [b] colours the status bar, [a] picks light or dark icons. */
object a_2 {
    fun b(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun a(activity: Activity, lightIcons: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (lightIcons) decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
