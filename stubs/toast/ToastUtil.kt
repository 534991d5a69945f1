package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Stand-in for the toast helper. */
object ToastUtil {
    fun show(fragment: Fragment, msg: String) {
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
