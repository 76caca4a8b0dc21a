/*
 * Shows a form prefilled from the hosting activity's intent extras, checks the name, cell phone
 * and alternative mail as the user types, and on save asks the view model to send a two-factor
 * request. The text watchers are attached before the fields are filled, so prefilled values are
 * checked and styled at once. The email, cellPhone and alternativeMail fields keep the values
 * found at start, and they decide whether stored or edited values are sent and later passed to the
 * two-factor screen. The observer started in onCreate turns the view model's state into a progress
 * dialog, a navigation or an error message. A collapsible assistance panel offers a chat and a
 * phone call, the call gated by the CALL_PHONE runtime permission.
 */
package com.brisarix.telmex.ui.infinitummail.updateData

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.FragmentPersonalDataBinding
import com.microsoft.clarity.utils.containsDigits
import com.microsoft.clarity.utils.containsSpecialChars
import com.microsoft.clarity.utils.setOnSafeClick
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class PersonalDataFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws, which also holds for the observer
     * code, though that only runs once the fragment reaches STARTED, after the view exists.
     */
    private lateinit var binding: FragmentPersonalDataBinding

    /**
     * The view model is scoped to this fragment, so it is recreated when the fragment instance is
     * replaced, not merely when its view is.
     */
    private val viewModel: InfinitumMailUpdateDataViewModel by viewModels { InfinitumMailUpdateDataViewModel.factory }

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // On a grant, dialSupport runs again and now passes its permission check; on a denial
        // nothing happens.
        if (it) {
            dialSupport()
        }
    }

    /**
     * The account email from the extras. It is shown read-only in tvEmail and is sent unchanged
     * with every request.
     */
    private var email = ""

    /**
     * The cell phone found in the extras at start, or "" when absent; a non-empty value wins over
     * the edited field when sending.
     */
    private var cellPhone = ""

    /**
     * Same rule as cellPhone, for the alternative mail.
     */
    private var alternativeMail = ""

    override fun onViewReady() {
    }

    // Only touches the binding, failing if it has not been inflated yet
    private fun checkBinding() {
        with(binding) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in onCreateView so that a recreated view does not add a second
        // collector; repeatOnLifecycle pauses collection below STARTED.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonalDataBinding.inflate(inflater, container, false)
        // Listeners must be attached before populateFields: each setText then fires
        // afterTextChanged, so prefilled values get their helper text, stroke color and button
        // state.
        checkBinding()
        setUpListeners()
        populateFields()
        return binding.root
    }

    private fun dialSupport(){
        // ACTION_CALL places the call directly without the dialer's confirmation, which is why
        // CALL_PHONE must be held.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:800 555 0100")
        // If the permission is granted, the call starts. If not, the permission is requested,
        // also after an earlier denial.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CALL_PHONE
            )
                    == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(intent)
        } else {
            permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
        }
    }

    private fun populateFields(){
        // Reads the activity's intent, not fragment arguments; with no extras every field stays
        // empty and the stored values stay "".
        val bundle = requireActivity().intent.extras
        bundle?.let {
            binding.tvEmail.setText(bundle.getString("email"))
            // orEmpty turns a missing key into "", which is the empty test the save and navigation
            // branches rely on.
            email = bundle.getString("email").orEmpty()
            binding.etName.setText(bundle.getString("name"))
            binding.etCellPhone.setText(bundle.getString("cellPhone"))
            cellPhone = bundle.getString("cellPhone").orEmpty()
            binding.etAlternativeMail.setText(bundle.getString("alternativeMail"))
            alternativeMail = bundle.getString("alternativeMail").orEmpty()
        }
    }

    private fun openAssistance(){
        startAssistance("asistencia_app_infinitummail")
    }

    /**
     * Only checks that the fields are non-empty, not that they are valid; the save click validates
     * all three again before sending.
     */
    private fun areFieldsFilled(): Boolean {
        return (binding.etCellPhone.text.toString().isNotEmpty() &&
                binding.etName.text.toString().isNotEmpty() &&
                binding.etAlternativeMail.text.toString().isNotEmpty())
    }

    /**
     * Only the length is checked: "5512345678" passes, while "551234567" (9) and "55 1234 5678"
     * (12) fail.
     */
    private fun isValidPhone(phone: String): Boolean {
        return phone.length == 10
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * An empty name fails outright; otherwise the name fails whenever containsDigits or
     * containsSpecialChars reports true.
     */
    private fun isValidName(name: String): Boolean {
        return name.isNotEmpty() && !name.containsDigits() && !name.containsSpecialChars()
    }

    private fun setUpListeners(){
        // Toggles the panel and its arrow icon on each click.
        binding.rlExpandAssistance.setOnSafeClick {
            if (binding.llAssistance.visibility == View.VISIBLE)
            {
                binding.llAssistance.visibility = View.GONE
                binding.ivArrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.llAssistance.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
            // Posted so the scroll runs after the layout pass, when llAssistance.bottom reflects
            // the new visibility.
            binding.svContent.post {
                binding.svContent.smoothScrollTo(0, binding.llAssistance.bottom)
            }
        }
        binding.cvStartChat.setOnSafeClick {
            openAssistance()
        }
        binding.cvStartCall.setOnSafeClick {
            dialSupport()
        }
        binding.etCellPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // s is the whole field text. An invalid value shows the hint in the tomato color; a
            // valid one clears it and recomputes the save button from areFieldsFilled.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!isValidPhone(it.toString())){
                        binding.tilCellPhone.helperText = "Ingresa un celular a 10 dígitos"
                        binding.tilCellPhone.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    } else {
                        binding.tilCellPhone.helperText = ""
                        binding.tilCellPhone.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        binding.btnSaveData.isEnabled = areFieldsFilled()
                    }
                }
            }
        })
        binding.etAlternativeMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same flow as the cell phone watcher, using the email pattern check.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!isValidEmail(it.toString())){
                        binding.tilAlternativeMail.helperText = "Ingresa un correo válido"
                        binding.tilAlternativeMail.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    } else {
                        binding.tilAlternativeMail.helperText = ""
                        binding.tilAlternativeMail.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        binding.btnSaveData.isEnabled = areFieldsFilled()
                    }
                }
            }
        })
        // Unlike the other two watchers, this one resets the name field's style before and during
        // each edit, then afterTextChanged decides the final style.
        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.tilName.helperText = ""
                binding.tilName.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilName.helperText = ""
                binding.tilName.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!isValidName(it.toString())){
                        binding.tilName.helperText = "Registra tu nombre completo sin acentos, ñ o caracteres"
                        binding.tilName.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                    } else {
                        binding.tilName.helperText = ""
                        binding.tilName.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        binding.btnSaveData.isEnabled = areFieldsFilled()
                    }
                }
            }
        })
        // setOnSafeClick wraps the handler. If any field is invalid, nothing is sent and no
        // message is shown beyond the field hints.
        binding.btnSaveData.setOnSafeClick {
            if (isValidName(binding.etName.text.toString()) && isValidPhone(binding.etCellPhone.text.toString()) && isValidEmail(binding.etAlternativeMail.text.toString())){
                // Previously stored contact data is sent instead of the edited field when present
                if (alternativeMail.isEmpty() && cellPhone.isEmpty()){
                    viewModel.send2FA(
                        email,
                        binding.etCellPhone.text.toString(),
                        binding.etAlternativeMail.text.toString(),
                        "N",
                        "N"
                    )
                }
                if (alternativeMail.isEmpty() && cellPhone.isNotEmpty()){
                    viewModel.send2FA(
                        email,
                        cellPhone,
                        binding.etAlternativeMail.text.toString(),
                        "N",
                        "N"
                    )
                }
                if (alternativeMail.isNotEmpty() && cellPhone.isEmpty()){
                    viewModel.send2FA(
                        email,
                        binding.etCellPhone.text.toString(),
                        alternativeMail,
                        "N",
                        "N"
                    )
                }
                if (alternativeMail.isNotEmpty() && cellPhone.isNotEmpty()){
                    viewModel.send2FA(
                        email,
                        cellPhone,
                        alternativeMail,
                        "N",
                        "N"
                    )
                }
            }
        }
    }

    private fun setUpObservers(){
        // Tied to the fragment's lifecycle, not the view's, so a single collector survives view
        // recreation.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.twoFactorState.collect {
                    // States flagged isIgnored are skipped entirely, leaving the dialog and screen
                    // as they are.
                    if (!it.isIgnored) {
                        if (it.isLoading) {
                            progressDialog.show()
                        } else {
                            // Any finished state hides the dialog before the success or error
                            // handling.
                            progressDialog.hide()
                            if (it.isSuccess) {
                                // The same four branches as the save click pick which contact
                                // values are forwarded. The first four arguments mirror what was
                                // sent, and the last two are always the current edited phone and
                                // mail fields.
                                if (alternativeMail.isEmpty() && cellPhone.isEmpty()){
                                    findNavController().navigate(PersonalDataFragmentDirections.actionPersonalDataFragmentToPersonalData2FAFragment(
                                        email,
                                        binding.etName.text.toString(),
                                        binding.etCellPhone.text.toString(),
                                        binding.etAlternativeMail.text.toString(),
                                        binding.etCellPhone.text.toString(),
                                        binding.etAlternativeMail.text.toString()
                                    ))
                                }
                                if (alternativeMail.isEmpty() && cellPhone.isNotEmpty()){
                                    findNavController().navigate(PersonalDataFragmentDirections.actionPersonalDataFragmentToPersonalData2FAFragment(
                                        email,
                                        binding.etName.text.toString(),
                                        cellPhone,
                                        binding.etAlternativeMail.text.toString(),
                                        binding.etCellPhone.text.toString(),
                                        binding.etAlternativeMail.text.toString()
                                    ))
                                }
                                if (alternativeMail.isNotEmpty() && cellPhone.isEmpty()){
                                    findNavController().navigate(PersonalDataFragmentDirections.actionPersonalDataFragmentToPersonalData2FAFragment(
                                        email,
                                        binding.etName.text.toString(),
                                        binding.etCellPhone.text.toString(),
                                        alternativeMail,
                                        binding.etCellPhone.text.toString(),
                                        binding.etAlternativeMail.text.toString()
                                    ))
                                }
                                if (alternativeMail.isNotEmpty() && cellPhone.isNotEmpty()){
                                    findNavController().navigate(PersonalDataFragmentDirections.actionPersonalDataFragmentToPersonalData2FAFragment(
                                        email,
                                        binding.etName.text.toString(),
                                        cellPhone,
                                        alternativeMail,
                                        binding.etCellPhone.text.toString(),
                                        binding.etAlternativeMail.text.toString()
                                    ))
                                }
                            } else {
                                // A failure without a message hides the dialog and shows nothing
                                // else.
                                it.message?.let { it1 -> showError(it1) }
                            }
                        }
                    }
                }
            }
        }
    }
}
