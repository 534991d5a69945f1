package com.cydeno.newfreeskits

import android.content.Intent
import android.widget.TextView
import com.cydeno.newfreeskits.ui.activity.MainActivity
import com.cydeno.newfreeskits.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsLikeAPhone() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tabs = main.viewModel.let { (0 until main.findViewById<com.flyco.tablayout.CommonTabLayout>(R.id.ctlTab).childCount).map { i -> (main.findViewById<com.flyco.tablayout.CommonTabLayout>(R.id.ctlTab).getChildAt(i) as TextView).text.toString() } }
        println("tabs: $tabs")
    }
}
