/*
 * Singleton function with the factoryProducer shape that the AndroidX viewModels delegates accept.
 * Each call returns ValidateTelmexPhoneViewModel.factory.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.ViewModelProvider
import com.brisarix.telmex.ui.newSignUp.fragments.numberTelmexValidation.ValidateTelmexPhoneViewModel

internal object NumberValidationFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ValidateTelmexPhoneViewModel.factory
    }
}
