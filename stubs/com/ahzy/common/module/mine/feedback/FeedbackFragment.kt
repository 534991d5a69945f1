/*
 * Send ignores the typed text: it only shows a toast and finishes the host activity.
 */
package com.ahzy.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import toast.ToastUtil

/** Stand-in for the ahzy framework's feedback page: a text field and a send button. */
class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply { hint = "请输入您的意见" })
            addView(Button(context).apply {
                text = "提交"
                setOnClickListener {
                    ToastUtil.show(this@FeedbackFragment, "感谢您的反馈")
                    requireActivity().finish()
                }
            })
        }
    }
}
