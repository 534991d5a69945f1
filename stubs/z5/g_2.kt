package z5

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Stand-in for the status bar helper: [f] lays the page out under the status bar, [e] makes it clear. */
object g_2 {
    fun f(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun e(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
