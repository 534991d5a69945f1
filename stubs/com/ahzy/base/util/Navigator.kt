package com.ahzy.base.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Stand-in for the ahzy framework's navigator: starts an activity, or a fragment page in a plain
 * host activity, from a fragment or a context, with the extras put through [b] and the intent
 * [flags].
 */
class Navigator private constructor(private val context: Context, private val fragment: Fragment?) {
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment)
    constructor(context: Context) : this(context, null)

    var flags = 0
    private val extras = Bundle()

    /** Puts an extra: a Parcelable, or anything else as its text. */
    fun b(key: String, value: Any?): Navigator {
        if (value == null || value is Parcelable) extras.putParcelable(key, value as Parcelable?)
        else extras.putString(key, value.toString())
        return this
    }

    fun startActivity(cls: Class<*>, options: Bundle?) {
        val intent = Intent(context, cls).putExtras(extras).addFlags(flags)
        if (fragment == null && context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (fragment != null) fragment.startActivity(intent, options) else context.startActivity(intent, options)
    }

    companion object {
        const val FRAGMENT = "fragment"

        /** Opens [cls] in a [FragmentHostActivity], with the extras as its arguments. */
        fun startFragment(navigator: Navigator, cls: Class<out Fragment>) {
            navigator.b(FRAGMENT, cls.name).startActivity(FragmentHostActivity::class.java, null)
        }
    }
}

/** The plain page that holds a fragment opened by [Navigator.startFragment]. */
class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(Navigator.FRAGMENT)!!
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
    }
}
