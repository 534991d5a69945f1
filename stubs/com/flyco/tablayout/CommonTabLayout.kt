package com.flyco.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import tablayout.TabItem

/**
 * Stand-in for the tab bar: one entry a tab, its icon above its title, the current one in its
 * selected icon and colour. A tap on another tab selects it and tells the listener.
 */
class CommonTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var tabs: List<TabItem> = emptyList()
    private var listener: OnTabSelectListener? = null

    var currentTab = 0
        set(value) {
            field = value
            update()
        }

    fun setTabData(data: ArrayList<out TabItem>) {
        tabs = data
        removeAllViews()
        data.forEachIndexed { index, _ ->
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setOnClickListener {
                    if (index == currentTab) listener?.onTabReselect(index)
                    else {
                        currentTab = index
                        listener?.onTabSelect(index)
                    }
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        update()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun update() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == currentTab
            (getChildAt(index) as TextView).apply {
                text = tab.getTabTitle()
                setTextColor(if (selected) Color.parseColor("#E53935") else Color.parseColor("#616161"))
                setCompoundDrawablesWithIntrinsicBounds(
                    0, if (selected) tab.getTabSelectedIcon() else tab.getTabUnselectedIcon(), 0, 0
                )
            }
        }
    }
}
