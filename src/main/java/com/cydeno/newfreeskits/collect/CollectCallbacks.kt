package com.cydeno.newfreeskits.collect

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.cydeno.newfreeskits.R
import com.cydeno.newfreeskits.data.db.CollectBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtil

/** A new entry was saved: says so and closes the page. */
class AddSuccessCallback(private val page: AddCollectFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(page, "添加成功")
        page.close()
    }
}

/** An entry was changed: says so and closes the page. */
class UpdateSuccessCallback(private val page: AddCollectFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(page, "修改成功")
        page.close()
    }
}

/** Saves [bean] as a new entry. */
class InsertCollectBlock(
    private val viewModel: AddCollectViewModel,
    private val bean: CollectBean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectDao.insert(bean)
}

/** Saves [bean] over the entry with its id. */
class UpdateCollectBlock(
    private val viewModel: AddCollectViewModel,
    private val bean: CollectBean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectDao.update(bean)
}

/** Runs [success] once the insert is done. */
class InsertSuccessBlock(private val success: AddSuccessCallback, completion: Continuation<*>?) :
    suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) = success()
}

/** Runs [success] once the update is done. */
class UpdateSuccessBlock(private val success: UpdateSuccessCallback, completion: Continuation<*>?) :
    suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) = success()
}

/** With the permission: picks a picture from the gallery, keeps it in picStr and shows it. */
class PermissionSuccessCallback(private val page: AddCollectFragment) : () -> Unit {
    override fun invoke() {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = page.requireActivity().activityResultRegistry
            .register(PICK_PICTURE, ActivityResultContracts.GetContent()) { uri: Uri? ->
                launcher?.unregister()
                if (uri != null) {
                    page.getViewModel().picStr.value = uri.toString()
                    Glide.with(page).load(uri).placeholder(R.drawable.default_image).into(page.e().ivPic)
                }
            }
        launcher.launch("image/*")
    }

    companion object {
        const val PICK_PICTURE = "pick_picture"
    }
}

/** Without the permission: says that no picture can be picked. */
class PermissionFailCallback(private val page: AddCollectFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(page, "未获得存储权限，无法选择图片")
    }
}
