/*
 * Collects and checks the personal data for account sign-up. Prefilled phone and email from the
 * navigation arguments decide which inputs are shown. Live field validation decides whether the
 * create button is enabled. Pressing it either checks the missing contact data first or signs up
 * directly. Three fragment-scoped view models each expose a flow that is collected while the
 * fragment is started, and each collector receives the fragment itself. The fragment exposes
 * binding, args, request2FactorAuth and the two navigate methods to those collectors. binding only
 * exists after onCreateView, so anything touching views must run after it.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity
import com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA.TwoFactorAuthViewModel
import com.brisarix.telmex.ui.newSignUp.fragments.numberTelmexValidation.ValidateTelmexPhoneViewModel
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.navargs.PersonalDataArgs
import com.microsoft.clarity.utils.TextFormatter
import com.microsoft.clarity.utils.onSafeClick
import com.microsoft.clarity.validation.FieldValidator
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class SignUpPersonalDataFragment : BaseFragment() {

    /**
     * Assigned anew in each onCreateView; reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SignUpPersonalDataBinding

    /**
     * Empty phone or email strings here drive which inputs are visible, how isFormValid judges the
     * form, and which branch the create button and request2FactorAuth take.
     */
    internal val args: PersonalDataArgs by navArgs()

    /**
     * Each view model is scoped to this fragment through viewModels, so it survives configuration
     * changes but not the fragment's removal.
     */
    private val signUpViewModel: SignUpPersonalInfoViewModel by viewModels { SignUpPersonalInfoViewModel.Factory }
    private val validateTelmexViewModel: ValidateTelmexPhoneViewModel by viewModels { ValidateTelmexPhoneViewModel.Factory }
    private val twoFactorViewModel: TwoFactorAuthViewModel by viewModels { TwoFactorAuthViewModel.Factory }

    /**
     * Observers start here rather than in onCreateView, so they are registered once per fragment
     * instance and not once per recreated view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
        setUpBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SignUpPersonalDataBinding.inflate(inflater, container, false)

        // Listeners are attached to the new binding on every view creation, since views from an
        // earlier binding are discarded.
        setUpListeners()
        return binding.root
    }

    override fun bindViews() {

        binding.run {
            etNumber.setText(args.telmexPhone)
            etName.setText(args.businessName)
            etEmail.setText(args.email)
            etCell.setText(args.phone)

            // The password block is shown only for business lines, and the prefilled password is
            // kept only then; otherwise the field is cleared.
            cLContainerPassword.isVisible = args.isBusinessLine
            etPassword.setText(if (args.isBusinessLine) args.password else "")

            // Each pair of containers is mutually exclusive: the first is shown when the value is
            // already known, and the input layout is shown when it is missing.
            twmCLContainerEmail.isVisible = args.email.isNotEmpty()
            tilContainerEmail.isVisible = args.email.isEmpty()

            cLContainerCell.isVisible = args.phone.isNotEmpty()
            tilPhoneNumber.isVisible = args.phone.isEmpty()

            // The verification hint is visible whenever at least one of phone or email still has
            // to be entered.
            twmCLContainerBoth.isVisible = args.phone.isEmpty() || args.email.isEmpty()

            if (args.phone.isEmpty() && args.email.isEmpty()) {
                // Both values missing means both an e-mail and an SMS code will be needed, so the
                // phrase names both channels.
                val n = "recibirás un correo electrónico y un SMS con un código verificación"
                val texto = "Verifica que tus datos sean correctos, $n para continuar con la creación de tu cuenta."
                val spannable = listOf(n)
                // The inserted phrase is passed as the only substring to style inside the full
                // sentence.
                val styledText = TextFormatter.styleSubstrings(texto, spannable)
                txtTWhatsYourNumber.text = styledText
            } else {
                val phoneIsEmpty = args.phone.isEmpty()
                val txtNeedCode = if (phoneIsEmpty) "recibirás un SMS con un código verificación"
                else if (args.email.isEmpty()) "recibirás un correo electrónico con un código de verificación"
                else ""

                if (txtNeedCode.isEmpty()) {
                    // Phone and e-mail are both already known: no verification hint
                    txtTWhatsYourNumber.text = ""
                } else {
                    val text = "Verifica que tus datos sean correctos, $txtNeedCode para continuar con la creación de tu cuenta."
                    val spannable = listOf(txtNeedCode)
                    val styledText = TextFormatter.styleSubstrings(text, spannable)
                    txtTWhatsYourNumber.text = styledText
                }
            }

        }
    }

    private fun setUpListeners() {
        binding.apply {

            // The rule objects all receive the binding and the fragment. onValidationResult goes
            // through updateButtonState, which also resets the rule labels to charcoal grey.
            // onValidChange clears the password error.
            FieldValidator.validatePasswordField(
                tietPassword,
                repeatThreshold = 8,
                specialChars = "#%.+-_?",
                PasswordLengthRule(this, this@SignUpPersonalDataFragment),
                PasswordUpperRule(this, this@SignUpPersonalDataFragment),
                PasswordLowerRule(this, this@SignUpPersonalDataFragment),
                PasswordDigitRule(this, this@SignUpPersonalDataFragment),
                PasswordSymbolRule(this, this@SignUpPersonalDataFragment),
                PasswordSpaceRule(this, this@SignUpPersonalDataFragment),
                PasswordRepeatRule(this, this@SignUpPersonalDataFragment),
                PasswordSequenceRule(this, this@SignUpPersonalDataFragment),
                PasswordNameRule(this, this@SignUpPersonalDataFragment),
                PasswordEmailRule(this, this@SignUpPersonalDataFragment),
                PasswordCharsRule(this, this@SignUpPersonalDataFragment),
                onRuleChange = PasswordChangeWatcher(this, this@SignUpPersonalDataFragment),
                onValidationResult = {
                    updateButtonState()
                },
                onValidChange = {
                    updateCreateButton()
                    tilPasswordContainer.error = null
                },
                onTextChange = {
                    updateCreateButton()
                }
            )

            // The mismatch error is recomputed only when the confirmation text changes. Editing
            // the first password afterwards leaves the error as it was, although
            // updateCreateButton still recomputes the match.
            FieldValidator.validatePasswordField(
                tietPasswordConfirm,
                onValidationResult = {
                    updateCreateButton()
                    tilConfirmPasswordContainer.error = null
                },
                onValidChange = {
                    updateCreateButton()
                    tilConfirmPasswordContainer.error = null
                },
                onTextChange = { pass ->
                    updateCreateButton()
                    if (pass == tietPassword.text.toString()) tilConfirmPasswordContainer.error = null
                    else tilConfirmPasswordContainer.error = "Las contraseñas no coinciden"
                }
            )


            // The length 10 passed here matches the exact length that isFormValid requires for the
            // phone input.
            FieldValidator.validatePhoneField(
                tietPhoneNumber,
                tilPhoneNumber,
                10,
                onComplete = {
                    updateCreateButton()
                },
                onTextChange = {
                    updateCreateButton()
                }
            )

            // Every email change re-evaluates the create button; EmailChangeWatcher gets the
            // binding and the fragment.
            FieldValidator.validateEmailField(
                tietEmail,
                watcherInside = EmailChangeWatcher(binding, this@SignUpPersonalDataFragment),
                onEmailChange = {
                    updateCreateButton()
                    tilContainerEmail.error = "El correo no es válido"
                }
            )

            // Terms acceptance is one of the four conditions in updateCreateButton, so toggling
            // the checkbox re-evaluates the button.
            chkTyC.setOnCheckedChangeListener { _, _ -> updateCreateButton() }

            btnCreateAccount.onSafeClick {
                trackEvent(
                    eventName = "select_content",
                    screenName = "Registro nuevo",
                    itemCategory = "Registro nuevo",
                    itemName = "Registro nuevo",
                    contentType = "button_press",
                    itemId = "btn_crear_cuenta"
                )

                // Missing contact data is validated first; otherwise the account is created directly
                if (args.phone.isEmpty() && args.email.isNotEmpty()) {
                    // Phone missing and email known: the typed phone is sent with args.email, and
                    // the two trailing flags are false, true. The result arrives through the
                    // blacklist flow handled by ContactCheckCollector.
                    validateTelmexViewModel.validatePhoneAndBlackList(
                        args.telmexPhone,
                        tietPhoneNumber.text.toString(),
                        args.email,
                        false,
                        true
                    )
                } else if (args.email.isEmpty() && args.phone.isNotEmpty()) {
                    // Email missing and phone known: args.phone is sent with the typed email, and
                    // the flags are swapped to true, false.
                    validateTelmexViewModel.validatePhoneAndBlackList(
                        args.telmexPhone,
                        args.phone,
                        tietEmail.text.toString(),
                        true,
                        false
                    )
                } else if (args.email.isEmpty() && args.phone.isEmpty()) {
                    // Both missing: both typed values are sent and both flags are true.
                    validateTelmexViewModel.validatePhoneAndBlackList(
                        args.telmexPhone,
                        tietPhoneNumber.text.toString(),
                        tietEmail.text.toString(),
                        true,
                        true
                    )
                } else {
                    // This branch is reached only when phone and email were both prefilled, so the
                    // ifEmpty fallbacks yield the args values.
                    val email = args.email.ifEmpty { tietEmail.text.toString() }
                    val password = tietPassword.text.toString()
                    val phone = args.phone.ifEmpty { tietPhoneNumber.text.toString() }
                    // Non-business lines send an empty string here even if args.password is set.
                    val passwordToTelmex = args.password.takeIf { args.isBusinessLine } ?: ""

                    // The phone and email are positional arguments next to the literal "TRUE". The
                    // outcome comes back through state, which SignUpResultCollector collects.
                    signUpViewModel.signUp(
                        args.telmexPhone,
                        email,
                        password,
                        args.name,
                        args.lastName,
                        phone,
                        "TRUE",
                        passwordToTelmex,
                        args.activationType,
                        args.tokenValidator
                    )
                }
            }
            tvTermsAndConditions.onSafeClick {
                trackEvent(
                    eventName = "select_content",
                    screenName = "Registro nuevo",
                    itemCategory = "Registro nuevo",
                    itemName = "Registro nuevo",
                    contentType = "button_press",
                    itemId = "btn_terminos_y_condiciones"
                )

                // The terms document address is handed to DefaultWebViewActivity under the "url"
                // extra.
                val intent = Intent(context, DefaultWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://docs.google.com/gview?embedded=true&url=https://downloads.provider.example/pdf/TyC_App.pdf"
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Mirrors the create button's branching. A missing phone, or both values missing, requests a
     * code on the "REGISTRO-CEL" channel for the typed phone. Only a missing email uses
     * "REGISTRO-CORREO" with the typed email. With both prefilled nothing is requested.
     */
    internal fun request2FactorAuth() {
        if (args.phone.isEmpty() && args.email.isNotEmpty()) {
            twoFactorViewModel.request2FA(
                args.telmexPhone,
                "REGISTRO-CEL",
                binding.tietPhoneNumber.text.toString()
            )
        } else if (args.email.isEmpty() && args.phone.isNotEmpty()) {
            twoFactorViewModel.request2FA(
                args.telmexPhone,
                "REGISTRO-CORREO",
                binding.tietEmail.text.toString()
            )
        } else if (args.email.isEmpty() && args.phone.isEmpty()) {
            twoFactorViewModel.request2FA(
                args.telmexPhone,
                "REGISTRO-CEL",
                binding.tietPhoneNumber.text.toString()
            )
        }
    }

    private fun updateCreateButton() {
        val password = binding.tietPassword.text.toString()
        val confirm = binding.tietPasswordConfirm.text.toString()

        // Two empty fields do not count as matching, so an untouched form keeps the button
        // disabled.
        val passwordsMatch = password.isNotEmpty() && password == confirm
        val isPasswordValid = FieldValidator.isValidPassword(password)

        val isTyCAccepted = binding.chkTyC.isChecked
        val isFormValid = isFormValid()

        // All four conditions must hold. Example: matching valid passwords and a valid form with
        // the checkbox unchecked leaves the button disabled.
        binding.btnCreateAccount.isEnabled = passwordsMatch
                && isPasswordValid
                && isFormValid
                && isTyCAccepted
    }

    private fun isFormValid(): Boolean {

        // Only the character count is checked here; whether the characters are digits is left to
        // the field's own validation. Example: "55123" has length 5 and is invalid.
        val length = binding.tietPhoneNumber.text.toString().length
        val phoneIsValid = length == 10
        val emailIsValid = FieldValidator.isValidEmail(binding.tietEmail.text.toString())

        // Inputs are judged only for values that were not prefilled. With both prefilled the form
        // is valid whatever the hidden inputs contain.
        if (args.phone.isEmpty() && args.email.isEmpty()) {
            return emailIsValid && phoneIsValid
        } else if (args.phone.isEmpty()) {
            return phoneIsValid
        } else if (args.email.isEmpty()) {
            return emailIsValid
        }
        return true
    }

    /**
     * Internal so collectors can call it. All args fields are forwarded unchanged, followed by the
     * given telmexPhone and idTicket, a literal false and the email.
     */
    internal fun navigateToEmail2FA(
        telmexPhone: String,
        idTicket: String,
        email: String
    ) {
        // The telmexPhone parameter is passed separately from args.telmexPhone, so a caller can
        // pass a value different from the one in args.
        val action =
            PersonalDataFragmentDirections.actionSignUpPersonalDataFragmentToNewSignInEmail2FAFragment(
                args.isBusinessLine,
                args.activationType,
                args.tokenValidator,
                args.telmexPhone,
                args.businessName,
                args.name,
                args.lastName,
                args.password,
                telmexPhone,
                idTicket,
                false,
                email
            )
        findNavController().navigate(action)
    }

    /**
     * Same argument order as navigateToEmail2FA, with isSocial inserted before the email. isSocial
     * defaults to false when a caller omits it.
     */
    fun navigateToPhone2FA(
        telmexPhone: String,
        idTicket: String,
        email: String,
        isSocial: Boolean = false
    ) {
        val action =
            PersonalDataFragmentDirections.actionSignUpPersonalDataFragmentToNewSignInPhone2FAFragment(
                args.isBusinessLine,
                args.activationType,
                args.tokenValidator,
                args.telmexPhone,
                args.businessName,
                args.name,
                args.lastName,
                args.password,
                telmexPhone,
                idTicket,
                false,
                isSocial,
                email
            )
        findNavController().navigate(action)
    }

    private fun updateButtonState() {

        // Used as the password field's onValidationResult. It refreshes the button first and then
        // resets the rule labels' colours.
        updateCreateButton()
        setTextColorsCharcoal()

    }

    private fun setTextColorsCharcoal() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only run while it is.
        val colorCharcoalGrey =
            ContextCompat.getColor(
                requireActivity(),
                R.color.charcoal_grey
            )
        binding.apply {
            // Only these six rule labels are reset; labels for other rules keep whatever colour
            // their rule objects set.
            tvPasswordLengthRule.setTextColor(colorCharcoalGrey)
            tvPasswordUpperCaseRule.setTextColor(colorCharcoalGrey)
            tvPasswordLowerCaseRule.setTextColor(colorCharcoalGrey)
            tvPasswordNumberRule.setTextColor(colorCharcoalGrey)
            tvPasswordSpecialCharRule.setTextColor(colorCharcoalGrey)
            tvPasswordHasNoWhiteSpacesRule.setTextColor(colorCharcoalGrey)
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
            // restarts it on the next start. Collection is tied to the fragment's lifecycle, not
            // the view's.
            repeatOnLifecycle(Lifecycle.State.STARTED) { signUpViewModel.state.collect(SignUpResultCollector(this@SignUpPersonalDataFragment)) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { validateTelmexViewModel.blacklist.collect(ContactCheckCollector(this@SignUpPersonalDataFragment)) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { twoFactorViewModel.signInState.collect(ContactCodeCollector(this@SignUpPersonalDataFragment)) }
        }
    }

    private fun setUpBackPress() {
        // Registered against this fragment, this callback is active only while the fragment is
        // started and is removed when it is destroyed. Back restarts NewSignUpActivity with
        // CLEAR_TOP, which removes any activities above an existing instance instead of popping
        // this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is never disabled, so while the fragment is started the default
                // back behaviour does not run.
                override fun handleOnBackPressed() {
                    val intent = Intent(requireActivity(), NewSignUpActivity::class.java)
                    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        )
    }
}
