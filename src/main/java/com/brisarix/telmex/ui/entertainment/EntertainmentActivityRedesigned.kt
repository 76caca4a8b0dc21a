/*
 * Shows the entertainment screen. For a logged-in user it asks the view model for tenure data,
 * watches its state, and puts either a MyServicesFragment or an AddProductsFragment in one
 * container. For other users it opens the IVR flow and closes. userTenure is filled only by the
 * state observer, and the tab buttons and getUnAcquiredProducts read it later. Launch extras
 * decide where the back and up actions go: MainActivity, the inbox, or just closing.
 */
package com.brisarix.telmex.ui.entertainment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.entertainment.Product
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.inbox.InboxActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.databinding.ActivityEntertainmentRedesignedBinding
import com.microsoft.clarity.entertainment.AddProductsFragment
import com.microsoft.clarity.entertainment.MyServicesFragment
import com.microsoft.clarity.errors.ErrorFragment
import com.microsoft.clarity.extensions.withArgs
import com.microsoft.clarity.utils.PreferencesHelper
import com.microsoft.clarity.utils.setOnSingleClickListener
import com.microsoft.clarity.utils.toPlanId
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class EntertainmentActivityRedesigned : BaseActivity() {

    private lateinit var binding: ActivityEntertainmentRedesignedBinding
    /**
     * Built through the companion factory of EntertainmentRedesignViewModel. viewModels() ties it
     * to this activity, so tenureState outlives configuration changes.
     */
    private val entertainmentViewModel: EntertainmentRedesignViewModel by viewModels {
        EntertainmentRedesignViewModel.factory
    }

    /**
     * Stays empty until a successful tenure state arrives. Tabs opened before then see no
     * products: My services shows layoutEmpty, and Add products lists all eight service names.
     */
    private var userTenure: List<Product> = listOf()
    private var unAcquiredProducts: List<String> = listOf()
    /**
     * Taken from the launch intent. fromNetflixSuccess changes both toolbar navigation and system
     * back so they start MainActivity.
     */
    private var fromNetflixSuccess = false
    private var fromPushNotification = false
    private var pushTagNotification: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntertainmentRedesignedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isUserLoggedIn()) {
            observeTenure()
            loadEntertainment()
            setupToolbar()
            setupClickListeners()

            // These extras are read after observeTenure has launched. Collection only starts once
            // the activity reaches STARTED, which is after onCreate returns, so the observer sees
            // these values.
            fromPushNotification = intent.getBooleanExtra("IS_FROM_PUSH_NOTIFICATION", false)
            // A missing extra yields the text "null" rather than an empty string. That text
            // matches neither push tag checked below.
            pushTagNotification = intent.getStringExtra("PUSH_TAG_NOTIFICATION") ?: "null"
            fromNetflixSuccess = intent.getBooleanExtra("IS_FROM_NETFLIX_SUCCESS", false)
        } else {
            openIvr("ivrEntertainment")
            showServiceUnavailable()
            finish()
        }
    }

    private fun observeTenure() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Idle states are skipped. Loading shows the progress dialog, and any other state
                // hides it, then takes the success or error branch.
                entertainmentViewModel.tenureState.collect { state ->
                    if (state.isIdle) return@collect
                    if (state.isLoading) {
                        progressDialog.show()
                    } else {
                        progressDialog.hide()
                        if (state.isSuccess) {
                            // A success state is assumed to carry data. If data is null, the !!
                            // throws.
                            val tenureData = state.data!!
                            userTenure = tenureData.products
                            // Clearing the flag stops onResume from asking for the data again on
                            // the next resume.
                            PreferencesHelper.remove(this@EntertainmentActivityRedesigned, "refreshEntertainment")
                            // The push tags ASER and N_ASER open the Add products tab straight
                            // away. Any other tag, including the "null" fallback, opens My
                            // services.
                            if (pushTagNotification.isNotEmpty() && (pushTagNotification == "ASER" || pushTagNotification == "N_ASER")) {
                                showAddProducts()
                            } else {
                                val fragment = MyServicesFragment().withArgs {
                                    putParcelableArrayList("userTenure", ArrayList(userTenure))
                                    putBoolean("IS_FROM_NETFLIX_SUCCESS", fromNetflixSuccess)
                                    putBoolean("IS_FROM_PUSH_NOTIFICATION", fromPushNotification)
                                    putString("PUSH_TAG_NOTIFICATION", pushTagNotification)
                                }
                                // With no products, only the empty layout is shown, and the
                                // container keeps whatever fragment it already holds.
                                if (userTenure.isEmpty()) {
                                    binding.layoutEmpty.visibility = View.VISIBLE
                                } else {
                                    binding.layoutEmpty.visibility = View.GONE
                                    replaceFragment(fragment)
                                }
                            }
                        } else {
                            state.errorMessage?.let { showErrorFragment(it) }
                        }
                    }
                }
            }
        }
    }

    private fun loadEntertainment() {
        // This only starts the request. Results come back through tenureState to the collector in
        // observeTenure.
        entertainmentViewModel.getTenureEntertainment()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Netflix success starts MainActivity with CLEAR_TOP and does not finish this activity. A
        // push launch opens the inbox and finishes. Any other launch just finishes.
        binding.toolbar.setNavigationOnClickListener {
            if (fromNetflixSuccess) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else if (fromPushNotification) {
                val intentInbox = Intent(this, InboxActivity::class.java)
                startActivity(intentInbox)
                finish()
            } else {
                finish()
            }
        }

        supportActionBar?.apply {
            title = "Entretenimiento"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onActivityReady() {
    }

    private fun setupClickListeners() {
        binding.btnMyServices.setOnClickListener {
            openMyServices()
        }

        binding.btnAddProducts.setOnClickListener {
            showAddProducts()
        }

        // Only this trigger uses the single-click listener. The other buttons use plain click
        // listeners.
        binding.tvGoToOffer.setOnSingleClickListener { showUnacquiredProducts() }

        binding.btnNewEntertainment.setOnClickListener {
            openNewEntertainment()
        }
    }

    private fun openMyServices() {
        // The last argument tells this button's event apart from the Add products one, which sends
        // "btn_agregar".
        trackEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_mis_servicios")
        updateButtonStyles(isMyServicesSelected = true)
        val fragment = MyServicesFragment().withArgs {
            putParcelableArrayList("userTenure", ArrayList(userTenure))
        }
        // This path can show layoutEmpty but never hides it. When the list has products, the
        // visibility is left as it was.
        if (userTenure.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
        }
        showFragmentWithEmptyCheck(fragment)
    }

    private fun showAddProducts() {
        // Apart from this tracking event, the body matches showUnacquiredProducts.
        trackEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_agregar")
        updateButtonStyles(isMyServicesSelected = false)
        binding.layoutEmpty.visibility = View.GONE
        unAcquiredProducts = getUnAcquiredProducts(userTenure)
        val fragment = AddProductsFragment().withArgs {
            putStringArrayList("unAcquiredProducts", ArrayList(unAcquiredProducts))
        }
        replaceFragment(fragment)
    }

    private fun openNewEntertainment() {
        openScreen("NEW_ENTERTAINMENT")
    }

    private fun updateButtonStyles(isMyServicesSelected: Boolean) {
        // Each Pair is a background drawable and a text color. With isMyServicesSelected = true,
        // My services gets the outlined shape with colorPrimary and Add products gets the other
        // shape with black. With false the two swap.
        val selectedTab = if (isMyServicesSelected) {
            Pair(R.drawable.entertainment_outlined_rounded_rectangle_shape, R.color.colorPrimary)
        } else {
            Pair(R.drawable.mcafee_rounded_recatangle_shape, R.color.black)
        }

        val unselectedTab = if (isMyServicesSelected) {
            Pair(R.drawable.mcafee_rounded_recatangle_shape, R.color.black)
        } else {
            Pair(R.drawable.entertainment_outlined_rounded_rectangle_shape, R.color.colorPrimary)
        }

        // Update the tab backgrounds and text colors
        binding.btnMyServices.setBackgroundResource(selectedTab.first)
        binding.btnMyServices.setTextColor(resources.getColor(selectedTab.second))

        binding.btnAddProducts.setBackgroundResource(unselectedTab.first)
        binding.btnAddProducts.setTextColor(resources.getColor(unselectedTab.second))
    }

    /**
     * Every switch after the first fragment is put on the back stack, so the back action pops
     * earlier tabs before the activity itself closes.
     */
    override fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
        // The container is empty only for the first fragment, so that one is not stacked. For
        // example, after three replaces the back stack holds two entries.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) != null) {
            transaction.addToBackStack(null)
        }
        // commit() schedules the transaction instead of running it immediately.
        transaction.commit()
    }

    private fun showUnacquiredProducts() {
        updateButtonStyles(isMyServicesSelected = false)
        binding.layoutEmpty.visibility = View.GONE
        unAcquiredProducts = getUnAcquiredProducts(userTenure)
        val fragment = AddProductsFragment().withArgs {
            putStringArrayList("unAcquiredProducts", ArrayList(unAcquiredProducts))
        }
        replaceFragment(fragment)
    }

    private fun showFragmentWithEmptyCheck(fragment: Fragment) {
        if (userTenure.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
        }
        replaceFragment(fragment)
    }

    /**
     * Starts from eight service names and removes each one matched by the plan id of an owned
     * product. For example, products with ids "DISPR" and "xNFXy" remove DISNEY and NETFLIX, which
     * leaves six names in their starting order. Removing a name that is not in the list does
     * nothing, so repeated or overlapping products are harmless.
     */
    private fun getUnAcquiredProducts(productList: List<Product>): List<String> {
        val unAcquired = arrayListOf(
            "F1TVPRO",
            "AMAZON",
            "DISNEY",
            "MAX",
            "NETFLIX",
            "CLAROVIDEO",
            "MVSHUB",
            "STARTV"
        )

        productList.forEach { plan ->
            val planId = plan.product.toPlanId()
            // Exact ids are matched first. Several ids map to the same service, such as RTACL and
            // CVD both mapping to CLAROVIDEO.
            when (planId) {
                "APPLETV" -> unAcquired.remove("APPLETV")
                "CLAROVIDEO" -> unAcquired.remove("CLAROVIDEO")
                "RTACL" -> unAcquired.remove("CLAROVIDEO")
                "CVD" -> unAcquired.remove("CLAROVIDEO")
                "AMABN" -> unAcquired.remove("AMAZON")
                "DISPR" -> unAcquired.remove("DISNEY")
                "DISRA" -> unAcquired.remove("DISNEY")
                "CME1N" -> unAcquired.remove("DISNEY")
                "CME1P" -> unAcquired.remove("DISNEY")
                "DISST" -> unAcquired.remove("DISNEY")
                "DISYN" -> unAcquired.remove("DISNEY")
                "DISYP" -> unAcquired.remove("DISNEY")
                "STARN" -> unAcquired.remove("DISNEY")
                "STARP" -> unAcquired.remove("DISNEY")
                "MAXCA" -> unAcquired.remove("MAX")
                "HBOMN" -> unAcquired.remove("MAX")
                "HBOMP" -> unAcquired.remove("MAX")
                "F1001" -> unAcquired.remove("F1TVPRO")
                else -> {
                    // Substring rules apply only to ids with no exact match, and they are tried in
                    // order. An id containing both "NFX" and "MVS" removes only NETFLIX.
                    when {
                        planId.contains("NFX") -> unAcquired.remove("NETFLIX")
                        planId.contains("MVS") -> unAcquired.remove("MVSHUB")
                        planId.contains("STV") -> unAcquired.remove("STARTV")
                    }
                }
            }
        }
        return unAcquired
    }

    private fun showErrorFragment(message: String) {
        // The error fragment is only shown when the failed state has a message. A failure with a
        // null message leaves the screen as it was, with the dialog hidden.
        val errorFragment = ErrorFragment()
        val args = Bundle().apply {
            putString("errorMessage", message)
            putBoolean("IS_FROM_NETFLIX_SUCCESS", fromNetflixSuccess)
        }
        errorFragment.arguments = args
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            // The fragment is added over the whole content view instead of the tab container, and
            // it is put on the back stack so back removes it.
            add(android.R.id.content, errorFragment, "FRAGMENT_ERROR")
            addToBackStack(null)
            commit()
        }
    }

    override fun onBackPressed() {
        // super runs first, so it pops a stacked fragment or finishes the activity. MainActivity
        // is then started for Netflix launches even if only a fragment was popped.
        super.onBackPressed()
        if (fromNetflixSuccess) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload entertainment data when a refresh has been requested
        val shouldRefresh = PreferencesHelper.getBoolean(this, "refreshEntertainment", false)
        if (shouldRefresh) {
            loadEntertainment()
        }
    }

    companion object
}
