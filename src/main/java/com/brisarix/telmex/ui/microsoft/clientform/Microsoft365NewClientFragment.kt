/*
 * Runs a form for creating a new Microsoft 365 business client account. The form validates its
 * fields, asks a fragment-scoped view model to check the username and password, and reacts to the
 * result that view model emits. When the emitted state carries data 0, the form copies every field
 * into the activity-scoped Microsoft365ViewModel and navigates to the 2FA screen. Collectors are
 * started in onCreate, while watchers and the click handler are attached in onViewCreated. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.brisarix.telmex.ui.microsoft.clientform

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.ui.microsoft.Microsoft365ViewModel
import com.microsoft.clarity.kd.m6
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class Microsoft365NewClientFragment : com.microsoft.clarity.yd.a() {

    /**
     * Shared with the host activity, so the client data stored here stays available after this
     * fragment navigates away.
     */
    private val accountViewModel: Microsoft365ViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built through getFactory; it holds the validation flags and the
     * flows this screen collects.
     */
    private val clientViewModel: Microsoft365NewClientViewModel by viewModels { Microsoft365NewClientViewModel.getFactory() }

    private var _binding: m6? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because of
     * the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun H() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs only while the fragment is at least STARTED, which comes after
        // onViewCreated and ends before onDestroyView, so the handler finds the binding set.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientViewModel.isUsernameValid.collect { usernameValid ->
                    handleUsernameState(usernameValid)
                }
            }
        }

        // Emissions of submitClientData are routed to the same handler as isUsernameValid, so both
        // flows go through identical branching on state.data.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientViewModel.submitClientData.collect { submitClientData ->
                    handleUsernameState(submitClientData)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = m6.c(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding view references once the view is
        // destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        J("screen_view", "", "", "Microsoft_365_negocio_crear_cuenta", "", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The username field also gets UsernameClearWatcher further down, so each edit reaches
        // both watchers.
        binding.tietMs365NewAccountUsername.addTextChangedListener(UsernameWatcher(binding, this))

        binding.tietMs365NewAccountPassword.addTextChangedListener(PasswordWatcher(binding, this))

        val onNameChangesListener = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Recomputes the name-versus-password check over all three name fields and the
            // password. It runs when any of the three name fields changes, but not on edits to the
            // password field itself.
            override fun afterTextChanged(editable: Editable?) {
                val anyNameIssue = isFormValid()

                if (anyNameIssue) {
                    // For example, with name "Ana" and password "Ana2024", isFormValid returns
                    // false, so the text turns charcoal_grey.
                    binding.E.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.green)
                    )
                } else {
                    binding.E.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.charcoal_grey)
                    )
                }

                // This can only clear isPasswordValid, never set it: a passing check leaves the
                // flag unchanged, while a failing check forces it to false.
                clientViewModel.isPasswordValid = clientViewModel.isPasswordValid && anyNameIssue
            }
        }

        // One listener instance is shared by the three name fields, so a change in any of them
        // re-evaluates all of them together.
        binding.tietMs365NewAccountName.addTextChangedListener(onNameChangesListener)
        binding.tietMs365NewAccountFirstLastname.addTextChangedListener(onNameChangesListener)
        binding.tietMs365NewAccountSecondLastname.addTextChangedListener(onNameChangesListener)
        binding.tietMs365NewAccountName.addTextChangedListener(NameWatcher(binding))
        binding.tietMs365NewAccountFirstLastname.addTextChangedListener(FirstLastnameWatcher(binding))
        binding.tietMs365NewAccountSecondLastname.addTextChangedListener(SecondLastnameWatcher(binding))
        binding.tietMs365NewAccountMobilePhone.addTextChangedListener(MobilePhoneWatcher(binding))
        binding.tietMs365NewAccountEmail.addTextChangedListener(EmailWatcher(binding))
        binding.tietMs365NewAccountZipCode.addTextChangedListener(ZipCodeWatcher(binding))
        binding.tietMs365NewAccountUsername.addTextChangedListener(UsernameClearWatcher(binding))
        binding.tietMs365NewAccountPassword.addTextChangedListener(PasswordClearWatcher(binding))
        binding.tietMs365NewAccountConfirmPassword.addTextChangedListener(ConfirmPasswordWatcher(binding))

        // Calls J with the select_content event, then runs validateInputs. The username/password
        // request is sent only if every local field passes.
        binding.b.setOnClickListener { view ->
            J(
                "select_content",
                "Microsoft_365_negocio_crear_cuenta",
                "Microsoft_365_negocio_crear_cuenta",
                "Microsoft_365_negocio_crear_cuenta",
                "button_press",
                "btn_continuar"
            )

            val areInputValid = validateInputs()

            if (areInputValid) {
                // The username field's text is passed as the first argument. The result comes back
                // asynchronously through the collected flows, not from this call.
                val email: String = binding.tietMs365NewAccountUsername.text?.toString().orEmpty()
                val password: String = binding.tietMs365NewAccountPassword.text?.toString().orEmpty()
                clientViewModel.validateUsernameAndPassword(email, password)
            }
        }
    }

    // Reacts to the result of the username/password check: shows progress, errors, or submits the form
    private fun handleUsernameState(state: com.microsoft.clarity.sj.a<Int>) {
        // Only states whose a is false are processed; all other states are ignored and the state
        // is not reset.
        if (!state.a) {
            Log.d("MICROSOFT", "Collecting is username valid")
            if (state.b) {
                e.show()
            } else {
                e.hide()
            }
            if (state.c) {
                // A value not listed here changes nothing on screen; the state is still reset
                // below.
                when (state.data) {
                    0 -> {
                        // Data is stored in the shared view model before navigating, so it is
                        // already in place when the 2FA destination opens.
                        submitClientData()
                        findNavController().navigate(R.id.action_microsoft365NewClientFragment_to_microsoft2FAFragment)
                    }
                    R.string.ms_365_new_account_username_exists -> {
                        // state.data is used directly as a string resource id for the error text.
                        binding.tvMs365NewAccountUsernameError.setText(state.data)
                        binding.tvMs365NewAccountUsernameError.visibility = View.VISIBLE
                    }
                    R.string.ms_365_new_account_password_error -> {
                        binding.tvMs365NewAccountPasswordError.visibility = View.VISIBLE
                    }
                }
            }
            // Runs after every processed state, including the success branch that has already
            // navigated.
            clientViewModel.resetUsernameState()
        }
    }

    // The password must not contain the client's name or last names
    private fun isFormValid(): Boolean {
        val password: String = binding.tietMs365NewAccountPassword.text?.toString().orEmpty()
        val firstName: String = binding.tietMs365NewAccountName.text?.toString().orEmpty()
        val paternalLastname: String = binding.tietMs365NewAccountFirstLastname.text?.toString().orEmpty()
        val maternalLastname: String = binding.tietMs365NewAccountSecondLastname.text?.toString().orEmpty()

        // Both checks ignore case. For example, password "garcia123" with paternal last name
        // "Garcia" fails. An empty name field never causes a failure.
        val validPassword: Boolean = password.isNotEmpty()
        val differentPassword: Boolean = (firstName.isEmpty() || !password.contains(firstName, true))
                && (paternalLastname.isEmpty() || !password.contains(paternalLastname, true))
                && (maternalLastname.isEmpty() || !password.contains(maternalLastname, true))

        return validPassword && differentPassword
    }

    private fun submitClientData() {
        with(binding) {
            accountViewModel.setClientData(
                Microsoft365ViewModel.NewClientData(
                    tietMs365NewAccountName.text.toString(),
                    tietMs365NewAccountFirstLastname.text.toString(),
                    tietMs365NewAccountSecondLastname.text.toString(),
                    tietMs365NewAccountMobilePhone.text.toString(),
                    tietMs365NewAccountEmail.text.toString(),
                    tietMs365NewAccountZipCode.text.toString(),
                    tietMs365NewAccountUsername.text.toString(),
                    tietMs365NewAccountPassword.text.toString()
                )
            )
        }
    }

    /**
     * Checks the fields top to bottom and returns at the first failure. Only the failing field's
     * error is shown; error views below it keep whatever visibility they had before.
     */
    private fun validateInputs(): Boolean {
        with(binding) {
            if (tietMs365NewAccountName.text?.isEmpty() == true) {
                tvMs365NewAccountNameError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountNameError.visibility = View.GONE

            if (tietMs365NewAccountFirstLastname.text?.isEmpty() == true) {
                tvMs365NewAccountFirstLastnameError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountFirstLastnameError.visibility = View.GONE

            if (tietMs365NewAccountSecondLastname.text?.isEmpty() == true) {
                tvMs365NewAccountSecondLastnameError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountSecondLastnameError.visibility = View.GONE

            // Only length is checked, so "55123456" (8 characters) fails, while any text of 10 or
            // more characters passes.
            if ((tietMs365NewAccountMobilePhone.text?.length ?: 0) < 10) {
                tvMs365NewAccountMobilePhoneError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountMobilePhoneError.visibility = View.GONE

            val email = tietMs365NewAccountEmail.text
            // The text must be non-empty and accepted by com.microsoft.clarity.zg.b.a; otherwise
            // the email error is shown.
            if (email.isNullOrEmpty() || !com.microsoft.clarity.zg.b.a(email)) {
                tvMs365NewAccountEmailError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountEmailError.visibility = View.GONE

            // A zip code such as "0150" (4 characters) fails; 5 or more characters pass.
            if ((tietMs365NewAccountZipCode.text?.length ?: 0) < 5) {
                tvMs365NewAccountZipCodeError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountZipCodeError.visibility = View.GONE

            // The username error is driven by the view model's isSubmitEnabled flag, not by the
            // username text itself.
            if (!clientViewModel.isSubmitEnabled) {
                tvMs365NewAccountUsernameError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountUsernameError.visibility = View.GONE

            // Reflects the flag that PasswordWatcher and the name listener maintain, so it depends
            // on edits made earlier rather than on the current text alone.
            if (!clientViewModel.isPasswordValid) {
                tvMs365NewAccountPasswordError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountPasswordError.visibility = View.GONE

            // The confirmation must be non-empty and match the password exactly, including case.
            if (tietMs365NewAccountConfirmPassword.text.isNullOrEmpty()
                || tietMs365NewAccountConfirmPassword.text.toString() != tietMs365NewAccountPassword.text?.toString().orEmpty()) {
                tvMs365NewAccountConfirmPasswordError.visibility = View.VISIBLE
                return false
            }

            tvMs365NewAccountConfirmPasswordError.visibility = View.GONE

            return true
        }
    }
}
