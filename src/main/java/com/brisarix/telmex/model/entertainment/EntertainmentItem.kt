/*
 * Holds header, text and status data for one entertainment entry, with no JSON mapping
 * annotations.
 */
package com.brisarix.telmex.model.entertainment

/**
 * The three status flags default to true, and width and height to null, so callers may omit them.
 */
data class EntertainmentItem(
    val headerColor: String?,
    val headerBackground: Int?,
    val headerIcon: Int,

    val itemTitle: String,
    val itemSubtitle: String?,
    val itemDescription: String,
    val itemNetflixDescription: String?,

    val status: String,
    val showStatus: Boolean,
    val isClaroVideo: Boolean,
    val showLinkedStatus: Boolean? = true,
    val showUnlinkedStatus: Boolean? = true,
    val showInProgressStatus: Boolean? = true,
    val width: Int? = null,
    val height: Int? = null,

)
