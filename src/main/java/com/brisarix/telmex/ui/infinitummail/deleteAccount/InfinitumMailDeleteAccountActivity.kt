/*
 * Runs a screen that asks to delete one mail account and offers help by chat or phone. onCreate
 * builds the layout, toolbar, clicks and state collection, then reads the account number and name
 * from the launching intent. The delete click sends the stored number to the view model. Its state
 * stream then drives the progress dialog, an error message, or the move to the success screen
 * carrying the stored name. The call path asks for CALL_PHONE when it is missing and retries once
 * the permission is granted.
 */
package com.brisarix.telmex.ui.infinitummail.deleteAccount

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.e1
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class InfinitumMailDeleteAccountActivity : BaseActivity() {

    private lateinit var binding: e1
    private val viewModel: InfinitumMailDeleteAccountViewModel by viewModels() {
        InfinitumMailDeleteAccountViewModel.factory
    }
    /**
     * Empty until loadAccountExtras runs in onCreate; read later by the delete click and the
     * success navigation.
     */
    private var accountNumber: String = ""
    private var accountName: String = ""
    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires; every result goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    private fun onStartCallClicked() {
        makePhoneCall()
    }

    private fun getProgressDialog() = progressDialog

    private fun getAccountViewModel() = viewModel

    private fun onStartChatClicked() {
        openChatSupport()
    }

    private fun makePhoneCall() {
        val phoneNumber = "800 555 0100"
        // ACTION_CALL dials without user confirmation, which is why the CALL_PHONE check below is
        // needed.
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }

        val permissionStatus = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CALL_PHONE
        )

        // The call starts at once only if the permission is held; otherwise a request is made,
        // whether or not a rationale is due.
        when {
            permissionStatus == PackageManager.PERMISSION_GRANTED -> {
                startActivity(callIntent)
            }

            !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.CALL_PHONE
            ) -> {
                permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
            }

            else -> {
                permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
            }
        }
    }

    private fun loadAccountExtras() {
        val intent = intent
        accountNumber = intent.getStringExtra("account").toString()
        accountName = intent.getStringExtra("name").toString()
        // Only the number is shown; the name is kept for the success screen.
        binding.o.text = accountNumber
    }

    private fun openChatSupport() {
        val chatUrl = "asistencia_app_infinitummail";
        openChat(chatUrl)
    }

    /**
     * A denial does nothing. A grant re-enters makePhoneCall, which now finds the permission held
     * and starts the call.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            makePhoneCall()  // Reintentar la llamada
        }
    }

    private fun setUpClickListeners() = with(binding) {
        x.d(d) {
            // The number is read at click time, so it is the value loaded from the intent extras.
            getAccountViewModel().requestDeleteAccount(getAccountNumber())
        }

        x.d(e) {
            finish()
        }

        // Mostrar u ocultar la sección de asistencia
        x.d(m) {
            // The icon on j changes together with l's visibility, so it always matches whether l
            // is shown.
            if (l.visibility == View.VISIBLE) {
                l.visibility = View.GONE
                j.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                l.visibility = View.VISIBLE
                j.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }

        x.d(g) {
            onStartChatClicked()
        }

        x.d(f) {
            onStartCallClicked()
        }

        c.setOnClickListener {
            onChatButtonClick(it)
        }
    }

    private fun onChatButtonClick(view: View) {
        openChatSupport()
    }

    private fun setUpObservers() = lifecycleScope.launch {
        // Collection runs only while the activity is at least STARTED and is cancelled when it
        // stops.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            getAccountViewModel()
                .state
                .collect {
                    // A state with a true is skipped entirely. While b is true only the dialog
                    // shows. Once b is false the dialog is hidden and c picks between the success
                    // screen and the optional message in e.
                    if (!it.a) {
                        if (it.b) {
                            getProgressDialog().show()
                        } else {
                            getProgressDialog().hide()
                            if (it.c) {
                                val intent = Intent(
                                    this@InfinitumMailDeleteAccountActivity,
                                    InfinitumMailDeleteAccountSuccessActivity::class.java
                                )
                                intent.putExtra("name", getAccountName())
                                startActivity(intent)
                                // Finishing drops this form from the back stack, so Back from the
                                // success screen does not return here.
                                finish()
                            } else {
                                it.e?.let { message -> showMessage(message) }
                            }
                        }
                    }
                }
        }
    }

    private fun setUpToolbar() = with(binding) {
        setSupportActionBar(n)
        n.setNavigationOnClickListener { onToolbarNavigate(it) }
        supportActionBar?.apply {
            this@InfinitumMailDeleteAccountActivity.title = "Servicios Ejemplo"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val textView = getToolbarTitle(n)
        val typeface = ResourcesCompat.getFont(this@InfinitumMailDeleteAccountActivity, R.font.roboto_ligth)
        textView.typeface = typeface
    }

    private fun onToolbarNavigate(view: View) {
        val intent = Intent(this@InfinitumMailDeleteAccountActivity, InfinitumMailManagementActivity::class.java)
        // CLEAR_TOP closes the activities above an existing management screen in the task, this
        // one included, instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun initViews() {
        setUpToolbar()
    }

    fun getAccountNumber() = accountNumber

    fun getAccountName() = accountName

    /**
     * binding must be assigned first, since the setup calls and loadAccountExtras read it and a
     * lateinit read before assignment throws. loadAccountExtras may follow setUpObservers because
     * collection waits for STARTED, which comes after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e1.c(layoutInflater)
        setContentView(binding.g())
        initViews()
        setUpClickListeners()
        setUpObservers()
        loadAccountExtras()
    }

    override fun onSetupContent() {
    }
}
