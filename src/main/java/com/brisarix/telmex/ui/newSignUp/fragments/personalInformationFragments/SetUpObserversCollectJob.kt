/*
 * Suspends while collecting the view model's twoFactorResponse flow, and hands each emitted value
 * to one TwoFactorResponseCollector bound to the fragment.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

internal class SetUpObserversCollectJob(private val fragment: SignUpPersonalDataFragment) {
    suspend fun collect() {
        fragment.viewModel.twoFactorResponse.collect(TwoFactorResponseCollector(fragment))
    }
}
