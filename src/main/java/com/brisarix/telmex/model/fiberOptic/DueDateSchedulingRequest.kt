package com.brisarix.telmex.model.fiberOptic

/**
 * Every field is a non-null String, and the contact details appear twice, as contactX and
 * contactDataX.
 */
data class DueDateSchedulingRequest(
    val folioOrder: String,
    val library: String,
    val contactName: String,
    val phoneContact: String,
    val mobilePhoneContact: String,
    val emailContact: String,
    val scheduledDate: String,
    val scheduleTime: String,
    val idTime: String,
    val contactDataName: String,
    val contactDataPhone: String,
    val contactDataMobilePhone: String,
    val contactDataEmail: String
)
