/*
 * Models one menu entry decoded by Gson; entries nest through childs, so a menu forms a tree of
 * items.
 */
package com.brisarix.telmex.model.servicesTelmexMenu

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName use their own names as JSON keys under Gson, and childs may be
 * null for an entry with no children.
 */
data class Item(
    val position: Int,
    val title: String,
    val description: String,
    @SerializedName("iconPath")
    val iconPath: String,
    @SerializedName("backgroundImage")
    val backgroundImage: String,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("actionOnClick")
    val actionOnClick: String,
    @SerializedName("customData")
    val customData: String,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("itemType")
    val itemType: String,
    val childs: List<Item>? = null
    )
