package com.brisarix.telmex.ui.mcafee.success

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.mainview.MainActivity
import com.brisarix.telmex.ui.mcafee.utils.WebViewManagementMcAfee
import com.microsoft.clarity.kd.i6
import com.microsoft.clarity.rc.b
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Pantalla de éxito de McAfee.
 *
 * Muestra un resumen del producto recibido ([product]) con título,
 * número de dispositivos protegidos, precio y un botón hacia la
 * administración de licencias en [WebViewManagementMcAfee].
 *
 * La distribución del contenido varía según el tipo de producto:
 * - "SVAI2" — Antivirus, precio destacado.
 * - "SVAI3" — Seguridad Total, copy explicativo adicional, precio con prefijo.
 *
 * Intercepta el botón físico Atrás para navegar a [MainActivity].
 */
class McAfeeSuccessFragment : com.microsoft.clarity.yd.a() {

    private lateinit var binding: i6
    private lateinit var mcAfeeEventLogger: com.microsoft.clarity.ng.a
    override fun H() {
    }


    private val product: com.microsoft.clarity.ug.a by navArgs()
    private val viewModel: McAfeeSuccessViewModel by viewModels { McAfeeSuccessViewModel.factory }

    /** Vincula el layout del fragmento y crea el logger de eventos. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Content and handlers are bound before the root view is returned. Each onCreateView binds
        // them again and adds a back callback tied to the new view.
        binding = i6.c(layoutInflater)
        mcAfeeEventLogger = com.microsoft.clarity.ng.a(requireActivity())
        bindContent()
        bindManagementButton()
        registerBackHandler()
        return binding.g()
    }

    /**
     * Delega al binder específico según el tipo de producto
     * y muestra el teléfono del usuario.
     */
    private fun bindContent() {
        // Any other product code leaves the title, devices, price and button text at their layout
        // defaults. The phone is still set.
        when (product.a()) {
            "SVAI2" -> bindAntivirus()
            "SVAI3" -> bindTotalSecurity()
        }
        // With no phone, the text is set to null and shows nothing.
        binding.i.text = viewModel.getPhone7()?.let { f.a(it) }
    }

    /**
     * Rellena el layout para el plan **Antivirus** de McAfee.
     * El precio se muestra sin prefijo y con tipografía más grande.
     */
    private fun bindAntivirus() {
        binding.g.text = "Antivirus"
        // SVAI2 reads its JSON from v() and SVAI3 from w(). Both need "numberOfDevices" and
        // "price".
        val mcafee = b.i()
        val productJson = mcafee.v()
        try {
            val antivirus = JSONObject(productJson)
            // With "numberOfDevices" = "3" this reads "Protege hasta 3 PC o Mac".
            binding.f.text = "Protege hasta " + antivirus.getString("numberOfDevices") + " PC o Mac"
            val priceAntivirus = antivirus.getString("price")
            binding.h.text = priceAntivirus
            binding.h.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
            binding.h.setTypeface(null, Typeface.BOLD)
            binding.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            binding.b_3.text= "Administra tus dispositivos"

        } catch (e: JSONException) {
            println("Error parsing JSON: " + e.message)
        }
    }

    /**
     * Rellena el layout para el plan **Seguridad Total** de McAfee.
     * Incluye copy explicativo adicional y precio con prefijo "Por solo".
     */
    private fun bindTotalSecurity() {
        binding.g.text = "Seguridad Total"
        val mcafee = b.i()
        val productJson = mcafee.w()
        try {
            val total = JSONObject(productJson)
            binding.f.text = "Protege hasta " + total.getString("numberOfDevices") + " dispositivos móviles"
            val priceTotal: String = total.getString("price")
            // Unlike the Antivirus branch, the price goes through v.a before display.
            val priceFormatted = v.a(priceTotal, requireActivity())
            val priceWithPrefix = SpannableStringBuilder("Por solo ")
                .append(priceFormatted)
            binding.h.text = priceWithPrefix
            binding.h.setTypeface(null, Typeface.BOLD)
            binding.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.d.text = "Da clic en “Administra tus dispositivos” para descargar la licencia que te mantendrá protegido."
            // e is made visible only here. For SVAI2 it keeps its layout visibility.
            binding.e.visibility = View.VISIBLE
            binding.b_3.text="Administra tus dispositivos"
        } catch (e: JSONException) {
            println("Error parsing JSON: " + e.message)
        }
    }

    /**
     * Configura el botón "Administra tus dispositivos".
     *
     * Registra el evento McAfee antes de abrir
     * [WebViewManagementMcAfee], pasando el teléfono del usuario como extra.
     */
    private fun bindManagementButton() {
        x.d(binding.b_3) {
            val businessPlan = if(viewModel.isBusinessPlan())"McAfee Negocio" else "McAfee"
            // The event is logged before the activity starts. The label is "McAfee Negocio" when
            // isBusinessPlan() is true.
            mcAfeeEventLogger.a(businessPlan, "TUP_McAfee", "Btn_Admin_dispositivos")
            // Both product codes open the same activity with the same extra.
            if(product.a() == "SVAI2"){
                val intent = Intent(requireActivity(), WebViewManagementMcAfee::class.java)
                val phone = viewModel.getPhone7()
                // The extra is null when no phone is stored.
                intent.putExtra("phoneTelmex", phone?.let { f.b(it) })
                startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), WebViewManagementMcAfee::class.java)
                val phone = viewModel.getPhone7()
                intent.putExtra("phoneTelmex", phone?.let { f.b(it) })
                startActivity(intent)
            }
        }
    }

    /**
     * Registra un [OnBackPressedCallback] que redirige a [MainActivity]
     * con flags de limpieza de pila al presionar el botón físico Atrás.
     */
    private fun registerBackHandler() {
        // The fragment's view owns the callback, so it stays registered only while this view lives.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    // CLEAR_TOP finishes the activities above an existing MainActivity in the
                    // task, so Back does not return to this screen.
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    startActivity(intent)
                }
            },
        )
    }
}
