package com.brisarix.telmex.ui.infinitummail.forgotPassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.microsoft.clarity.kd.v5
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

/**
 * Fragmento inicial para el flujo de recuperación de contraseña de Infinitum Mail.
 * Su propósito es mostrar al usuario el correo alternativo vinculado a su cuenta y
 * permitirle decidir si desea recibir su contraseña en ese correo o si necesita
 * ponerse en contacto con soporte.
 */
class InfinitumMailForgotPasswordFragment : a() {

    private lateinit var binding: v5

    private val viewModel: InfinitumMailForgotPasswordViewModel by viewModels { InfinitumMailForgotPasswordViewModel.FACTORY }

    /**
     * Variables para almacenar información proporcionada por la actividad anterior.
     * [account] es el identificador del usuario.
     * [alternativeMail] es el correo secundario donde se enviará la contraseña.
     */
    private var account = ""
    private var name = ""
    private var alternativeMail = ""

    /**
     * Lanzador de permisos para la acción de llamar por teléfono.
     * Utiliza el contrato [ActivityResultContracts.RequestPermission] para solicitar
     * el permiso `CALL_PHONE` al usuario.
     * Al recibir la respuesta, delega el manejo del resultado a la función [onPermissionResult].
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers start in onCreate, so they are set up once per fragment instance rather than
        // once per view. Collection is active only while the fragment is at least STARTED and
        // stops when it drops below that.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = v5.c(inflater, container, false)
        readIntentExtras()
        // The extras must be read before this check. Without an alternative mail the screen goes
        // straight to the error destination, and no click listeners are attached.
        if(alternativeMail.isEmpty()){
            findNavController().navigate(ForgotPasswordFragmentDirections.toErrorSendedPassword(name.takeUnless { name.isEmpty() }.orEmpty()))
        }else{
            showAlternativeMail()
            setUpClickListeners()
        }
        return binding.g()
    }

    override fun H() {
    }


    /**
     * Extrae las variables enviadas a través del Intent de la actividad anterior.
     */
    private fun readIntentExtras() {
        // A missing key yields the text "null", not an empty string, because toString runs on the
        // nullable result. If there are no extras at all, the three fields keep their empty
        // defaults.
        requireActivity().intent.extras?.let { extras ->
            alternativeMail = extras.getString("alternativeMail").toString()
            name = extras.getString("name").toString()
            account = extras.getString("account").toString()
        }
    }

    /**
     * Muestra el correo alternativo en el TextView correspondiente de la interfaz de usuario.
     */
    private fun showAlternativeMail() {
        binding.l.text = v.b(alternativeMail)
    }

    /**
     * Configura los eventos de click para cada elemento interactivo del fragmento.
     * Invoca la lógica de recuperación usando la variable [account] y gestiona los botones de soporte.
     */
    private fun setUpClickListeners() {

        x.d(binding.b) {
            viewModel.recoverPassword(account)
        }

        x.d(binding.j) {
            // The section's visibility and the arrow icon change together, so the arrow always
            // reflects whether the section is shown.
            if (binding.i.visibility == View.VISIBLE) {
                binding.i.visibility = View.GONE
                binding.g.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.i.visibility = View.VISIBLE
                binding.g.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }
        x.d(binding.d) {
            openSupportChat()
        }

        x.d(binding.c) {
            callSupport()
        }
    }

    private fun openSupportChat() {
        A("asistencia_app_infinitummail")
    }

    /**
     * Recolecta el estado emitido por el [viewModel] para reaccionar a los cambios
     * en el proceso de recuperación.
     *
     * - Cuando hay carga, muestra un indicador de progreso.
     * - En caso de éxito, navega a una pantalla que confirma y notifica el correo
     *   enviado, pasando el [name].
     * - En caso de error, dirige al usuario a una pantalla de aviso con el [name].
     * - Ignora las actualizaciones cuando el estado está inactivo.
     */
    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.uiState.collect { state ->
                    if (state.a) return@collect

                    // While loading, the indicator stays up and no navigation happens. Once
                    // loading ends, success is checked before the error, so a state with both set
                    // goes to the success screen.
                    if (state.b) {
                        e.show()
                    } else {
                        e.hide()
                        if(state.c){
                            findNavController().navigate(ForgotPasswordFragmentDirections.toSuccessSendedPassword(name.takeUnless { name.isEmpty() }.orEmpty()))
                        }else if(state.e != null){
                            findNavController().navigate(ForgotPasswordFragmentDirections.toErrorSendedPassword(name.takeUnless { name.isEmpty() }.orEmpty()))
                        }
                    }
                }
            }
        }

    }

    /**
     * Verifica la concesión del permiso.
     * Se ejecuta al recibir la respuesta a la solicitud del permiso
     * "android.permission.CALL_PHONE"; si fue concedido, inicia la llamada.
     */
    private fun onPermissionResult(isGranted: Boolean){
        // A denial does nothing, and the user stays on this screen.
        if(isGranted){
            callSupport()
        }
    }

    /**
     * Inicia la llamada a soporte verificando el permiso "android.permission.CALL_PHONE".
     * Si no está concedido, lo solicita antes de iniciar un ACTION_CALL.
     */
    private fun callSupport() {
        val intentCall = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:800 555 0100")
        }

        // After a grant, the permission callback calls this method again, and this check then
        // passes. When the system asks for a rationale, the permission is requested again.
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startActivity(intentCall)
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),android.Manifest.permission.CALL_PHONE)) {
            permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
        } else {
            permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
        }
    }

}
