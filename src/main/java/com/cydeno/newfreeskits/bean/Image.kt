/*
 * Parcelable holder for one integer, so it can be passed in a Bundle.
 */
package com.cydeno.newfreeskits.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val ImageA :Int
):Parcelable
