/*
 * start passes the url and title as Navigator extras, which are read back as arguments; a missing
 * url throws.
 */
package com.ahzy.common.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.ahzy.base.util.Navigator

/** Stand-in for the ahzy framework's web page: a WebView showing the url it was opened with. */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().title = requireArguments().getString(TITLE)
        return WebView(requireContext()).apply { loadUrl(requireArguments().getString(URL)!!) }
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"

        fun start(fragment: Fragment, url: String, title: String) {
            Navigator.startFragment(Navigator(fragment).b(URL, url).b(TITLE, title), WebPageFragment::class.java)
        }
    }
}
