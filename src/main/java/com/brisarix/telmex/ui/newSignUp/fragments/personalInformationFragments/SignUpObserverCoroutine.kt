package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

/**
 * Suspends while every viewModel.state emission goes to a new SignUpResultCollector.
 */
internal suspend fun signUpObserverCoroutine(fragment: SignUpPersonalDataFragment) {
    fragment.viewModel.state.collect(SignUpResultCollector(fragment))
}
