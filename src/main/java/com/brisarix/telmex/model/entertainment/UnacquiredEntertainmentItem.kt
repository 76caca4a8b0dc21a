/*
 * Header display values for an item: optional color, background and size, plus a required drawable
 * icon.
 */
package com.brisarix.telmex.model.entertainment

import androidx.annotation.DrawableRes

data class UnacquiredEntertainmentItem(
        val headerColor:String?,
        val headerBackground: Int?,
        @DrawableRes val headerIcon:Int,
        val width:Int?,
        val height:Int?
)
