/*
 * Singleton function with the factoryProducer shape that the AndroidX viewModels delegates accept.
 * Each call returns TwoFactorAuthViewModel's companion factory.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.ViewModelProvider
import com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA.TwoFactorAuthViewModel

internal object TwoFactorFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return TwoFactorAuthViewModel.Companion.factory
    }
}
