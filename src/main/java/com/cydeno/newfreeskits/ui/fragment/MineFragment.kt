/*
 * Builds the profile tab on the framework page base. After the base setup, it wires the binding to
 * this fragment and its view model and shows the history row. It reloads the watch history on each
 * resume. It is also a coroutine scope on the main thread, cancelled when the fragment is
 * destroyed.
 */
package com.cydeno.newfreeskits.ui.fragment

import android.os.Bundle
import android.view.View
import com.cydeno.newfreeskits.databinding.FragmentMineBinding
import com.cydeno.newfreeskits.ui.base.MYBaseFragment
import com.cydeno.newfreeskits.viewmodel.MineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The profile tab (个人中心): the user, the watch history and the settings rows that the binding handles. */
class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>(), CoroutineScope by MainScope() {
    private val viewModel: MineViewModel by viewModel()

    override fun l() = viewModel

    override fun h(view: View, savedInstanceState: Bundle?) {
        super.h(view, savedInstanceState)
        e().lifecycleOwner = viewLifecycleOwner
        e().setOnClickListener(this)
        e().setViewModel(viewModel)
        showHistory(e().historyList, viewModel.historyList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so dramas watched elsewhere show on return; nothing loads until
        // the drama SDK has started.
        loadHistory(viewModel.historyList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this scope, so none outlives the fragment.
        cancel()
    }
}
