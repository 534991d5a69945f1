/*
 * Holds a single key name, backToMain, as a compile-time constant.
 */
package com.cydeno.newfreeskits.data.constant

object IntentConstants {

    const val backToMain = "backToMain"

}
