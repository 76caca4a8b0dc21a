package com.microsoft.clarity.model

/** A service a business package includes, as the detail screen names it. */
typealias Benefit = com.microsoft.clarity.hd.b
