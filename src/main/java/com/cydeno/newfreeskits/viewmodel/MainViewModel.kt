/*
 * The main page's view model, with only what the base provides.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application

class MainViewModel(app: Application) : BaseViewModel(app)
