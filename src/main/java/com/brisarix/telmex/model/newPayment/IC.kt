package com.brisarix.telmex.model.newPayment

/**
 * The "ic" object of a CoDi QR code; the app reads none of its fields.
 */
class IC
