package com.brisarix.telmex.ui.mcafee.success

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel de la pantalla de éxito de McAfee.
 *
 * Expone el teléfono del usuario y la bandera de tipo de plan necesarios
 * para rellenar las vistas.
 */
class McAfeeSuccessViewModel(private val repository: com.microsoft.clarity.jc.a) : ViewModel() {

    /** Número de telefono del usuario activo. */
    fun getPhone7(): String? = repository.f().phone

    /** Indica si el usuario tiene plan de negocio. */
    fun isBusinessPlan(): Boolean = repository.r()

    companion object {
        /** Fábrica que crea el ViewModel con su repositorio. */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory only serves McAfeeSuccessViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Throws IllegalStateException when the extras carry no Application.
                val app: Application = checkNotNull(extras[APPLICATION_KEY]) as Application
                // The repository gets the application context rather than an Activity.
                val repo = com.microsoft.clarity.jc.a(app.applicationContext)
                return McAfeeSuccessViewModel(repo) as T
            }
        }
    }
}
