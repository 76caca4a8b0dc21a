/*
 * Singleton function that yields SignUpPersonalInfoViewModel.factory whenever a ViewModel lookup
 * asks for a factory.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.ViewModelProvider

internal object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return SignUpPersonalInfoViewModel.factory
    }
}
