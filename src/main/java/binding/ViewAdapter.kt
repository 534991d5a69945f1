package binding

import android.view.View

/** The click adapter of the collect bindings. */
object ViewAdapter {
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
