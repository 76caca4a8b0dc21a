package com.microsoft.clarity.util

/** The price of an offer with the service added to it. */
object PriceFormatter {
    /** The offer's price followed by the service's detail, e.g. ("$1,218", "Netflix") gives "$1,218 · Netflix". */
    fun combine(price: String, detail: String) = if (detail.isEmpty()) price else "$price · $detail"
}
