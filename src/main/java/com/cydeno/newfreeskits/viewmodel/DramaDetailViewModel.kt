/*
 * The detail page's view model, adding nothing to the base view model.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application

class DramaDetailViewModel(app: Application) : BaseViewModel(app)
