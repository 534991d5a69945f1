/*
 * Holds one shared key string, isFirst, as a constant.
 */
package com.cydeno.newfreeskits.data.constant

object CommonConstants {

    const val IS_FIRST = "isFirst"
}
