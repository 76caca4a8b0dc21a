package com.microsoft.clarity.q2

import androidx.lifecycle.viewmodel.CreationExtras

/** androidx's `CreationExtras` (what a view model factory is created with) under its shortened name. */
typealias a = CreationExtras
