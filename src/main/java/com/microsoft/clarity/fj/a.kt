package com.microsoft.clarity.fj

import com.microsoft.clarity.hd.c

/** What the business offers list reports (shortened name): a streaming service picked ([a], "" when dropped), an offer picked ([b]) or dropped ([c]). */
interface a {
    fun a(v: String)
    fun b(offer: c)
    fun c()
}
