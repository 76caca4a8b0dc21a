package com.microsoft.clarity.utils

import com.microsoft.clarity.tj.f

/** The card number that a direct-debit token stands for (the backend sends it encrypted); null gives "". */
fun parseToken(token: String?): String = f.b(token)
