package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.brisarix.telmex.ui.newSignUp.utils.SignUpNavAction
import com.telmex.mitelmex.R

/**
 * Actions of the sign-up's personal data screen (SignUpPersonalDataFragment): to the phone or
 * e-mail code screen when a contact typed here must be verified, to the success screen, or to the
 * error screen. An object (not a Java class) because its callers pass named arguments.
 */
object PersonalDataFragmentDirections {

    @JvmStatic
    fun actionSignUpPersonalDataFragmentToNewSignInEmail2FAFragment(
        isBusinessLine: Boolean, activationType: String, tokenValidator: String,
        telmexPhone: String, lineOwnerName: String, name: String, lastName: String,
        businessName: String, phone: String, email: String, goToPersonalData: Boolean,
        password: String
    ): SignUpNavAction =
        SignUpNavAction(R.id.action_signUpPersonalDataFragment_to_newSignInEmail2FAFragment)
            .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                lineOwnerName, name, lastName, businessName, phone, email)
            .with("goToPersonalData", goToPersonalData)
            .with("password", password)

    @JvmStatic
    fun actionSignUpPersonalDataFragmentToNewSignInPhone2FAFragment(
        isBusinessLine: Boolean, activationType: String, tokenValidator: String,
        telmexPhone: String, lineOwnerName: String, name: String, lastName: String,
        businessName: String, phone: String, email: String, goToPersonalData: Boolean,
        emailVerification: Boolean, password: String
    ): SignUpNavAction =
        SignUpNavAction(R.id.action_signUpPersonalDataFragment_to_newSignInPhone2FAFragment)
            .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                lineOwnerName, name, lastName, businessName, phone, email)
            .with("goToPersonalData", goToPersonalData)
            .with("emailVerification", emailVerification)
            .with("password", password)

    @JvmStatic
    fun actionToRegisterSuccessFragment(isBusinessLine: Boolean, telmexPhone: String): SignUpNavAction =
        SignUpNavAction(R.id.action_signUpPersonalDataFragment_to_registerSuccessFragment)
            .with("isBusinessLine", isBusinessLine)
            .with("telmexPhone", telmexPhone)

    /** The error screen: isBtnRedirect is its warning icon, btnText its button. */
    @JvmStatic
    fun actionToErrorSignInFragment(
        isBtnRedirect: Boolean, errorTitle: String, errorDescription: String, btnText: String,
        goToStart: Boolean
    ): SignUpNavAction =
        SignUpNavAction(R.id.action_signUpPersonalDataFragment_to_errorSignInFragment)
            .withError(isBtnRedirect, errorTitle, errorDescription, btnText, goToStart)

    /** Same as [actionToErrorSignInFragment]. */
    @JvmStatic
    fun actionSignUpPersonalDataFragmentToErrorSignInFragment(
        useWarningIcon: Boolean, title: String, description: String, buttonText: String,
        goToStart: Boolean
    ): SignUpNavAction = actionToErrorSignInFragment(useWarningIcon, title, description, buttonText, goToStart)
}
