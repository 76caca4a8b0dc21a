/*
 * Shows a landing screen that compares two products, identified by the codes SVAI2 and SVAI3, lets
 * the user switch between them, and opens a confirmation screen for a product not yet acquired.
 * onCreate builds the static feature, protection and FAQ lists, wires the click listeners and asks
 * the view model to load the products for the phone returned by getPhone6. Results come back
 * through the view model's state flow, which fills acquiredProducts and the two product
 * descriptions. acquiredProducts is the shared state read by activationStatus and hasProduct, so
 * the main button's label and the purchase guard reflect the last successful load. Device count,
 * price and button text come from JSON strings parsed in the two details methods, and onResume
 * reloads only when the phone has changed since the last load.
 */
package com.brisarix.telmex.ui.mcafee.landing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import com.brisarix.telmex.model.mcafee.ProductAcquired
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mcafee.confirmation.McAfeeConfirmationActivity
import com.microsoft.clarity.kd.q1
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.tj.f
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class McAfeeLandingActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything else touches views; every view access in this class,
     * including the toolbar title lookup, goes through it.
     */
    private lateinit var binding: q1
    /**
     * Created in onCreate before setUpListeners runs, because the click handlers call it with
     * three strings: a category, the screen name and an event name.
     */
    private lateinit var mcAfeeEventLogger: com.microsoft.clarity.ng.a
    /**
     * Product code the main button acts on and the value sent to the confirmation screen. It
     * starts at SVAI2 to match the antivirus features and details filled at launch, and only
     * selectProduct changes it.
     */
    private var selectedProduct = "SVAI2"
    /**
     * Sent along with selectedProduct to the confirmation screen. It stays empty until
     * handleAntivirusBean or selectProduct assigns one of the two descriptions below.
     */
    private var selectedProductName = ""

    /**
     * Product descriptions filled by handleAntivirusBean. When a response has no entry for a code,
     * the earlier value is kept, which is the empty string before the first successful load.
     */
    private var antivirusDescription = ""
    private var totalSecurityDescription = ""

    /**
     * Created lazily through the given factory on first access, which is the getPhone6 call in
     * onCreate.
     */
    private val viewModel: McAfeeLandingViewModel by viewModels {
        McAfeeLandingViewModel.factory
    }

    /**
     * Products of the last successful response, replaced as a whole by storeAcquired.
     * activationStatus and hasProduct search it, so it must be filled before the button state is
     * drawn.
     */
    private val acquiredProducts = ArrayList<ProductAcquired>()
    /**
     * Phone used for the most recent load request; onResume compares it with getPhone6 to decide
     * whether a new request is needed.
     */
    private var currentPhone: String = ""


    /**
     * Order matters here: the binding must exist before any view setup, the logger before
     * listeners can fire, and the observer is registered before the first load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content before any other method reads views from the
        // binding.
        binding = q1.c(layoutInflater)
        setContentView(binding.g())

        mcAfeeEventLogger = com.microsoft.clarity.ng.a(this)

        // Cached so onResume can tell whether the phone changed while this screen was in the
        // background.
        currentPhone = viewModel.getPhone6()!!

        // Runs first so the redirect happens as early as possible. finish() does not end onCreate,
        // so every step below still executes, including the load request.
        checkIvr()
        showAntivirusFeatures()
        showAntivirusProtection()
        showFaqs()
        setUpListeners()
        setUpToolbar()
        applyTitleFont()
        // The collector only starts once the activity reaches STARTED, which is after onCreate
        // returns, so states from the load below are seen through the flow and not through a
        // direct callback.
        setUpObservers()

        // The first request for this screen; its result arrives through setUpObservers.
        loadAntivirus()
    }

    override fun initView() {}

    /**
     * Installs the binding's toolbar as the action bar, makes its navigation icon close the
     * screen, and turns on the up arrow.
     */
    private fun setUpToolbar() {
        setSupportActionBar(binding.B)
        binding.B.setNavigationOnClickListener { finish() }

        val actionBar = supportActionBar
        actionBar?.apply {
            // Qualified with the activity so the activity's title is set, not the ActionBar
            // property that apply would otherwise resolve to.
            this@McAfeeLandingActivity.title = "Servicios Redalia"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Loads the font resource and applies it to the title view that getToolbarTitle returns for
     * the toolbar, after setUpToolbar has installed it.
     */
    fun applyTitleFont() {
        val typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
        getToolbarTitle(binding.B).typeface = typeface
    }

    /**
     * Reloads products only when the configured phone differs from the cached one. Example: the
     * screen loads for phone A, the user leaves, the configuration switches to B, and on return
     * currentPhone becomes B and a new request starts; returning with A unchanged sends nothing.
     */
    override fun onResume() {
        val configPhone = viewModel.getPhone6()!!

        if (currentPhone != configPhone) {
            currentPhone = viewModel.getPhone6()!!
            loadAntivirus()
        }

        super.onResume()
    }

    /**
     * Collects the view model's state while the activity is at least STARTED. repeatOnLifecycle
     * cancels collection on stop and starts it again on the next start, so states emitted while
     * stopped are not handled at that moment.
     */
    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { resource ->
                    if (!(resource.a)) {
                        if (resource.b) {
                            progressDialog.show()
                        } else {
                            progressDialog.hide()
                            if (resource.c) {
                                // Success path order: the descriptions and acquiredProducts must
                                // be updated before showAntivirusDetails, because that method
                                // reads acquiredProducts through activationStatus to set the
                                // button label and state.
                                val response = resource.f!!
                                handleAntivirusBean(response)
                                storeAcquired(response)
                                showAntivirusDetails()
                            } else {
                                // The error branch shows e only when it is non-null, so a null e
                                // simply hides the progress dialog and leaves the screen as it
                                // was.
                                resource.e?.let {
                                    showError(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Always reads the phone fresh from the view model rather than using currentPhone, then starts
     * the request whose states reach setUpObservers.
     */
    private fun loadAntivirus() {
        val phone = viewModel.getPhone6()!!
        viewModel.getAntivirus(phone)
    }

    // 2: not acquired, 1: acquired with status "S" (activation in process), 0: acquired
    private fun activationStatus(item: String): Int {
        // Each entry's item is passed through f.a before comparing it with the code, and the first
        // match wins if codes repeat.
        val product = acquiredProducts.firstOrNull { item == f.a(it.item) }
        if(product != null) {
            val active = f.a(product.statusActivation)
            // Trace: an entry for SVAI3 with statusActivation "S" gives 1; the same entry with any
            // other value gives 0; with no SVAI3 entry, or an empty list before the first load,
            // the result is 2.
            return if(active == "S") 1 else 0
        } else {
            return 2
        }
    }

    /**
     * True exactly when activationStatus would return 0 or 1, so an item whose activation is in
     * process also counts as owned.
     */
    private fun hasProduct(item: String): Boolean {
        return acquiredProducts.any { item == f.a(it.item) }
    }

    /**
     * Entries from the latest response replace what was already in the list, so lookups only
     * see the current account's products.
     */
    private fun storeAcquired(response: GetAntivirusBean) {
        acquiredProducts.clear()
        acquiredProducts.addAll(response.productsAcquired)
    }

    /**
     * For each of the two codes, the description comes from the acquired list first and falls back
     * to the available list. Example: SVAI2 missing from productsAcquired but present in
     * productsAvailable takes the available description; if SVAI2 is in neither list,
     * antivirusDescription keeps its previous value.
     */
    private fun handleAntivirusBean(response: GetAntivirusBean) {

        val antivirusAcquired = response.productsAcquired.firstOrNull { "SVAI2" ==  f.a(it.item) }
        val totalSecurityAcquired = response.productsAcquired.firstOrNull { "SVAI3" ==  f.a(it.item) }
        val antivirusAvailable = response.productsAvailable.firstOrNull { "SVAI2" ==  f.a(it.item) }
        val totalSecurityAvailable = response.productsAvailable.firstOrNull { "SVAI3" ==  f.a(it.item) }

        antivirusAcquired?.let {
            antivirusDescription = f.a(it.productDescription)
        } ?: run {
            antivirusAvailable?.let {
                antivirusDescription = f.a(it.productDescription)
            }
        }

        totalSecurityAcquired?.let {
            totalSecurityDescription = f.a(it.productDescription)
        } ?: run {
            totalSecurityAvailable?.let {
                totalSecurityDescription = f.a(it.productDescription)
            }
        }

        // Resets the name to the antivirus description on every successful load, whatever
        // selectedProduct currently holds.
        selectedProductName = antivirusDescription
    }

    /**
     * Switches the whole screen between the two products: button styles, visible section, details,
     * the stored selection and name, and the feature list.
     */
    private fun selectProduct(
        product: String,
        isAntivirus: Boolean) {

        // e and f are styled as selected together when isAntivirus is true and h and i when it is
        // false, so exactly one button of each pair looks selected.
        setButtonStyle(binding.e, isAntivirus)
        setButtonStyle(binding.h, !isAntivirus)
        setButtonStyle(binding.f, isAntivirus)
        setButtonStyle(binding.i, !isAntivirus)

        toggleSections(isAntivirus)
        // Redraws title, platforms, device count, price and the main button for the chosen
        // product, using the current acquiredProducts.
        showDetails(isAntivirus)

        selectedProduct = product

        // Any code other than SVAI2 takes the total security description; the listeners only pass
        // SVAI2 or SVAI3.
        selectedProductName = if (product == "SVAI2") {
            antivirusDescription
        } else {
            totalSecurityDescription
        }

        // For the antivirus, y is hidden and the included-features text switches to the antivirus
        // string; the other branch does the reverse and swaps in the longer feature list.
        if(isAntivirus) {
            showAntivirusFeatures()
            binding.y.visibility = View.GONE
            binding.F.text = getString(R.string.mcafee_details_antivirus_include_text)
        } else {
            binding.F.text = getString(R.string.mcafee_details_seg_include_text)
            showSecurityFeatures()
            binding.y.visibility = View.VISIBLE
        }
    }

    /**
     * When the view model reports a commercial activation, it stores the "ivrMcAfee" value through
     * savePhone, navigates home and closes this screen.
     */
    private fun checkIvr() {
        if(viewModel.isCommercialActivation()) {
            viewModel.savePhone("ivrMcAfee")
            goHome()
            finish()
        }
    }

    /**
     * A selected button gets the outlined shape and the primary color for its text; an unselected
     * one gets the rounded shape and black text.
     */
    private fun setButtonStyle(button: Button, isSelected: Boolean) {
        val borderColor = if (isSelected) R.color.mcafee_primary_color else R.color.black
        button.setBackgroundResource(
            if (isSelected) R.drawable.mcafee_outlined_rectangle_shape
            else R.drawable.mcafee_rounded_recatangle_shape
        )
        button.setTextColor(ContextCompat.getColor(this, borderColor))
    }

    private fun showDetails(isAntivirus: Boolean) {
        if (isAntivirus) {
            showAntivirusDetails()
        } else {
            showTotalSecurityDetails()
        }
    }

    /**
     * Shows the root view of p for the antivirus and of q otherwise, hiding the other one, so
     * exactly one of the two sections is visible.
     */
    private fun toggleSections(isAntivirus: Boolean) {
        if (isAntivirus) {
            binding.p.g().visibility = View.VISIBLE
            binding.q.g().visibility = View.GONE
        } else {
            binding.q.g().visibility = View.VISIBLE
            binding.p.g().visibility = View.GONE
        }
    }

    /**
     * Fills the details area for SVAI2. Title and platforms are fixed strings; device count, price
     * and the button text come from the JSON string that com.microsoft.clarity.rc.b.i().v()
     * returns.
     */
    private fun showAntivirusDetails() {
        binding.H.text = "Antivirus"
        binding.J.text = "Windows® | macOS®"

        // The string is parsed on every call, so a changed value shows up the next time details
        // are drawn.
        val jsonResponse = com.microsoft.clarity.rc.b.i().v()

        try {
            val jsonObject = JSONObject(jsonResponse)
            // getString throws JSONException when a key is absent, so any text already set above
            // stays while later fields keep their previous values.
            binding.G.text = "${jsonObject.getString("numberOfDevices")} dispositivos"
            binding.I.text = jsonObject.getString("price")
            // Status 0 shows the acquired label and status 1 the in-process label, both disabled
            // and at half opacity; status 2 shows the JSON button text, enabled at full opacity.
            // No other value is possible, so the when needs no else branch.
            when(activationStatus("SVAI2")) {
                0 -> {
                    binding.g.text = "Adquirido"
                    binding.g.isEnabled = false
                    binding.g.alpha = 0.5f
                }
                1 -> {
                    binding.g.text = "Activación en proceso"
                    binding.g.alpha = 0.5f
                    binding.g.isEnabled = false
                }
                2 -> {
                    binding.g.text = jsonObject.getString("buttonText")
                    binding.g.isEnabled = true
                    binding.g.alpha = 1f
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
    }

    /**
     * Same steps as showAntivirusDetails, for SVAI3, reading the JSON from w() instead of v().
     */
    private fun showTotalSecurityDetails() {
        binding.H.text = "Seguridad Total"
        binding.J.text = "Windows® | macOS® | Android™ | iOS®"

        val jsonResponse = com.microsoft.clarity.rc.b.i().w()

        try {
            val jsonObject = JSONObject(jsonResponse)
            binding.G.text = "${jsonObject.getString("numberOfDevices")} dispositivos"
            binding.I.text = jsonObject.getString("price")
            when(activationStatus("SVAI3")) {
                0 -> {
                    binding.g.text = "Adquirido"
                    binding.g.isEnabled = false
                    binding.g.alpha = 0.5f
                }
                1 -> {
                    binding.g.text = "Activación en proceso"
                    binding.g.alpha = 0.5f
                    binding.g.isEnabled = false
                }
                2 -> {
                    binding.g.text = jsonObject.getString("buttonText")
                    binding.g.isEnabled = true
                    binding.g.alpha = 1f
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
    }

    /**
     * Rebuilds the feature list for the antivirus. Each title and description pair is passed with
     * this and null to com.microsoft.clarity.qg.b, and the result is added to u in list order.
     */
    private fun showAntivirusFeatures() {
        // Clearing first keeps repeated product switches from stacking the two lists on top of
        // each other.
        binding.u.removeAllViews()
        val features = listOf(
            "Firewall" to "Protege el firewall y evita que los hackers accedan a tu red doméstica",
            "Administrador de contraseñas" to "Almacena y administra todas las contraseñas en línea de manera segura en un único sitio",
            "Destructor de archivos" to "Elimina por completo los archivos confidenciales para asegurar de que no quede ningún rastro",
            "Expertos en seguridad en línea" to "Obtén asistencia técnica y tranquilidad gracias a nuestro equipo y nuestra base de conocimientos de soporte especializados",
            "Nivel de protección" to "Conoce el nivel de tu seguridad en línea y soluciona cualquier punto débil con facilidad"
        )

        features.forEach { (title, description) ->
            val featureItem = com.microsoft.clarity.qg.b(this, null, title, description)
            binding.u.addView(featureItem)
        }
    }

    /**
     * Same approach as showAntivirusFeatures, with the longer list for the second product, also
     * cleared before it is filled.
     */
    private fun showSecurityFeatures() {
        binding.u.removeAllViews()
        val features = listOf(
            "Firewall" to "Protege el firewall y evita que los hackers accedan a tu red doméstica",
            "Administrador de contraseñas" to "Almacena y administra todas las contraseñas en línea de manera segura en un único sitio",
            "Destructor de archivos" to "Elimina por completo los archivos confidenciales para asegurar de que no quede ningún rastro",
            "Supervisión de identidad" to "Monitorea hasta 10 direcciones de correo electrónico",
            "Expertos en seguridad en línea" to "Obtén asistencia técnica y tranquilidad gracias a nuestro equipo y nuestra base de conocimientos de soporte especializados",
            "Nivel de protección" to "Conoce el nivel de tu seguridad en línea y soluciona cualquier punto débil con facilidad",
            "VPN Segura (5 licencias)" to "Protege tus datos personales y tu ubicación de miradas maliciosas y accede de forma segura a redes Wi-Fi públicas",
            "Compatibilidad multiplataforma" to "Protege tu dispositivo compatible con Windows, Mac OS, iOS y Android",
            "Controles parentales" to "Protege todo el hogar con una única suscripción: ten la certeza de que los niños están a salvo en línea"
        )

        features.forEach { (title, description) ->
            val featureItem = com.microsoft.clarity.qg.b(this, null, title, description)
            binding.u.addView(featureItem)
        }
    }

    /**
     * Fills x with the antivirus protection entries; the s listener calls it again, so it clears x
     * before adding.
     */
    private fun showAntivirusProtection() {
        binding.x.removeAllViews()
        val features = listOf(
            "Protección en tiempo real" to "Con nuestro análisis de seguridad de un toque, verificaremos y protegeremos las fotos, los contenidos audiovisuales y los archivos de tu dispositivo contra malware, virus y otras amenazas.",
            "Protección de identidad" to "Buscaremos tu información personal en una base de datos de la Dark Web y te haremos saber si encontramos algo. Si encontramos que tu información personal ha sido filtrada, te mostraremos como protegerte.",
            "VPN" to "Cuando envías información personal a una aplicación o sitio, la cifraremos para que sea ilegible para todos menos para ti. Puedes tomar el control en cualquier momento que busques seguridad y privacidad adicionales mientras realizas operaciones bancarias, compras y navegas.",
            "Análisis de WiFi" to "Comprueba si tu Wi-Fi es segura, analizando la red Wi-Fi para que tu información personal no esté expuesta a los hackers.",
            "Navegación segura" to "Bloquea los sitios web maliciosos y evita que los hackers roben información personal valiosa."
        )

        features.forEach { (title, description) ->
            val featureItem = com.microsoft.clarity.qg.b(this, null, title, description)
            binding.x.addView(featureItem)
        }
    }

    /**
     * Counterpart of showAntivirusProtection for the w listener; it replaces x's children with a
     * list whose first entry differs.
     */
    private fun showSecurityProtection() {
        binding.x.removeAllViews()
        val features = listOf(
            "Análisis del sistema" to "Con nuestro análisis de sistema, se verificará que las últimas actualizaciones no tengan algún tipo de amenaza digital que comprometa tu equipo.",
            "Protección de identidad" to "Buscaremos tu información personal en una base de datos de la Dark Web y te haremos saber si encontramos algo. Si encontramos que tu información personal ha sido filtrada, te mostraremos como protegerte.",
            "VPN" to "Cuando envías información personal a una aplicación o sitio, la cifraremos para que sea ilegible para todos menos para ti. Puedes tomar el control en cualquier momento que busques seguridad y privacidad adicionales mientras realizas operaciones bancarias, compras y navegas.",
            "Análisis de WiFi" to "Comprueba si tu Wi-Fi es segura, analizando la red Wi-Fi para que tu información personal no esté expuesta a los hackers.",
            "Navegación segura" to "Bloquea los sitios web maliciosos y evita que los hackers roben información personal valiosa."
        )

        features.forEach { (title, description) ->
            val featureItem = com.microsoft.clarity.qg.b(this, null, title, description)
            binding.x.addView(featureItem)
        }
    }

    /**
     * Builds the question and answer list once. Unlike the feature methods, it does not clear v
     * first, which works because onCreate is its only caller.
     */
    private fun showFaqs() {
        val faqs = listOf(
            "¿Por qué dice que me ahorro $649 en el Antivirus?" to "McAfee ofrece este mismo producto en otras tiendas de retail tanto físicas como en línea. Sin embargo, Redalia preocupado por la seguridad de nuestros clientes Infinitum, logró una alianza importante para que puedas disfrutar de un producto de calidad sin costo incluido en tu paquete Infinitum o un producto premium como Seguridad total a un precio preferencial.",
            "¿Cuáles son los requerimientos técnicos mínimos para instalar Antivirus en mi equipo o dispositivo?" to "Los requerimientos técnicos mínimos son:\n" +
                    "Sistema operativo\n\n" +
                    "   •  Microsoft Windows 11, 10, 8.1 completamente parcheados (de 32 y 64 bits). Windows Enterprise no es compatible. \n" +
                    "   •  Compilación 4.11.1 o posteriores: macOS 10.15 y posteriores.\n" +
                    "   •  Compilación 4.9.1: macOS 10.12 - 10.14\n" +
                    "   •  Tablets y smartphones con Google Android 8 o posterior.\n" +
                    "   •  Apple iOS 13 o posterior.\n" +
                    "   •  ChromeOS 102.0.5005 y posterior.\n\n" +
                    "Hardware\n\n" +
                    "   •  2 GB de RAM\n" +
                    "   •  1.3 GB de espacio libre en el disco duro\n" +
                    "   •  Procesador de 1 GHz. Arquitectura para Windows: x64, x86. Arquitectura para Mac: x64, x86, ARM64 (requiere Rosetta II)\n\n" +
                    "Navegadores compatibles\n\n" +
                    "   •  Firefox.\n" +
                    "   •  Google Chrome.\n" +
                    "   •  Safari (MacOS y iOS únicamente).\n" +
                    "   •  Microsoft Edge (basado en Chromium)\n\n" +
                    "Se requiere conexión a Internet\n\n" +
                    "   •  Se recomienda una conexión de alta velocidad\n",
            "¿Qué es un virus para los equipos de cómputo?" to "Los Virus cibernéticos o programas maliciosos son una peligrosa clase de programas invasivos que actúan sigilosamente en tu \n" +
                    "ordenador. Vigilan y registran tus actividades, lo que supone una amenaza importante para tu privacidad, seguridad e identidad \n" +
                    "digitales . Los programas espía pueden conducir al robo de identidad si tus datos personales o financieros caen en las manos \n" +
                    "equivocadas. \n" +
                    "Hay muchos tipos de programas maliciosos, que hacen su trabajo de diferentes maneras. Pueden incluir virus, gusanos, \n" +
                    "troyanos, spyware, adware, ransomware y más.  Algunas formas comunes en que las PC con Windows, Mac, tabletas y teléfonos \n" +
                    "inteligentes pueden infectarse incluyen: \n" +
                    "       •  Correos electrónicos de phishing y malspam \n" +
                    "       •  Compartir entre pares (intercambio P2P) y torrents \n" +
                    "       •  Sitios web falsificados de marcas y organizaciones conocidas \n" +
                    "       •  Dispositivos de almacenamiento externo, como unidades USB  \n" +
                    "       •  Software comprometido \n" +
                    "       •  Adware, incluidos los anuncios emergentes \n" +
                    "       •  Aplicaciones móviles falsas \n" +
                    "Puedes obtener software de antivirus como parte de los servicios de Seguridad de Redalia.\n",
            "¿Por qué tener un antivirus?" to "Cada 11 segundos se crea un sitio falso (Phishing) y cada día se registran +500,000 ataques de virus, \n" +
                    "es decir, 6 virus por segundo.\n" +
                    "Un virus o malware, puede llegar por diferentes medios, los métodos más comunes de infección de PC Windows son:  \n" +
                    "       •  Phishing y correos electrónicos maliciosos \n" +
                    "       •  Intercambio entre pares (P2P) y torrents \n" +
                    "       •  Sitios Web falsos de marcas y organizaciones conocidas \n" +
                    "       •  Dispositivos de almacenamiento externo, como las unidades USB \n" +
                    "       •  Software atacado \n" +
                    "       •  Adware, lo que incluye los anuncios de ventanas emergentes \n" +
                    "El virus o malware puede afectarte de muchas maneras. Por ejemplo, este software malicioso permite a los hackers robar tu \n" +
                    "información privada, descubrir contraseñas, causar problemas financieros a ti o a tu empresa, eliminar archivos e inutilizar tu \n" +
                    "dispositivo. \n" +
                    "El malware también puede trasladarse de tu ordenador a otros dispositivos, por lo que podrías infectar, sin saberlo, a amigos, \n" +
                    "familiares y compañeros de trabajo, además podría ocupar toda la memoria de tu ordenador y hacer que las operaciones se \n" +
                    "lleven a cabo a un ritmo muy lento, entre otras cosas. \n" +
                    "Por este motivo te recomendamos tener un antivirus, es un software que se instala en tu equipo de cómputo (también disponible \n" +
                    "para dispositivos móviles) y su trabajo es protegerte de los diferentes ataques de virus buscándolos en tu equipo y eliminándolos. \n" +
                    "Por este motivo te recomendamos tener un antivirus, es un software que se instala en tu equipo de cómputo (también disponible \n" +
                    "para dispositivos móviles) y su trabajo es protegerte de los diferentes ataques de virus buscándolos en tu equipo y eliminándolos.",
            "¿Cómo activo antivirus McAfee?" to "   •  Ingresa a redalia.example/antivirus \n" +
                    "   •  Escoge la protección que más te convenga (Antivirus o Seguridad total). \n" +
                    "   •  Ingresa tu usuario “Mi Redalia” y contraseña. \n" +
                    "   •  Realiza la descarga del software en tu equipo o dispositivo. \n" +
                    "   •  Instálalo siguiendo los pasos que aparecen en tu pantalla. \n \n" +
                    "¡Listo! Disfruta tu Vida Digital. ",
            "¿Si tengo otro antivirus instalado en mi computadora puedo instalar Antivirus o Seguridad Total McAfee?" to "Es necesario que desinstales el antivirus anterior. Puedes hacerlo con cualquiera de estas dos opciones: \n" +
                    "   •  McAfee reconoce otro antivirus y realiza la desinstalación automática. \n" +
                    "   •  Entrar a tu Menú de Inicio/Panel de Control/Agregar o Quitar Programas.",
            "¿En qué consiste la protección antispyware?" to "El spyware es un tipo de software malicioso que recopila información sobre los usuarios sin su conocimiento. Puede rastrear \n" +
                    "todas las acciones, desde las pulsaciones del teclado hasta los hábitos de navegación, lo que supone una grave amenaza para \n" +
                    "la privacidad y la seguridad del usuario. \n" +
                    "Diseñado para ser sigiloso y escurridizo, el software espía puede registrar cada pulsación de tecla, capturar capturas de pantalla \n" +
                    "e incluso grabar audio y vídeo, lo que lo convierte en una potente herramienta para los ciberdelincuentes. A menudo se transmite \n" +
                    "a través de descargas gratuitas, programas de intercambio de archivos o enlaces y sitios web engañosos. \n" +
                    "Ejecutar programas anti-malware de confianza, como Seguridad Total McAfee, que incluye eliminación de programas espía, \n" +
                    "puede ayudarte a detectar y eliminar los programas espía de tu sistema.",
            "¿En qué consiste la protección anti-phishing?" to "El phishing es un ciberdelito que busca robar tu información confidencial. Los estafadores se hacen pasar por grandes empresas \n" +
                    "u otras entidades de confianza para convencerte de entregarles voluntariamente tu información, tal como tus credenciales de \n" +
                    "acceso a sitios web, o peor, el número de tu tarjeta de crédito. \n" +
                    "Navega con confianza con la protección Web de McAfee sabiendo que estás protegido con vínculos codificados por colores para \n" +
                    "identificar sitios de malware y phishing.",
            "¿Cuántos equipos de cómputo puedo proteger?" to "Con el producto Antivirus que Redalia te incluye en tu paquete Infinitum, puedes proteger hasta 3 equipos de cómputo, si deseas \n" +
                    "incrementar la protección en más equipos o incluir tu smartphone, entonces puedes adquirir Seguridad Total que te permitirá \n" +
                    "proteger hasta 5 equipos adicionales a los 3 gratis.",
            "¿Cómo sé si mi Antivirus está actualizado?" to "Entra a la aplicación de Antivirus McAfee y verifica si está en color verde y la leyenda de “Activado”, este color te indica si estás \n" +
                    "actualizado. Así mismo, la aplicación realiza periódicamente actualizaciones y en caso de no estarlo te envía una alerta de forma \n" +
                    "automática.",
            "¿Puedo instalar Antivirus McAfee en una MAC?" to "Aunque Apple hace todo lo posible por mantener seguros todos sus dispositivos dificultando la descarga de cualquier software \n" +
                    "que no esté en su tienda oficial de aplicaciones, esto no significa que tu Mac, iPhone o iPad sea inmune a todos los virus \n" +
                    "informáticos. \n" +
                    "Algunos ejemplos de virus y programas maliciosos más comunes que infectan los dispositivos de Apple son: \n" +
                    "   •  CookieMiner \n" +
                    "   •  OSX/Dok \n" +
                    "   •  Virus de macros de Microsoft Word \n" +
                    "   •  Mshelper \n\n" +
                    "Entonces, ¿pueden tener virus las computadoras Apple? Es evidente que sí. Las amenazas de malware están en todas partes, \n" +
                    "por lo que es aconsejable contar con una suite de seguridad integral como Seguridad Total McAfee. Es una de las medidas más \n" +
                    "efectivas que puedes tomar para proteger tus dispositivos de Apple, tus datos financieros y tu privacidad en Internet.",
            "¿A dónde puedo llamar si tengo dudas o deseo mayor información?" to "Comunícate al 800 555 0199 donde un técnico especializado te ayudará.",
            "¿Qué pasa si tengo que reinstalar mi antivirus, por algún formateo de mi PC?" to "En caso de tener que instalar de nuevo el antivirus por algún formateo de tu computadora, ingresa a “Mi Redalia” y en la sección \n" +
                    "de “Administra tus servicios”, podrás ver tu licencia y descargar de nuevo el antivirus, si tienes alguna duda puedes comunicarte \n" +
                    "al 800 555 0199 donde un técnico especializado te ayudará.",
            "¿Cómo puedo dar de baja el servicio?" to "El Antivirus es gratis, no es necesario darlo de baja. Sólo hay que dejarlo de usar. Aunque no es recomendable ya que dejas tu \n" +
                    "equipo desprotegido."
        )

        // Each question and answer pair is passed with this and null to
        // com.microsoft.clarity.qg.a, and the result is appended to v.
        faqs.forEach { (question, answer) ->
            val faqItem = com.microsoft.clarity.qg.a(this, null, question, answer)
            binding.v.addView(faqItem)
        }
    }

    /**
     * Expands or collapses v and flips the arrow icon in o to match.
     */
    private fun toggleFaqs() {
        if (binding.v.visibility == View.VISIBLE) {
            binding.v.visibility = View.GONE
            binding.o.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
        } else {
            binding.v.visibility = View.VISIBLE
            binding.o.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            // Posted so the scroll runs after the layout pass that makes v visible; before that
            // pass, v.top may not be up to date.
            binding.A.post { binding.A.smoothScrollTo(0, binding.v.top) }
        }
    }

    /**
     * Expands or collapses t, flips the arrow icon in n, and when expanding scrolls so the bottom
     * of t comes into view.
     */
    private fun toggleFeatures() {
        if (binding.t.visibility == View.VISIBLE) {
            binding.t.visibility = View.GONE
            binding.n.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
        } else {
            binding.t.visibility = View.VISIBLE
            binding.n.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            // Posted for the same reason as in toggleFaqs, so the bottom of t is measured after it
            // becomes visible.
            binding.A.post { scrollTo(binding.t) }
        }
    }

    /**
     * Scrolls A vertically so its scroll offset equals the view's bottom edge, measured in the
     * view's parent coordinates.
     */
    private fun scrollTo(view: View) {
        binding.A.smoothScrollTo(0, view.bottom)
    }

    /**
     * Binds every interactive view. Most use d on the binding's views; c uses a plain click
     * listener.
     */
    override fun setUpListeners() {
        // e and h log under a category that depends on isRegistered before switching products; f
        // and i below do the same switch but always log under the fixed category.
        binding.e.d {
            mcAfeeEventLogger.a(
                if(viewModel.isRegistered()) "McAfee Negocio" else "McAfee",
                "Landing_McAfee",
                "Switch_Antivirus")
            selectProduct("SVAI2", true)
        }
        binding.h.d {
            mcAfeeEventLogger.a(
                if(viewModel.isRegistered()) "McAfee Negocio" else "McAfee",
                "Landing_McAfee",
                "Switch_Seguridad_Total")
            selectProduct("SVAI3", false)
        }
        binding.f.d {
            mcAfeeEventLogger.a("McAfee", "Landing_McAfee", "Switch_Antivirus")
            selectProduct("SVAI2", true)
        }
        binding.i.d {
            mcAfeeEventLogger.a("McAfee", "Landing_McAfee", "Switch_Seguridad_Total")
            selectProduct("SVAI3", false)
        }
        // s and w swap one pair of colors between them: the chosen tab's indicator (L or M) and
        // text (C or E) take one color, while the other tab takes the second.
        binding.s.d {
            showAntivirusProtection()
            binding.L.setBackgroundColor(Color.parseColor("#D00052"))
            binding.M.setBackgroundColor(Color.parseColor("#E6E5E5"))
            binding.C.setTextColor(Color.parseColor("#D00052"))
            binding.E.setTextColor(Color.parseColor("#E6E5E5"))
        }
        binding.w.d {
            showSecurityProtection()
            binding.L.setBackgroundColor(Color.parseColor("#E6E5E5"))
            binding.M.setBackgroundColor(Color.parseColor("#D00052"))
            binding.C.setTextColor(Color.parseColor("#E6E5E5"))
            binding.E.setTextColor(Color.parseColor("#D00052"))
        }
        // Both the icon o and the view K toggle the FAQ list, and n and D toggle the feature list,
        // so either view in each pair works as the trigger.
        binding.o.d {
            toggleFaqs()
        }
        binding.K.d {
            toggleFaqs()
        }
        binding.n.d {
            toggleFeatures()
        }
        binding.D.d {
            toggleFeatures()
        }
        // Opens the confirmation only when the selected code is not owned. Example: with SVAI3
        // already acquired or in process, taps do nothing, which matches the button being disabled
        // for those statuses.
        binding.g.d {
            if(!hasProduct(selectedProduct)) {
                mcAfeeEventLogger.a(
                    if(viewModel.isRegistered()) "McAfee Negocio" else "McAfee",
                    "Landing_McAfee",
                    if(selectedProduct == "SVAI2") "Btn_Continuar" else "Btn_Contratar")
                openConfirmation()
            }
        }
        binding.c.setOnClickListener {
            openChat()
        }
        binding.k.d {
            openChat()
        }
        binding.j.d {
            callPhone()
        }
    }

    /**
     * Both c and k start the same chat through startChat with the "mcafee" key.
     */
    private fun openChat() {
        startChat("mcafee")
    }

    /**
     * Passes the current selection to the confirmation activity under SELECTED_PRODUCT and
     * SELECTED_PRODUCT_NAME. The name may still be empty if no description has been loaded.
     */
    private fun openConfirmation() {
        val intent = Intent(this, McAfeeConfirmationActivity::class.java).apply {
            putExtra("SELECTED_PRODUCT", selectedProduct)
            putExtra("SELECTED_PRODUCT_NAME", selectedProductName)
        }
        startActivity(intent)
    }


    /**
     * With the permission granted, the call starts right away. Without it, permission is requested,
     * also after an earlier denial.
     */
    private fun callPhone() {
        // ACTION_CALL dials at once, without the dialer's confirmation, which is why the
        // CALL_PHONE permission is checked first.
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:8005550199")
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(callIntent)
        } else {
            // The result is delivered to permissionLauncher, which calls this method again once
            // the permission is granted.
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being constructed, before it starts, as the Activity Result API requires. A grant re-runs
     * callPhone, which then finds the permission and starts the call; a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            callPhone()
        }
    }
}
