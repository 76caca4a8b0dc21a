/*
 * Screen where the user types a new password twice and then requests a two-factor code before
 * moving on. Two text watchers color the input boxes and enable the continue button only when both
 * entries pass isPasswordValid and match. The button asks the view model to send the code. An
 * observer started in onCreate follows the view model's state, shows or hides the progress dialog
 * and, on success, navigates with the incoming navigation arguments plus the typed password. A
 * collapsible assistance panel offers chat or a phone call, and the call goes through a runtime
 * CALL_PHONE permission request.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.CreateNewPasswordBinding
import com.microsoft.clarity.extensions.ClickHelper
import com.microsoft.clarity.navigation.CreateNewPasswordFragmentArgs
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class CreateNewPasswordFragment : BaseFragment() {

    private lateinit var binding: CreateNewPasswordBinding
    private val viewModel: InfinitumMailChangePasswordViewModel by viewModels { InfinitumMailChangePasswordViewModel.factory }
    private val navArgs: CreateNewPasswordFragmentArgs by navArgs()

    private fun getArgs(): CreateNewPasswordFragmentArgs = navArgs

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment reaches STARTED, as the Activity Result API requires; launching it later from a
     * click is then allowed.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    /**
     * Only a grant does anything: dialSupportNumber runs again, rechecks the permission and now
     * starts the call. A denial leaves the screen unchanged.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            dialSupportNumber()
        }
    }

    private fun dialSupportNumber() {
        val supportNumber = "555 010 0199"
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$supportNumber")
        }
        // ACTION_CALL places the call directly and needs CALL_PHONE at runtime, so the grant is
        // checked on every tap before startActivity.
        val permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent)
        } else {
            // Ask for the permission, also after an earlier denial
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    override fun onInit() {}

    /**
     * Observers are set up here, once per fragment instance, rather than in onCreateView, so
     * recreating the view does not add a second collector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateNewPasswordBinding.inflate(inflater, container, false)

        setUpLayout()
        setUpListeners()
        return binding.root
    }

    private fun setUpLayout() {}

    private fun setUpObservers() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and is cancelled below
            // it. Because STARTED follows onCreateView, binding is already inflated when the
            // success branch reads etPassword.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.twoFactorState.collect {
                    // States that were already consumed are ignored
                    if (it.handled) return@collect
                    // While loading, the dialog stays up. Every other state hides it and then
                    // either navigates or, if a message is present, shows it as an error.
                    if (it.loading) progressDialog.show()
                    else{
                        progressDialog.hide()
                        if(it.success){
                            // The password is read from the field at the moment of success and
                            // passed to the next screen along with account, name, cellPhone and
                            // alternativeMail.
                            findNavController().navigate(CreateNewPasswordFragmentDirections.actionCreateNewPasswordFragmentToRecover2FAFragment(getArgs().account, getArgs().name, getArgs().cellPhone, getArgs().alternativeMail, binding.etPassword.text.toString()))
                        }
                        else it.message?.let { showError(it) }
                    }
                }
            }
        }
    }

    private fun setUpListeners() {
        ClickHelper.setOnClick(binding.btnContinue) {
            // This only sends the request; the outcome arrives through twoFactorState in
            // setUpObservers. The button can be tapped only if isFormValid held after the last
            // edit.
            viewModel.send2FA(getArgs().account, getArgs().cellPhone, getArgs().alternativeMail, "N", "N")
        }
        ClickHelper.setOnClick(binding.rlExpandAssistance) {
            // Each tap flips the panel and swaps the arrow, showing down while collapsed and up
            // while expanded.
            if (binding.assistanceContent.isVisible) {
                binding.assistanceContent.visibility = View.GONE
                binding.arrowIcon.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.assistanceContent.visibility = View.VISIBLE
                binding.arrowIcon.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }
        ClickHelper.setOnClick(binding.cvStartChat) { openChat() }
        ClickHelper.setOnClick(binding.cvStartCall) { dialSupportNumber() }


        // beforeTextChanged and onTextChanged reset the box to blue, and afterTextChanged then
        // sets the final color, so its choice is what remains after each edit.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    // An invalid password turns only its own box red and leaves the confirm field
                    // as it was; the confirmation is compared only once the password passes the
                    // rules.
                    if (!isPasswordValid(it.toString())) {
                        binding.tilPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    } else if (it.toString() != binding.etConfirmPassword.text.toString()) {
                        binding.tilConfirmPassword.helperText = "Las contraseñas no coinciden"
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    }
                    else if (it.toString() == binding.etConfirmPassword.text.toString() && isPasswordValid(binding.etPassword.text.toString())){
                        binding.tilConfirmPassword.helperText = ""
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                    } else{
                        binding.tilConfirmPassword.helperText = ""
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    }
                    // Recomputed after every edit of either field, so the button always reflects
                    // both current entries.
                    binding.btnContinue.isEnabled = isFormValid()
                }
            }
        })

        // Here the confirmation is compared first. Any mismatch shows the message, a match with a
        // valid entry clears it, and a match that fails the rules turns the box red without text,
        // for example "abcdefgh" in both fields.
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilConfirmPassword.helperText = ""
                binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilConfirmPassword.helperText = ""
                binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (it.toString() != binding.etPassword.text.toString()) {
                        binding.tilConfirmPassword.helperText = "Las contraseñas no coinciden"
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    }else if (it.toString() == binding.etPassword.text.toString() && isPasswordValid(binding.etConfirmPassword.text.toString())){
                        binding.tilConfirmPassword.helperText = ""
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                    } else{
                        binding.tilConfirmPassword.helperText = ""
                        binding.tilConfirmPassword.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    }
                    binding.btnContinue.isEnabled = isFormValid()
                }
            }
        })
    }

    private fun openChat() {
        // Delegates to the inherited openAssistance with a fixed key.
        openAssistance("asistencia_app_infinitummail")
    }

    private fun isFormValid(): Boolean {
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()

        // Both strings must pass the rules and be equal. "Abcdefg1" in both fields gives true,
        // while "Abcdefg1" and "Abcdefg2" give false.
        return isPasswordValid(password) && isPasswordValid(confirmPassword) && password == confirmPassword && confirmPassword.isNotEmpty() && password.isNotEmpty()
    }
    private fun isPasswordValid(password: String): Boolean {
        // Length must be 8 to 20, and the regex requires at least one uppercase letter, one
        // lowercase letter and one digit, allowing only letters, digits and ! # % *. "Abcdefg1"
        // passes, "abcdefg1" fails for lacking an uppercase letter, and "Abcdefg1$" fails on the
        // $. A 21-character entry fails on length, since the regex sets no upper bound.
        val hasValidLength = password.length in 8..20
        val isNotEmpty = password.isNotEmpty()
        val isValidFormat = password.matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[!#%*A-Za-z\\d]{8,}$".toRegex())

        return hasValidLength && isNotEmpty && isValidFormat
    }
}
