/*
 * Parcelable group of two integers and three strings, so the group can be passed between screens
 * in a Bundle.
 */
package com.cydeno.newfreeskits.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageaAndText(
    val ImageA :Int,
    val TextA :String,
    val ImageB :Int,
    val TextB :String,
    val TextC :String,
):Parcelable
