package com.microsoft.clarity.utils

/** A mobile number as the code screens show it (data.PhoneFormatter: "55 1234 5678"). */
object PhoneFormatter {

    fun formatCellPhone(phone: String): String = data.PhoneFormatter.format(phone)
}
