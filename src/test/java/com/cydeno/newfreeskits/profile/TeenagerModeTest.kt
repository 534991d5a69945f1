/*
 * Checks that TeenagerModeActivity applies the mode from the intent built by toPage and finishes
 * at once: mode 1 sets isTeenagerModeOpen to true and mode 2 sets it to false.
 */
package com.cydeno.newfreeskits.profile

import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.app.TeenagerModeConfig
import com.cydeno.newfreeskits.ui.activity.TeenagerModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeenagerModeTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun modeOneTurnsItOnAndModeTwoOff() {
        val app = RuntimeEnvironment.getApplication()
        for ((mode, open) in listOf(1 to true, 2 to false)) {
            TeenagerModeActivity.toPage(app, mode)
            // The activity is built from the intent that toPage just started, so it receives the
            // same mode extra.
            val page = Robolectric.buildActivity(TeenagerModeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertEquals(open, TeenagerModeConfig.isTeenagerModeOpen.value)
            assertTrue(page.isFinishing)
        }
    }
}
