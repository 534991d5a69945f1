package bindingadapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The binding adapters that the app's bindings call. */
object ViewBindingAdapters {
    /** Shows the view, or hides it with [hidden] (View.GONE or View.INVISIBLE). */
    fun toggleVisibility(view: View, show: Boolean, hidden: Int) {
        view.visibility = if (show) View.VISIBLE else hidden
    }

    fun setVisible(view: View, show: Boolean) = toggleVisibility(view, show, View.GONE)

    fun showIf(view: View, show: Boolean) = setVisible(view, show)

    fun bindClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    fun setOnClick(view: View, action: Function0<Unit>?) = bindClick(view, action?.let { View.OnClickListener { it() } })

    fun setClick(view: View, action: Function0<Unit>?) = setOnClick(view, action)

    fun bindAction(view: View, action: Function0<Unit>?) = setOnClick(view, action)

    /** Shows the picture at [url], with [placeholder] while it loads or when there is none. */
    fun setDrawables(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        if (url.isNullOrEmpty()) view.setImageDrawable(placeholder)
        else Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }
}
