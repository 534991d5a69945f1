/*
 * Subclasses BaseViewModel with an empty release and no state of its own.
 */
package com.cydeno.newfreeskits.viewmodel

import android.app.Application

class DramaTextViewModel(app: Application) : BaseViewModel(app) {
    override fun release() {
    }
}
