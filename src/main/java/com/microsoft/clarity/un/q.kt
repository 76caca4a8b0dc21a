package com.microsoft.clarity.un

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's `MutableStateFlow` under its shortened name. */
typealias q<T> = MutableStateFlow<T>
