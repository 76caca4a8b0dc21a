/*
 * Supplies the Microsoft summary screen with the user's e-mail, after processing, and with the
 * product list built from summary entries, delegating both to a g0 repository. The companion
 * factory builds that repository from the Application found in CreationExtras and hands it to the
 * constructor. The ViewModel keeps no state of its own, so each call reads from the repository
 * again.
 */
package com.brisarix.telmex.ui.microsoft.summary

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.brisarix.telmex.model.sso.UserBean
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.yb.g0

class SummaryViewModel( private val repository: g0 ): ViewModel() {

    /**
     * Equality and hashing depend on email alone, so two instances with the same email, or both
     * null, are equal, and a null email hashes to 0.
     */
    class ConfigData(val email: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigData) return false
            if (email != other.email) return false
            return true
        }

        override fun hashCode(): Int = email?.hashCode() ?: 0
        override fun toString(): String = "ConfigData(email=$email)"
    }

    companion object {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no Application
                // under APPLICATION_KEY.
                val application: Application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val repository = g0(application.applicationContext)
                // The cast is unchecked and always yields a SummaryViewModel, so a request for any
                // other class fails only where the result is used.
                return SummaryViewModel(repository) as T
            }
        }
    }

    fun getConfigData(): ConfigData {
        val user: UserBean? = this.repository.g()
        // the user's e-mail, passed through f.a and then b.a; null when any step yields null
        val emailC = user?.email?.let { f.a(it) }?.let { com.microsoft.clarity.ch.b.a(it) }
        return ConfigData(emailC)
    }

    /**
     * This alias returns a new ConfigData built from the repository on every call.
     */
    fun getConfig() = getConfigData()

    fun getConfirmationProducts(summary: List<MicrosoftProductSummary>) = toProducts(summary)

    /**
     * The list comes straight from repository.D.
     */
    fun toProducts(summary: List<MicrosoftProductSummary>): List<MicrosoftProduct> {
        return this.repository.D(summary)
    }

}
