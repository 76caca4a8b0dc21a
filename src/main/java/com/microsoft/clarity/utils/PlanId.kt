package com.microsoft.clarity.utils

import com.microsoft.clarity.tj.f

/*
 * The id of a streaming plan as the entertainment screens compare it
 * (`com.microsoft.clarity.utils.toPlanId`).
 */

/**
 * The plan's code in clear (the backend may send it in its field encryption), without blanks and
 * in capitals: " dispr " gives "DISPR".
 */
fun String?.toPlanId(): String = f.b(this).trim().uppercase()
