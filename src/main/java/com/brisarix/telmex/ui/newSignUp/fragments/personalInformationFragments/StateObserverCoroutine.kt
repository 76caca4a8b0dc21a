/*
 * Suspends while forwarding each value of the view model's errors flow to a SignUpErrorCollector.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

internal class StateObserverCoroutine(private val fragment: SignUpPersonalDataFragment) {

    suspend fun collectErrors() {
        fragment.viewModel.errors.collect(SignUpErrorCollector(fragment))
    }

}
