/*
 * Shows the add/edit screen for one collected entry. The fragment arguments go through Koin to
 * AddCollectViewModel, which is then bound to the layout. When the arguments hold a CollectBean,
 * its picture, name and content are copied into the view model's LiveData, and the picture is
 * loaded with Glide.
 */
package com.cydeno.newfreeskits.collect

import android.Manifest
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.databinding.FragmentAddCollectBinding
import com.cydeno.newfreeskits.ui.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCollectFragment :
    MYBaseFragment<FragmentAddCollectBinding, AddCollectViewModel>() {
    override fun g(): Boolean {
        return false
    }


    /**
     * The arguments are handed to the view model's constructor, which reads the collectBean entry
     * from them.
     */
    private val viewModel by viewModel<AddCollectViewModel> { parametersOf(arguments) }

    override fun l(): AddCollectViewModel {
        return viewModel
    }

    val permissionList: List<String> =
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    override fun h(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.h(view, savedInstanceState)

        // Setting the page, view model and lifecycle owner lets the layout observe the LiveData
        // fields.
        e().page = this
        e().viewModel = viewModel
        e().lifecycleOwner = this

        // A null bean, as sent by the list's add button, leaves all three fields at their empty
        // defaults.
        viewModel.collectBean?.let {collectBean ->
            viewModel.picStr.value = collectBean.picStr
            viewModel.name.value = collectBean.name
            viewModel.content.value = collectBean.content
            Glide.with(requireContext())
                .load(collectBean.picStr)
                .placeholder(R.drawable.default_image)                  //当资源缺失时显示
                .into(e().ivPic)
        }


    }
}
