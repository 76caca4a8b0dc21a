package com.microsoft.clarity.hj

import androidx.lifecycle.ViewModel
import com.microsoft.clarity.hd.e
import javax.inject.Inject

/** The business order confirmation's view model (shortened name): the account holder ([g]) and the line ([h]). */
class f @Inject constructor(private val repository: e) : ViewModel() {
    fun g() = repository.holder()
    fun h() = repository.line()
}
