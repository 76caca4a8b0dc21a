package com.brisarix.telmex.model.fiberOptic

data class DueDateReschedulingRequest (
    val phone: String,
    val folioOrder: String,
    val library: String,
    val contactName: String,
    val phoneContact: String,
    val mobilePhoneContact: String,
    val emailContact: String,
    val scheduledDate: String,
    val scheduleTime: String,
    val idTime: String,
    val previousScheduleId: String,
    val reasonId: String,
    val contactDataName: String,
    val contactDataPhone: String,
    val contactDataMobilePhone: String,
    val contactDataEmail: String
)
