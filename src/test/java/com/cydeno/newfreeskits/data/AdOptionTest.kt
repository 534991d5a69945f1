/*
 * Checks how AdOption turns RemoteConfig values into episode and ad counts. The config is cleared
 * and debug switched off before each test, so values from one test do not reach the next.
 */
package com.cydeno.newfreeskits.data

import com.ahzy.common.util.RemoteConfig
import com.cydeno.newfreeskits.data.constant.AdConstants.AdOption
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class AdOptionTest {
    @Before
    fun setUp() {
        RemoteConfig.clear()
        RemoteConfig.debug = false
    }

    @Test
    fun freeEpisodesAreTwentyInDebugFiveUnsetElseConfigured() {
        // Unset gives 5, a configured "8" gives 8, and debug mode gives 20 even while the key is
        // still set.
        assertEquals(5, AdOption.dramaFreeNumber)
        RemoteConfig.put("drama_free_number", "8")
        assertEquals(8, AdOption.dramaFreeNumber)
        RemoteConfig.debug = true
        assertEquals(20, AdOption.dramaFreeNumber)
    }

    @Test
    fun drawInterNumbersReadDramaDrawInterOnlyWithTheirOwnKey() {
        RemoteConfig.put("drama_draw_inter", "4")
        assertEquals(4, AdOption.dramaDrawInterNumber)
        assertEquals(0, AdOption.homeDrawInterNumber)
        assertEquals(0, AdOption.videoDrawInterNumber)
        RemoteConfig.put("home_draw_inter", "9")
        RemoteConfig.put("video_draw_inter", "9")
        // Home and video numbers stay 0 until their own key exists, then report the
        // drama_draw_inter value, 4, not their own 9.
        assertEquals(4, AdOption.homeDrawInterNumber)
        assertEquals(4, AdOption.videoDrawInterNumber)
    }
}
