/*
 * Sets the shared teenager-mode flag from the mode extra and closes at once, showing no view;
 * toPage starts it from any context.
 */
package com.cydeno.newfreeskits.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydeno.newfreeskits.app.TeenagerModeConfig

/** Turns teenager mode on (mode 1) or off (mode 2), then closes. */
class TeenagerModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any mode other than 1, including 2, turns the mode off, and a missing extra counts as 1,
        // so it turns the mode on.
        TeenagerModeConfig.isTeenagerModeOpen.value = intent.getIntExtra(MODE, MODE_ON) == MODE_ON
        finish()
    }

    companion object {
        private const val MODE = "mode"
        private const val MODE_ON = 1

        fun toPage(context: Context, mode: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the
            // application, start this page.
            context.startActivity(
                Intent(context, TeenagerModeActivity::class.java).putExtra(MODE, mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
