/*
 * Plain holder of sixteen strings, all required at construction. It has no @SerializedName
 * annotations, so under Gson's default naming policy each JSON key equals its property name.
 */
package com.brisarix.telmex.model.fiberOptic

data class DueDateReschedulingRequest (
    val cellularContact: String,
    val contact: String,
    val contactLastname: String,
    val maternalLastname: String,
    val phoneContact: String,
    val phoneValidacion: String,
    val emailContact: String,
    val dueDate: String,
    val startTime: String,
    val intTime: String,
    val orderId: String,
    val resourceId: String,
    val nombreCliente: String,
    val telefonoContacto: String,
    val telefonoValidacion: String,
    val email: String
)
