package com.microsoft.clarity.un

import kotlinx.coroutines.flow.StateFlow

/** kotlinx's `StateFlow` under its shortened name. */
typealias y<T> = StateFlow<T>
