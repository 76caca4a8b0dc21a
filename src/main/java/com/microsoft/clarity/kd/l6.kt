package com.microsoft.clarity.kd

/** View binding of the Microsoft 365 error screen: the same error layout as the McAfee one. */
typealias l6 = h6
