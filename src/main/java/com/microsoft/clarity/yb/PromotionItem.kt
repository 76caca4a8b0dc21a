package com.microsoft.clarity.yb

import com.microsoft.clarity.tj.f

/** A promotion's item code in clear (a value that doesn't decrypt is taken as sent). */
fun String.c(): String = f.b(this)
