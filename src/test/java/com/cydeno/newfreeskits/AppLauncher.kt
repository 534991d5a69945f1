package com.cydeno.newfreeskits

import com.cydeno.newfreeskits.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a phone would, with Robolectric as its host, and prints what the main screen
 * shows (README: mvn test -Dtest=AppLauncher). Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val shown = ArrayList<String>()
        var activity: android.app.Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shown.add(cls.simpleName)
            intent = shadowOf(activity).nextStartedActivity ?: break
        } while (activity !is MainActivity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val main = activity as MainActivity
        val tabs = main.o().ctlTab.let { bar -> (0 until bar.tabCount).map { bar.getTitleView(it).text } }
        val current = main.o().vpMain.currentItem
        val page = main.supportFragmentManager.findFragmentByTag("f$current")
        println("started: ${shown.joinToString(" -> ")}")
        println("tabs: ${tabs.joinToString(" | ")}")
        println("page shown: ${tabs[current]} (${page?.javaClass?.simpleName})")
    }
}
