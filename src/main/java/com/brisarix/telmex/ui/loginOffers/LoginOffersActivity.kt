/*
 * Runs a landing screen that leads to LogInActivity, NewSignUpActivity,
 * PaymentsOutsideTelmexActivity, MainActivity and DefaultWebViewActivity. It fills binding.j with
 * offer cards, builds an image slider whose page dots live in binding.g, and passes blocks for
 * several binding views to x.d; each block logs an event through sendAnalyticsEvent and then
 * either swaps the card list or starts another activity. onCreate must run setupOffers before
 * setupTabs, and both before setContentView, because setupOffers loads the first residential cards
 * and assigns the lateinit imageSliderAdapter. Two flags from com.microsoft.clarity.rc.b.i() shape
 * the screen: g0() decides whether binding.f stays shown, and h0() decides binding.e's visibility
 * and whether the payment image joins the slider.
 */
package com.brisarix.telmex.ui.loginOffers

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity
import com.brisarix.telmex.ui.login.LogInActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity
import com.brisarix.telmex.ui.paymentsOutsideTelmex.PaymentsOutsideTelmexActivity
import com.microsoft.clarity.kd.b1
import androidx.activity.addCallback
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class LoginOffersActivity : BaseActivity() {

    /**
     * Assigned as the first step after super.onCreate. Any method here that touches a view before
     * that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: b1
    /**
     * Assigned only inside setupImageSlider, which setupOffers calls during onCreate.
     */
    private lateinit var imageSliderAdapter: com.microsoft.clarity.ig.b

    /**
     * Evaluated once, when the activity object is constructed and before onCreate, so a later
     * change in h0() does not alter it. If h0() is false, listOfNotNull drops the null and the
     * list holds 2 images. Otherwise it holds 3, in this order. createIndicators sizes the dot row
     * from this list.
     */
    private val sliderImages = listOfNotNull(
        R.drawable.image_fibra_optica_slider,
        if (com.microsoft.clarity.rc.b.i().h0()) R.drawable.image_payment_slider else null,
        R.drawable.image_wifi_centers_slider
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before setupOffers and setupTabs because both read and change its
        // views.
        binding = b1.c(layoutInflater)
        setupOffers()
        setupTabs()
        // The content view is set only after the cards, slider and blocks are in place, so the
        // first frame already shows them.
        setContentView(binding.g())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen_view event is logged again when the user returns
        // from any activity started here.
        this@LoginOffersActivity.sendAnalyticsEvent("screen_view", "", "", "Inicio sin login",
            "", "")
    }

    private fun setupTabs() {
        // The binding.l block switches to business offers. It bolds binding.q, lightens binding.r,
        // and gives binding.h 3 dp and binding.i 1 dp. The binding.m block below is the mirror
        // image and restores the residential list.
        x.d(binding.l) {
            sendAnalyticsEvent(
                "select_content",
                "Inicio sin login",
                "Inicio sin login",
                "Inicio sin login",
                "button_press",
                "btn_pqt_negocio"
            )
            binding.q.typeface = ResourcesCompat.getFont(this, R.font.roboto_bold)
            binding.r.typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
            // Assigning layoutParams back, instead of only changing height, makes the view request
            // a new layout. applyDimension converts dp to pixels by screen density, and toInt
            // truncates: at density 2.75, 3 dp is 8.25 px and is stored as 8.
            binding.h.layoutParams =
                binding.h.layoutParams.apply {
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        resources.displayMetrics
                    ).toInt()
                }
            binding.i.layoutParams =
                binding.i.layoutParams.apply {
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        resources.displayMetrics
                    ).toInt()
                }
            // A new set of card views is built on each run. removeAllViews comes first so that
            // repeated taps replace the old cards instead of stacking more below them.
            val cards = buildBusinessOffers()
            binding.j.removeAllViews()
            cards.forEach {
                binding.j.addView(it)
            }
        }

        x.d(binding.m) {
            sendAnalyticsEvent(
                "select_content",
                "Inicio sin login",
                "Inicio sin login",
                "Inicio sin login",
                "button_press",
                "btn_pqt_hogar"
            )
            binding.q.typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
            binding.r.typeface = ResourcesCompat.getFont(this, R.font.roboto_bold)
            binding.h.layoutParams =
                binding.h.layoutParams.apply {
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        resources.displayMetrics
                    ).toInt()
                }
            binding.i.layoutParams =
                binding.i.layoutParams.apply {
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        resources.displayMetrics
                    ).toInt()
                }
            // This builds the same residential list that setupOffers loads at start-up, so this
            // block returns the screen to its initial content.
            val cards = buildResidentialOffers()
            binding.j.removeAllViews()
            cards.forEach {
                binding.j.addView(it)
            }
        }

        // setupOffers hides binding.e when h0() is false.
        x.d(binding.e) {
            sendAnalyticsEvent(
                "select_content",
                "Inicio sin login",
                "Inicio sin login",
                "Inicio sin login",
                "button_press",
                "btn_pagar_sin_login"
            )
            val intent = Intent(this, PaymentsOutsideTelmexActivity::class.java)
            startActivity(intent)
        }

        x.d(binding.d) {
            sendAnalyticsEvent(
                "select_content",
                "Inicio sin login",
                "Inicio sin login",
                "Inicio sin login",
                "button_press",
                "btn_inicia_sesion"
            )
            val intent = Intent(this, LogInActivity::class.java)
            startActivity(intent)
        }

        // setupOffers hides binding.f when g0() is false.
        x.d(binding.f) {
            sendAnalyticsEvent(
                "select_content",
                "Inicio sin login",
                "Inicio sin login",
                "Inicio sin login",
                "button_press",
                "btn_registrate"
            )
            val intent = Intent(this, NewSignUpActivity::class.java)
            startActivity(intent)
        }

        // This block passes "app_home" to handleHeaderAction and logs nothing.
        binding.c.setOnClicked {
            handleHeaderAction("app_home")
        }
        // Consumes the back press so the user stays on this screen
        onBackPressedDispatcher.addCallback {}
    }

    private fun setupImageSlider() {
        // The block receives a drawable resource id from sliderImages. The when has no else
        // branch, so any other id does nothing. The payment branch can match only when h0() was
        // true at construction, because otherwise that image is absent.
        imageSliderAdapter = com.microsoft.clarity.ig.b(sliderImages) {
            when (it) {
                R.drawable.image_wifi_centers_slider -> {
                    this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                        "button_press", "btn_banner_sitios_wifi")
                    val intent = Intent(this, MainActivity::class.java)
                    // MainActivity receives guestSession set to true. This is the only navigation
                    // on this screen that passes that extra.
                    intent.putExtra("guestSession", true)
                    startActivity(intent)
                }
                R.drawable.image_fibra_optica_slider -> {
                    this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                        "button_press", "btn_banner_agenda")
                    val intent = Intent(this, DefaultWebViewActivity::class.java)
                    intent.putExtra("url", "https://lumired.example/agendador-fibra-optica")
                    intent.putExtra("removeHeader", true)
                    intent.putExtra("removeFooter", true)
                    startActivity(intent)
                }
                R.drawable.image_payment_slider -> {
                    this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                        "button_press", "btn_banner_pago_sin_login")
                    val intent = Intent(this, PaymentsOutsideTelmexActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // The adapter is attached before the dots are created. The page callback below reads
        // binding.g, which must already hold them.
        binding.s.adapter = imageSliderAdapter

        createIndicators()

        // Marks the first dot active directly, so the row shows the starting page without waiting
        // for a page change.
        setActiveIndicator(0)

        // Each selected page calls setActiveIndicator with its position. For example, swiping to
        // the third page makes only dot 2 active.
        binding.s.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setActiveIndicator(position)
            }
        })
    }

    private fun setupOffers() {
        // When g0() is false, binding.f is set to GONE. When it is true, the visibility from the
        // layout is left as it is, not forced to VISIBLE.
        if (!com.microsoft.clarity.rc.b.i().g0()) binding.f.visibility = View.GONE

        // Unlike binding.f, binding.e is set explicitly in both cases.
        if (com.microsoft.clarity.rc.b.i().h0()) binding.e.visibility = View.VISIBLE
        else binding.e.visibility = View.GONE

        // The residential cards are the content shown at start-up. The business list appears only
        // after the binding.l block runs.
        binding.j.removeAllViews()
        val cards = buildResidentialOffers()
        cards.forEach {
            binding.j.addView(it)
        }
        // The slider is set up last, which also assigns imageSliderAdapter.
        setupImageSlider()
    }

    /**
     * Overrides the base class hook with an empty body, so no extra views are added here.
     */
    override fun setupAdditionalViews() {}

    /**
     * Every card from buildBusinessOffers ends here. It differs from openResidentialWebView only
     * in the url extra; both set removeHeader and removeFooter to true.
     */
    private fun openBusinessWebView() {
        val intent = Intent(this, DefaultWebViewActivity::class.java)
        intent.putExtra(
            "url",
            "https://lumired.example/web/negocios/paquetes-internet-con-netflix-negocio?utm_source=app_lumired&utm_medium=webview&utm_campaign=contrataciones_negocio_carrusel&utm_id=app_lumired"
        )
        intent.putExtra("removeHeader", true)
        intent.putExtra("removeFooter", true)
        startActivity(intent)
    }

    private fun openResidentialWebView() {
        val intent = Intent(this, DefaultWebViewActivity::class.java)
        intent.putExtra(
            "url",
            "https://lumired.example/web/hogar/paquetes-de-internet?utm_source=app_lumired&utm_medium=webview&utm_campaign=contrataciones_hogar_carrusel&utm_id=app_lumired"
        )
        intent.putExtra("removeHeader", true)
        intent.putExtra("removeFooter", true)
        startActivity(intent)
    }

    /**
     * Builds seven cards in ascending order of their first string. Each card gets this, null, a
     * com.microsoft.clarity.kg.a holding four strings and a boolean, and a trailing block. The
     * boolean is true only for the 80, 100 and 500 cards. Each block logs "btn_pqt_hogar_" plus
     * that card's first string, then calls openResidentialWebView.
     */
    private fun buildResidentialOffers(): List<com.microsoft.clarity.jg.b> {
        val offerCard80: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "80",
                "1 línea Lumired",
                "De subida y de bajada",
                "$389",
                true
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_80")
            openResidentialWebView()
        }

        val offerCard100: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "100",
                "1 línea Lumired",
                "De subida y de bajada",
                "$435",
                true
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_100")
            openResidentialWebView()
        }

        val offerCard150: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "150",
                "1 línea Lumired",
                "De subida y de bajada",
                "$499",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_150")
            openResidentialWebView()
        }

        val offerCard250: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "250",
                "2 líneas Lumired",
                "De subida y de bajada",
                "$599",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_250")
            openResidentialWebView()
        }

        val offerCard350: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "350",
                "2 líneas Lumired",
                "De subida y de bajada",
                "$649",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_350")
            openResidentialWebView()
        }

        val offerCard500: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "500",
                "2 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$725",
                true
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_500")
            openResidentialWebView()
        }

        val offerCard750: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "750",
                "3 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$999",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_hogar_750")
            openResidentialWebView()
        }

        // The list order is the order in which callers add the cards to binding.j.
        return listOf(
            offerCard80,
            offerCard100,
            offerCard150,
            offerCard250,
            offerCard350,
            offerCard500,
            offerCard750
        )
    }

    /**
     * Builds eight cards. Their trailing blocks log a "btn_pqt_negocio_" label and then call
     * openBusinessWebView. The boolean is true only for the 80 and 500 cards.
     */
    private fun buildBusinessOffers(): List<com.microsoft.clarity.jg.b> {
        val offerCard80: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "80",
                "1 línea Lumired",
                "De subida y de bajada",
                "$399",
                true
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_80")
            openBusinessWebView()
        }

        val offerCard150: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "150",
                "2 líneas Lumired",
                "De subida y de bajada",
                "$549",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_150")
            openBusinessWebView()
        }

        val offerCard250: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "250",
                "2 líneas Lumired",
                "De subida y de bajada",
                "$649",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_250")
            openBusinessWebView()
        }

        val offerCard350: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "350",
                "2 líneas Lumired",
                "De subida y de bajada",
                "$799",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_350")
            openBusinessWebView()
        }

        val offerCard500: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "500",
                "2 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$999",
                true
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_500")
            openBusinessWebView()
        }

        val offerCard750: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "750",
                "2 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$1,499",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_750")
            openBusinessWebView()
        }

        // This card shares "750" and the event label btn_pqt_negocio_750 with offerCard750, so
        // both cards log the same label. They differ only in the second and fourth strings.
        val offerCard750B: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "750",
                "4 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$1,789",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_750")
            openBusinessWebView()
        }

        val offerCard1000: com.microsoft.clarity.jg.b = com.microsoft.clarity.jg.b(this,
            null,
            com.microsoft.clarity.kg.a
                (
                "1000",
                "6 líneas Lumired",
                "Ahora con 350 Megas de velocidad de subida",
                "$2,289",
                false
            )
        ) {
            this.sendAnalyticsEvent("select_content", "Inicio sin login", "Inicio sin login", "Inicio sin login",
                "button_press", "btn_pqt_negocio_1000")
            openBusinessWebView()
        }

        // Both 750 cards are kept; offerCard750 comes before offerCard750B.
        return listOf(
            offerCard80,
            offerCard150,
            offerCard250,
            offerCard350,
            offerCard500,
            offerCard750,
            offerCard750B,
            offerCard1000
        )
    }

    private fun createIndicators() {
        // Creates one ImageView per slider image, so the row has 2 dots when the payment image was
        // dropped and 3 otherwise.
        val indicators = Array(sliderImages.size) { ImageView(this) }
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // setMargins takes raw pixels, not dp, so the 8 px gap looks narrower on denser screens.
        // The same params object is given to every dot.
        layoutParams.setMargins(8, 0, 8, 0)

        for (i in indicators.indices) {
            indicators[i].layoutParams = layoutParams
            indicators[i].setImageResource(R.drawable.indicator_inactive)
            // Dots are only appended, never removed. setActiveIndicator walks all children of
            // binding.g, so it expects these dots to be the row's only children.
            binding.g.addView(indicators[i])
        }
    }

    /*
    This method is responsible for changing the indicator that is active on the slider
     */
    private fun setActiveIndicator(index: Int) {
        // Walks every child and sets exactly one active. With 3 dots and index 1, child 1 becomes
        // active while children 0 and 2 become inactive. An index outside the range leaves all
        // dots inactive.
        for (i in 0 until binding.g.childCount) {
            // The cast relies on binding.g holding only the ImageViews added by createIndicators.
            val imageView = binding.g.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (i == index) R.drawable.indicator_active
                else R.drawable.indicator_inactive
            )
        }
    }
}
