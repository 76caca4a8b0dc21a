package com.microsoft.clarity.gd

/** The price less a discount, e.g. "$1,218".i("$100") gives "$1,118". */
fun String.i(discount: String): String = j.money(j.amount(this).subtract(j.amount(discount)))
