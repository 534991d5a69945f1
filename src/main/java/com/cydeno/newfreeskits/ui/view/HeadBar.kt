/*
 * A horizontal title bar that puts a back text ahead of its inflated children and finishes the
 * hosting activity when tapped.
 */
package com.cydeno.newfreeskits.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A page's title bar: a back control that closes the page, then the views it holds. */
class HeadBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Index 0 places the back control before the children from XML, which exist only once
        // inflation finishes.
        addView(TextView(context).apply {
            text = "‹ 返回"
            setPadding(0, 0, 24, 0)
            setOnClickListener {
                // Walks down the ContextWrapper layers until it finds an Activity; if there is
                // none, the tap does nothing.
                generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                    .filterIsInstance<Activity>().firstOrNull()?.finish()
            }
        }, 0)
    }
}
