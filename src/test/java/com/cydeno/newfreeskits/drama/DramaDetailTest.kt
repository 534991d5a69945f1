/*
 * Opens DramaDetailActivity for a catalogue drama and checks the DJXDramaPlayerFragment it places
 * in fl_container: starting episode, history, favourite toggling, ad slots and locked episodes.
 * The activity reads the static selectedDrama when it is created, so open sets it before building
 * and setUp clears it between tests. The drama_draw_number config decides the ad positions.
 */
package com.cydeno.newfreeskits.drama

import android.widget.FrameLayout
import com.ahzy.common.util.RemoteConfig
import com.bytedance.sdk.djx.DJXDramaPlayerFragment
import com.bytedance.sdk.djx.DJXDramaService
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.TestSupport
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaDetailTest {
    @Before
    fun setUp() {
        TestSupport.reset()
        DramaDetailActivity.selectedDrama = null
    }

    private fun open(id: Long?): DramaDetailActivity {
        // An unknown id fails the test here rather than opening the activity; a null id
        // deliberately opens it with no drama.
        DramaDetailActivity.selectedDrama = id?.let { DJXDramaService.find(it) ?: error("no drama $it") }
        val activity = Robolectric.buildActivity(DramaDetailActivity::class.java).setup().get()
        TestSupport.idle()
        return activity
    }

    private fun player(activity: DramaDetailActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fl_container) as DJXDramaPlayerFragment

    @Test
    fun playsTheDramaWithItsFreeEpisodesFavourAndAds() {
        RemoteConfig.put("drama_draw_number", "3")
        val player = player(open(11001L))
        // With drama_draw_number "3" the expected positions are 3, 6 and 9.
        assertEquals(listOf(3, 6, 9), (player.activity as DramaDetailActivity).adPositions)
        assertEquals(1, player.episode)
        // Opening the drama is expected to record it in the history, read back through Recorder.
        DJXDramaService.getDramaHistory(1, 50, Recorder)
        assertEquals(listOf(11001L), Recorder.ids)

        // Two clicks toggle the favourite on and then off.
        player.favor.performClick()
        assertTrue(DJXDramaService.isFavorite(11001L))
        player.favor.performClick()
        assertEquals(false, DJXDramaService.isFavorite(11001L))

        // Episode 3 is an ad position, so one view is added to adSlot; episode 4 is not, and the
        // slot is emptied again.
        player.play(3)
        assertEquals(1, player.adSlot.childCount)
        player.play(4)
        assertEquals(0, player.adSlot.childCount)
        // past the five free episodes the reward ad is asked for and never rewards
        player.play(6)
        assertEquals(4, player.episode)
        assertTrue(player.status.text.contains("未解锁"))
    }

    @Test
    fun adPositionsFollowTheDrawSwitch() {
        // "true" gives the same positions as "3", "4" gives 4 and 8, and "false" gives none and
        // leaves no ad provider in the player config.
        RemoteConfig.put("drama_draw_number", "true")
        assertEquals(listOf(3, 6, 9), open(11001L).adPositions)
        RemoteConfig.put("drama_draw_number", "4")
        assertEquals(listOf(4, 8), open(11001L).adPositions)
        RemoteConfig.put("drama_draw_number", "false")
        val off = open(11001L)
        assertEquals(emptyList<Int>(), off.adPositions)
        assertEquals(null, player(off).params.config.adCustomProvider)
    }

    @Test
    fun buildsNoPlayerWithoutADrama() {
        val activity = open(null)
        // With no drama, nothing is added to the container.
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.fl_container).childCount)
    }

    /**
     * Keeps the ids from the last successful history callback, and any error fails the test.
     * Because this is an object, the value outlives a test until the next onSuccess overwrites it.
     */
    private object Recorder : DJXDramaService.DramaCallback {
        var ids = emptyList<Long>()
        override fun onSuccess(dramas: List<com.bytedance.sdk.djx.model.DJXDrama>) {
            ids = dramas.map { it.id }
        }

        override fun onError(code: Int, message: String?) = error(message!!)
    }
}
