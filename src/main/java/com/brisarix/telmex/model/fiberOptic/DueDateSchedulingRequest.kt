package com.brisarix.telmex.model.fiberOptic

/**
 * Every field is a non-null String, and the contact details appear twice, under English-style
 * names (phoneContact, emailContact) and Spanish ones (telefonoContacto, email).
 */
data class DueDateSchedulingRequest(
    val contact: String,
    val contactLastname: String,
    val maternalLastname: String,
    val phoneContact: String,
    val phoneValidacion: String,
    val emailContact: String,
    val scheduledDate: String,
    val startTime: String,
    val intTime: String,
    val nombreCliente: String,
    val telefonoContacto: String,
    val telefonoValidacion: String,
    val email: String
)
