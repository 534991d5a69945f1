package listener

import android.view.View

/** Stand-in for the ahzy framework's item click type of its list adapters. */
interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T)
}
