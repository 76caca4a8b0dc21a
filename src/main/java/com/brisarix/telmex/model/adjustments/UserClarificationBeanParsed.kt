/*
 * Holds the same fields as UserClarificationsBean, except that dataClarification is a typed
 * DataClarification.
 */
package com.brisarix.telmex.model.adjustments

data class UserClarificationBeanParsed(
    val code: String,
    val description: String,
    val phone: String,
    val folioClarification : String,
    val dataClarification: DataClarification
)
