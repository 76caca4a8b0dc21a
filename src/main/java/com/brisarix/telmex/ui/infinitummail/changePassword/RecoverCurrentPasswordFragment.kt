/*
 * Lets the user confirm the current password of an account taken from navigation arguments, or
 * move on without that check, before reaching the new-password screen. onCreateView assigns
 * binding first and then sets the label, the input handlers and the state observer, all of which
 * read it. The text watcher keeps b_3 enabled only while e holds text. The b_3 handler sends a()
 * and that text to passwordViewModel, whose validationState flow feeds handleState, which
 * navigates to the error or new-password screen. Other handlers dial a support number once
 * CALL_PHONE is granted, call A with a fixed key, or toggle j's visibility.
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
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.model.infinitummail.PasswordValidationBean
import com.microsoft.clarity.kd.x7
import com.microsoft.clarity.tj.d
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class RecoverCurrentPasswordFragment: com.microsoft.clarity.yd.a() {

    private lateinit var binding: x7

    /**
     * Despite its name, this value comes from the navigation arguments via navArgs, not from a
     * ViewModel provider, so it is only readable once the fragment has its arguments.
     */
    private val accountViewModel: com.microsoft.clarity.wf.m by navArgs()

    private val passwordViewModel: InfinitumMailChangePasswordViewModel by viewModels { InfinitumMailChangePasswordViewModel.factory }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A denial ends here with no call and no message.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            // El usuario concedió el permiso, proceder con la acción
            dialSupportNumber()
        }
    }

    override fun H() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the three setup calls, since each reads the lateinit binding and would
        // throw if it were still unassigned.
        binding =  x7.c(inflater, container, false)
        setUpAccountLabel()
        setUpListeners()
        setUpObservers()
        return binding.g()
    }

    private fun dialSupportNumber() {
        val intent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:555 010 0000")
        }

        // With the permission already held the call starts at once. Otherwise it is requested only
        // when no rationale is due. When a rationale is due, it is requested again as well.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // El permiso ya está concedido, proceder con la acción
            startActivity(intent)
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CALL_PHONE)) {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        } else {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun setUpListeners(){
        with(binding) {
            l.d(AssistanceToggleClick(this))
            d.d {
                openAssistanceChat()
            }
            c.d {
                dialSupportNumber()
            }
            k.d {
                // A non-empty c() jumps straight to the new-password screen with all four account
                // values, the same route a successful validation takes. An empty c() goes to the
                // change-password screen with only d().
                if(accountViewModel.c().isNotEmpty()){
                    findNavController()
                        .navigate(
                            RecoverCurrentPasswordFragmentDirections.actionRecoverCurrentPasswordFragmentToCreateNewPasswordFragment(
                                accountViewModel.d(),
                                accountViewModel.a(),
                                accountViewModel.c(),
                                accountViewModel.b()
                            )
                        )
                }else{
                    findNavController()
                        .navigate(
                            RecoverCurrentPasswordFragmentDirections.actionRecoverCurrentPasswordFragmentToChangePasswordFragment(
                                accountViewModel.d()
                            )
                        )
                }
            }
            e.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                    // No se necesita implementación aquí
                }
                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                    // No se necesita implementación aquí
                }
                // Every edit re-checks the text. For example, deleting the last character shows
                // the red hint and disables b_3, and typing one character clears the hint and
                // enables b_3 again.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if(!hasCurrentPassword()) {
                            m.helperText = "Ingresa tu contraseña actual"
                            m.setBoxStrokeColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato))
                            b_3.isEnabled = false
                        }else{
                            m.helperText = ""
                            m.setBoxStrokeColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1))
                            b_3.setEnabled(true)
                        }
                    }
                }
            })
            b_3.d {
                // Nothing is returned here. The outcome arrives later through validationState and
                // is handled by handleState.
                passwordViewModel.validatePassword(accountViewModel.a(), binding.e.text.toString())
            }
        }
    }

    private fun hasCurrentPassword(): Boolean {
        return binding.e.text.toString().isNotEmpty()
    }

    private fun setUpObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts as long as this view (coming back from the error screen makes a new
            // view with its own collector), is cancelled below STARTED and restarted on return, so
            // navigation is never attempted while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                passwordViewModel.validationState.collect { state ->
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: com.microsoft.clarity.sj.a<PasswordValidationBean>){
        when{
            // The branches are tested in order, so a wins over every other flag. For example, a
            // state with b and c both true only shows e_3 and never navigates.
            state.a -> {

            }
            //loadingState
            state.b -> { e_3.show() }
            //onError
            !state.c -> {
                e_3.hide()
                state.e?.let {
                    findNavController()
                        .navigate(
                            RecoverCurrentPasswordFragmentDirections.actionRecoverCurrentPasswordFragmentToErrorPasswordFragment(
                                accountViewModel.d(),
                                it
                            )
                        )
                }
            }
            //onSuccess
            state.c -> {
                e_3.hide()
                findNavController()
                    .navigate(
                        RecoverCurrentPasswordFragmentDirections.actionRecoverCurrentPasswordFragmentToCreateNewPasswordFragment(
                            accountViewModel.d(),
                            accountViewModel.a(),
                            accountViewModel.c(),
                            accountViewModel.b()
                        )
                    )
            }
        }
    }

    private fun openAssistanceChat(){
        A("asistencia_app_infinitummail")
    }

    /**
     * Any visibility other than VISIBLE, INVISIBLE included, counts as hidden, so the next
     * invocation makes j visible and swaps h to the up arrow.
     */
    private class AssistanceToggleClick(val binding: x7): () -> Unit {
        override fun invoke() {
            if (binding.j.visibility == View.VISIBLE) {
                binding.j.visibility = View.GONE
                binding.h.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.j.visibility = View.VISIBLE
                binding.h.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }
    }

    private fun setUpAccountLabel(){
        // Shows the same a() value that the b_3 handler sends for validation.
        binding.o.text = accountViewModel.a()
    }
}
