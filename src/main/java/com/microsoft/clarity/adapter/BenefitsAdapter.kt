package com.microsoft.clarity.adapter

/** The list of a business package's services, as the detail screen names it. */
typealias BenefitsAdapter = com.microsoft.clarity.fj.g
