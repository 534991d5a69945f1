package com.cydeno.newfreeskits.start

import com.ahzy.common.util.RemoteConfig
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.ui.activity.MainActivity
import com.cydeno.newfreeskits.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = TestSupport.reset()

    /** Starts the splash screen; tells whether it ran the splash ad. */
    private fun start(): Boolean {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, TestSupport.startedClass(splash))
        assertTrue(splash.isFinishing)
        // AhzySplashActivity.w writes this line before it calls r, so finding it means the ad path
        // ran before the main screen opened.
        return ShadowLog.getLogsForTag("ahzy").any { it.msg == "no splash ad for b67848516489f3" }
    }

    @Test
    fun opensTheMainScreenAtOnceWithTheSplashAdOffOrWithoutACount() {
        assertEquals(false, start())
        RemoteConfig.put("splash_ad", "true")
        // ShadowLog still holds the logs of the first start here, so this second false also
        // depends on the first start having written no ad line.
        assertEquals(false, start())
    }

    @Test
    fun runsTheSplashAdFirstWhenItsSwitchHasACount() {
        RemoteConfig.put("splash_ad", "2")
        assertEquals(true, start())
    }
}
