/*
 * Splits the menu items for one platform into residential and business lists.
 */
package com.brisarix.telmex.model.servicesTelmexMenu

data class PlatformData(val residential: List<Item>, val business: List<Item>)
