/*
 * Shows the mail accounts for a chosen phone line and opens the screens that create, edit, reset
 * or delete an account. onCreate fills the phone spinner from the view model, wires the buttons,
 * starts two collectors on the view model's state flows, then asks for the account list. Each
 * successful accounts state rebuilds the account spinner and lists. Picking an account stores its
 * text in email and asks for its details, which land in accountData. The action buttons read email
 * and accountData when clicked, so they send empty strings until the details arrive.
 */
package com.brisarix.telmex.ui.infinitummail.managment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.infinitummail.GetAccountsBean
import com.brisarix.telmex.model.infinitummail.GetSingleAccountDataBean
import com.brisarix.telmex.model.sso.PhoneBean
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.changePassword.InfinitumMailChangePasswordActivity
import com.brisarix.telmex.ui.infinitummail.createAccount.InfinitumMailNewAccountActivity
import com.brisarix.telmex.ui.infinitummail.deleteAccount.InfinitumMailDeleteAccountActivity
import com.brisarix.telmex.ui.infinitummail.forgotPassword.InfinitumMailForgotPasswordActivity
import com.brisarix.telmex.ui.infinitummail.updateData.InfinitumMailPersonalDataActivity
import com.microsoft.clarity.di.b
import com.microsoft.clarity.kd.h1
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.yf.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

/**
 * Activity que permite ver los datos y actualizarlos de una
 * cuenta de correo.
 */

class InfinitumMailManagementActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; every other method reads it, so none may run before that
     * assignment.
     */
    private lateinit var binding: h1
    /**
     * Read once in loadInitialData; the phone spinner's onItemSelected indexes this list by
     * position, so the adapter must be built from this same list.
     */
    private var phones: List<PhoneBean>? = null
    /**
     * Null until the first successful details state; each intent builder below falls back to an
     * empty string per field while it is null.
     */
    private var accountData: GetSingleAccountDataBean? = null
    /**
     * Null until the first successful accounts state; the first toggle button's click handler does
     * nothing while it is null.
     */
    private var accounts: GetAccountsBean? = null
    private val viewModel: InfinitumMailManagmentViewModel by viewModels { InfinitumMailManagmentViewModel.FACTORY }

    private var ignoreNextSelection = true // no hacer nada en el primer llamado de onItemSelected.
    /**
     * Text of the item chosen in the account spinner, empty until a choice is made; sent as
     * "email" or "account" depending on the target screen.
     */
    private var email: String = ""


    /**
     * Registered as a field so it exists before the activity starts. On denial the callback does
     * nothing, and no call is placed.
     */
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) dialSupport()
        }

    /**
     * loadInitialData attaches the phone adapter and selection before setUpSwitchButtons adds its
     * listener. loadAccounts then makes the one initial request that the listener's first call
     * skips.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h1.c(layoutInflater)
        setContentView(binding.g())
        loadInitialData()
        setUpSwitchButtons()
        setUpObservers()
        loadAccounts()
        setUpExtra()
    }

    override fun onContentReady() {
        // No es necesario en esta activity
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.k)
        binding.k.setNavigationOnClickListener {
            finish()
        }
        val actionBar = supportActionBar
        actionBar?.apply {
            this@InfinitumMailManagementActivity.title = "Regresar"
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
        }
        getToolbarTitle(binding.k).typeface =
            ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }

    private fun setUpPhoneSpinner() {
        // With no phones the spinner gets no adapter, so its selection listener never runs and no
        // phone change can trigger a reload.
        if (phones.isNullOrEmpty()) {
            // No hacer nada
            return
        }else {
            binding.b.adapter = b(this, phones!!)
            // Needs viewModel.selectedPhone to be set already; the non-null assertion throws
            // otherwise.
            binding.b.setSelection(indexOfPhone(viewModel.selectedPhone!!))
            // With a single line the spinner loses its background and clicks, so the user cannot
            // change the phone.
            if (phones!!.size == 1) {
                binding.b.background = null
                binding.b.isClickable = false
            }
        }
    }

    private fun loadInitialData() {
        phones = viewModel.getPhones()
        setUpToolbar()
        setUpPhoneSpinner()
    }

    private fun setUpSwitchButtons() {
        setUpActionButtons()
        setUpCreateButtons()
        // Only acts once accounts has loaded. With no active accounts it shows binding.f.e;
        // otherwise it shows the binding.g panel and hides the binding.f panel. Both branches mark
        // binding.i active.
        binding.i.d {
            if (accounts != null) {
                if(accounts!!.actives!!.isEmpty()) {
                    binding.f.e.visibility = View.VISIBLE
                    styleButton(binding.i, true)
                    styleButton(binding.j, false)
                }else{
                    styleButton(binding.i, true)
                    styleButton(binding.j, false)
                    binding.g.g().visibility = View.VISIBLE
                    binding.f.g().visibility = View.GONE
                }
            }
        }
        // Always switches to the binding.f panel and hides binding.f.e and binding.g, whether or
        // not accounts has loaded.
        binding.j.d {
            styleButton(binding.j, true)
            styleButton(binding.i, false)
            binding.f.e.visibility = View.GONE
            binding.f.g().visibility = View.VISIBLE
            binding.g.g().visibility = View.GONE
        }
        binding.d.setOnClickListener {
            openSupportChat()
        }
    }

    private fun setUpCreateButtons() {
        binding.f.b.d {
            startActivity(Intent(this, InfinitumMailNewAccountActivity::class.java))
        }
        binding.f.c.d {
            openApp("com.telmex")
        }
    }

    private fun setUpActionButtons() {
        // Expandir mas boton de ayuda
        binding.g.p.d {
            // Each click flips binding.g.h between visible and gone and swaps the arrow icon to
            // match.
            if (binding.g.h.visibility == View.VISIBLE) {
                binding.g.h.visibility = View.GONE
                binding.g.g.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.g.h.visibility = View.VISIBLE
                binding.g.g.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
            // Posting waits for the layout pass, so binding.g.h.bottom reflects the new visibility
            // before scrolling.
            binding.h.post {
                scrollToBottom()
            }
        }
        // Boton de chat de ayuda.
        binding.g.d.d {
            openSupportChat()
        }
        // Boton de llamada de ayuda.
        binding.g.c.d {
            dialSupport()
        }

        // Boton de datos personales
        binding.g.n.d {
            val intent = Intent(this, InfinitumMailPersonalDataActivity::class.java)
            intent.putExtra("email", email)
            // Each present field goes through f.a before being sent; a missing accountData or
            // field becomes "".
            val name = accountData?.name?.let { f.a(it) } ?: ""
            intent.putExtra("name", name)
            val cellPhone = accountData?.cellPhone?.let { f.a(it) } ?: ""
            intent.putExtra("cellPhone", cellPhone)
            val alternativeMail = accountData?.alternativeMail?.let { f.a(it) } ?: ""
            intent.putExtra("alternativeMail", alternativeMail)
            startActivity(intent)
        }

        // Cambio de contraseña.
        binding.g.i.d {
            val intent = Intent(this, InfinitumMailChangePasswordActivity::class.java)
            intent.putExtra("email", email)
            val name = accountData?.name?.let { f.a(it) } ?: ""
            intent.putExtra("name", name)
            val cellPhone = accountData?.cellPhone?.let { f.a(it) } ?: ""
            intent.putExtra("cellPhone", cellPhone)
            val alternativeMail = accountData?.alternativeMail?.let { f.a(it) } ?: ""
            intent.putExtra("alternativeMail", alternativeMail)
            startActivity(intent)
        }

        // Reestablecer Contraseña.
        binding.g.k.d {
            // This screen gets the address under the key "account", not "email", and receives no
            // cellPhone.
            val intent = Intent(this, InfinitumMailForgotPasswordActivity::class.java)
            val name = accountData?.name?.let { f.a(it) } ?: ""
            intent.putExtra("name", name)
            intent.putExtra("account", email)
            val alternativeMail = accountData?.alternativeMail?.let { f.a(it) } ?: ""
            intent.putExtra("alternativeMail", alternativeMail)
            startActivity(intent)
        }

        // Eliminar Cuenta
        binding.g.b.d {
            val intent = Intent(this, InfinitumMailDeleteAccountActivity::class.java)
            intent.putExtra("account", email)
            val name = accountData?.name?.let { f.a(it) } ?: ""
            intent.putExtra("name", name)
            startActivity(intent)
        }

        // Selección de número
        binding.b.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Runs before the skip check, so the view model records the current phone even on
                // the ignored first call. If phones is null, null is passed.
                viewModel.selectPhone(phones?.get(position))

                // The first selection comes from the spinner setup. loadAccounts already requested
                // the accounts for that phone, so only later, user-driven changes ask again.
                if (ignoreNextSelection) {
                    ignoreNextSelection = false
                    return
                }

                viewModel.requestUserAccounts()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No hacer nada
            }
        }
    }

    private fun setUpExtra() {

    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountsUiState.collect { uiState ->
                    if (!uiState.a) { // Solo manejar el estado si no ha sido manejado
                        when {
                            // While uiState.b is true only the progress dialog is shown. Otherwise
                            // it is hidden, and uiState.c picks between storing the data and
                            // showing uiState.e, which is skipped when null.
                            uiState.b -> progressDialog.show()
                            else -> {
                                progressDialog.hide()
                                when (uiState.c) {
                                    true -> {
                                        // Kept so the toggle handler in setUpSwitchButtons can
                                        // check the active list later.
                                        accounts = uiState.f
                                        showAccounts(uiState.f)
                                    }
                                    false -> uiState.e?.let { showError(it) }
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountDataUiState.collect { uiState ->
                    if (!uiState.a) { // Solo manejar el estado si no ha sido manejado
                        when {
                            uiState.b -> progressDialog.show()
                            else -> {
                                progressDialog.hide()
                                when (uiState.c) {
                                    // An error state leaves the previous accountData in place, so
                                    // the buttons keep sending the last loaded details.
                                    true -> accountData = uiState.f
                                    false -> uiState.e?.let { showError(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showAccounts(getAccountsResponse: GetAccountsBean) {
        // Both lists are cleared first because this runs again after each phone change; otherwise
        // rows would pile up.
        binding.g.m.removeAllViews()
        binding.g.j.removeAllViews()
        // A limit of 10: with 10 or more active accounts the create button is disabled and dimmed
        // to 0.5 and binding.f.d is shown; with 9 it is enabled at full opacity.
        if(getAccountsResponse.actives.size >= 10) {
            binding.f.d.visibility = View.VISIBLE
            binding.f.b.isEnabled = false
            binding.f.b.alpha = 0.5f
        }else{
            binding.f.d.visibility = View.GONE
            binding.f.b.isEnabled = true
            binding.f.b.alpha = 1f
        }
        val accountsList = getAccountsResponse.actives.map { f.a(it) }

        val adapter = ArrayAdapter(this, R.layout.custom_spinner_item, accountsList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.g.q.adapter = adapter
        binding.g.q.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // email takes the displayed text, which is the f.a result for the active account
                // at that position.
                email = parent.getItemAtPosition(position).toString()
                viewModel.getAccountData(email)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Suspended entries show f.a of their account field; completed entries below pass the
        // element itself to f.a.
        getAccountsResponse.suspended.forEach {
            binding.g.m.addView(a(this, null, f.a(it.account)))
        }

        getAccountsResponse.completed.forEach {
            binding.g.j.addView(a(this, null, f.a(it)))
        }

    }

    private fun scrollToBottom() {
        binding.h.smoothScrollTo(0, binding.g.h.bottom)
    }

    private fun openApp(packageName: String){
        // Tries the given package first, then the store app with a details URI, and finally a bare
        // ACTION_VIEW on that URI.
        var intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            // The launcher category is added only on API levels 1 to 32; for example, it is added
            // at 32 and not at 33.
            if (Build.VERSION.SDK_INT in 1..32) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        } else {
            intent = packageManager.getLaunchIntentForPackage("com.android.vending")
            if (intent != null) {
                if (Build.VERSION.SDK_INT in 1..32) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                }
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("market://details?id=com.telmex")
            } else {
                intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.telmex")
                }
            }
        }
        // Non-null here because the last branch always builds an intent. NEW_TASK starts the
        // target in its own task.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun dialSupport() {
        val phoneNumber = "800 555 0100"
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is checked below.
        val dartIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        when {
            // If the permission is already granted, the call starts directly. Otherwise the
            // permission is requested, also after an earlier denial, and the launcher callback
            // calls dialSupport again on grant.
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED -> {
                startActivity(dartIntent)
            }
            else -> {
                callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }
    }

    private fun indexOfPhone(phoneNumber: String): Int {
        // Returns the position of the first phone whose number matches, or -1 if phones is null or
        // nothing matches.
        return phones?.indexOfFirst { it?.phone == phoneNumber } ?: -1
    }

    private fun loadAccounts() {
        // Issues the single initial request; later requests come only from phone changes after the
        // first selection.
        viewModel.requestUserAccounts()
    }

    private fun openSupportChat() {
        startChat("asistencia_app_infinitummail")
    }

    /**
     * Active means the primary text color on the outlined shape; inactive means black text on the
     * rounded shape.
     */
    private fun styleButton(button: Button, active: Boolean) {
        val color = if (active) R.color.colorPrimary else R.color.black
        val shape = if (active) R.drawable.infmail_outlined_rectangle_shape else R.drawable.mcafee_rounded_recatangle_shape
        button.setBackgroundResource(shape)
        button.setTextColor(ContextCompat.getColor(this, color))
    }
}
