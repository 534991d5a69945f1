/*
 * Shared abstract base for list view models that adds nothing to AhzyListViewModel.
 */
package com.cydeno.newfreeskits.ui.base

import android.app.Application
import com.ahzy.common.module.base.AhzyListViewModel

abstract class MYBaseListViewModel<T : Any>(app: Application) : AhzyListViewModel<T>(app) {
}
