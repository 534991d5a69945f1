package com.cydeno.newfreeskits

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.base.util.Navigator
import com.ahzy.common.ChannelHelper
import com.ahzy.common.util.LoginHelper
import com.ahzy.common.util.RemoteConfig
import com.bytedance.sdk.djx.DJXDramaService
import com.cydeno.newfreeskits.app.TeenagerModeConfig
import com.cydeno.newfreeskits.data.db.RoomManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests share: a clean app state, fragment pages, waiting, and finding views. */
object TestSupport {
    /** Undoes what an earlier test left in the app's singletons. */
    fun reset() {
        RemoteConfig.clear()
        RemoteConfig.debug = false
        LoginHelper.loggedIn = false
        ChannelHelper.channel = "default"
        TeenagerModeConfig.isTeenagerModeOpen.value = false
        EventBus.getDefault().removeAllStickyEvents()
        DJXDramaService.clearDramaHistory()
        DJXDramaService.catalogue.forEach { DJXDramaService.setFavorite(it, false) }
        RoomManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Opens [cls] the way the app opens a fragment page. */
    fun <F : Fragment> open(cls: Class<F>, args: Bundle = Bundle()): F {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtras(args).putExtra(Navigator.FRAGMENT, cls.name)
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments.first() as F
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for work that runs off the main thread. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < end) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The view showing [text] under [root]. */
    fun text(root: View, text: String): TextView = find(root) { it is TextView && it.text.toString() == text } as TextView

    /** The clickable view that holds the text [text]. */
    fun control(root: View, text: String): View {
        var view: View = text(root, text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Row [position] of [list], laid out as on a phone screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun startedClass(activity: FragmentActivity): String? = shadowOf(activity).nextStartedActivity?.component?.className
}
