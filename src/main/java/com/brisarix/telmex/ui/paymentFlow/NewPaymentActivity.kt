/*
 * Runs a multi-step payment screen that swaps fragments in one container, picking its first
 * fragment in onCreate from the launch intent's extras. Other-line payments ask the view model for
 * a balance, and the result returns through balanceFlow into collectBalance, which shows the
 * first-step fragment or an error. Fixed-amount payments build a balance from the stored one, and
 * all other launches show the stored balance directly. The overridden callbacks n and E move
 * forward a step: each recolors the step indicators, records the step in currentStep and replaces
 * the fragment. onToolbarNavigate reads currentStep to decide how back navigation unwinds those
 * steps.
 */
package com.brisarix.telmex.ui.paymentFlow

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.microsoft.clarity.kd.u1
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.uh.g
import com.microsoft.clarity.uh.h
import com.microsoft.clarity.uh.i
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class NewPaymentActivity : BaseActivity(), i.a {

    /**
     * Assigned in onCreate before any other method runs, and every view access goes through it, so
     * using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: u1
    private val viewModel: NewPaymentViewModel by viewModels { NewPaymentViewModel.factory }
    /**
     * Holds "FirstStep", "SecondStep" or one of the four method step names set in E, and only
     * onToolbarNavigate reads it.
     */
    private var currentStep = "FirstStep"

    private fun initPhoneNumber() {
        // Picks the phone from the other-line extra or the repository id, with an empty string
        // when either is missing, then requests the balance; the answer arrives through
        // balanceFlow, not as a return value.
        val isOtherLine: Boolean = intent.getBooleanExtra("IsPaymentOtherLine", false)
        val targetPhone = if (isOtherLine) {
            intent.getStringExtra("PhoneOtherLine") ?: ""
        } else {
            viewModel.getRepositoryId() ?: ""
        }
        viewModel.getBalance(targetPhone)
    }

    private fun trackReceiptPayment() = openChat("app_paga_recibo")

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(
        fragment: Fragment,
        bundle: Bundle? = null
    ) {
        // Arguments are only overwritten when a bundle is given, so E and n set fragment.arguments
        // themselves and pass null to keep them.
        bundle?.let { fragment.arguments = it }
        // The first fragment is not put on the back stack, so back from it closes the screen.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(binding.e.id, fragment)
        // An occupied container means a step is already shown, so the new one goes on the back
        // stack and popBackStack in onToolbarNavigate can return to it; for example, after n the
        // fragment it adds is on the stack.
        if (supportFragmentManager.findFragmentById(binding.e.id) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    private fun setUpChatButton() {
        binding.c.d {
            trackReceiptPayment()
        }
    }

    private fun setUpObservers() {
        // Collection is cancelled when the activity stops and restarts on start, so dialogs and
        // fragment transactions only happen while it is at least started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.balanceFlow.collect { collectBalance(it) }
            }
        }
    }

    private fun collectBalance(resource: com.microsoft.clarity.sj.a<NewBalanceBean>) {
        // The flags are checked in this order: a ends handling, b shows the progress dialog and
        // stops, and anything else hides the dialog before c selects the outcome.
        if (resource.a) return
        if (resource.b) {
            progressDialog.show()
            return
        }
        progressDialog.hide()

        if (resource.c) {
            Log.i("PaymentActivity", "Balance: ${resource.f}")
            val bean: NewBalanceBean? = resource.f
            // A successful resource without a bean leaves the current fragment as it is, with the
            // progress dialog already hidden.
            if (bean == null) return
            showBalanceDetails(bean)
        } else {
            showErrorDialog(resource.e, true, "")
        }
    }

    private fun showBalanceDetails(bean: NewBalanceBean) {
        resetAllStepStyles()
        val fragment = i()
        val bundle = Bundle().apply {
            putParcelable("NewBalanceBean", bean)
            // The phone is chosen as in initPhoneNumber but without the empty-string fallback, so
            // a missing value is stored as null.
            if (intent.getBooleanExtra("IsPaymentOtherLine", false)) {
                putString("phone", intent.getStringExtra("PhoneOtherLine"))
            } else {
                putString("phone", viewModel.getRepositoryId())
            }
            putBoolean("IsPaymentOtherLine", intent.getBooleanExtra("IsPaymentOtherLine", false))
        }
        replaceFragment(fragment, bundle)
    }

    @SuppressLint("NewApi")
    private fun resetAllStepStyles() {
        // Resetting the step here is why back from the balance fragment finishes the activity.
        currentStep = "FirstStep"
        // The k, p, g, l group is the indicator n highlights; the m, q, h, n group below is the
        // one E highlights and resetPaymentMethodStyles resets alone.
        binding.k.setTextColor(resources.getColor(R.color.gray_add_offer, null))
        binding.p.setBackgroundColor(resources.getColor(R.color.gray_add_offer, null))
        binding.g.setBackgroundResource(R.drawable.circle_border_non_selected_payment)
        binding.l.apply {
            setTextColor(resources.getColor(R.color.gray_add_offer, null))
            typeface = resources.getFont(R.font.roboto_regular)
        }
        binding.m.setTextColor(resources.getColor(R.color.gray_add_offer, null))
        binding.q.setBackgroundColor(resources.getColor(R.color.gray_add_offer, null))
        binding.h.setBackgroundResource(R.drawable.circle_border_non_selected_payment)
        binding.n.apply {
            setTextColor(resources.getColor(R.color.gray_add_offer, null))
            typeface = resources.getFont(R.font.roboto_regular)
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.i)
        binding.i.setNavigationOnClickListener {
            onToolbarNavigate(it)
        }
        supportActionBar?.apply {
            // After setSupportActionBar the activity title is what the toolbar shows.
            this@NewPaymentActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    // Back navigation depends on the step currently shown
    private fun onToolbarNavigate(view: View) {
        // SecondStep reloads the first fragment with the same rule as j, the card step leaves for
        // MainActivity, and every other method step returns to SecondStep by popping the back
        // stack.
        when (currentStep) {
            "FirstStep" -> finish()
            "SecondStep" -> {
                val hasDefinedAmount = intent.getBooleanExtra("HAS_DEFINED_AMOUNT", false)
                // A fixed amount is only rebuilt for the user's own line; other-line payments
                // always fetch the balance again.
                if (hasDefinedAmount && !intent.getBooleanExtra("IsPaymentOtherLine", false)) {
                    resetAllStepStyles()
                    val amountToPay = intent.getStringExtra("AMOUNT_TO_PAY")
                    val textToCardPay = intent.getStringExtra("TEXT_TO_CARD_PAY") ?: ""
                    val textToNote = intent.getStringExtra("TEXT_TO_NOTE") ?: ""
                    showAmountDetails(amountToPay, textToCardPay, textToNote)
                } else {
                    initPhoneNumber()
                }
            }
            "PaymentCardFragment" -> {
                val intent = Intent(this, MainActivity::class.java)
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it, this one included, are removed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            else -> {
                currentStep = "SecondStep"
                resetPaymentMethodStyles()
                // Popping restores the fragment n added, which went onto the back stack because a
                // fragment was already shown.
                supportFragmentManager.popBackStack()
            }
        }
    }

    private fun bindPhoneNumber() {
        val isOtherLine = intent.getBooleanExtra("IsPaymentOtherLine", false)
        if (isOtherLine) {
            // For other-line payments a missing phone extra falls back to the repository id, then
            // to an empty string.
            val phone = intent.getStringExtra("PhoneOtherLine") ?: viewModel.getRepositoryId() ?: ""
            binding.j.text = phone
        } else {
            val phone = viewModel.getRepositoryId() ?: ""
            binding.j.text = phone
        }
    }

    private fun showAmountDetails(
        amountToPay: String?,
        textToCardPay: String,
        textToNote: String
    ) {
        // Alias for this activity; every access through it is the activity's own view model and
        // intent.
        val newPaymentGeneralViewModel = this
        val fragment = i()
        val bundle = Bundle().apply {
            putBoolean("HAS_DEFINED_AMOUNT", true)
            putString("AMOUNT_TO_PAY", amountToPay)
            putString("TEXT_TO_CARD_PAY", textToCardPay)
            putString("TEXT_TO_NOTE", textToNote)
            // Missing stored fields become empty strings, and the last argument reads
            // AMOUNT_TO_PAY from the intent again rather than the amountToPay parameter,
            // defaulting to "0.00"; with no stored balance and an extra of "350.00", seven fields
            // are "" and the last is "350.00".
            val balance = NewBalanceBean(
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.month ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.expiration ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.charge ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.lastBalance ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.taxes ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.subTotal ?: "",
                newPaymentGeneralViewModel.viewModel.getStoredBalance()?.payments ?: "",
                newPaymentGeneralViewModel.intent.getStringExtra("AMOUNT_TO_PAY") ?: "0.00"
            )
            putParcelable("NewBalanceBean", balance)
            // Always the repository id, because every caller reaches this only when the payment is
            // not for another line.
            putString("phone", newPaymentGeneralViewModel.viewModel.getRepositoryId())
            putBoolean(
                "IsPaymentOtherLine",
                newPaymentGeneralViewModel.intent.getBooleanExtra("IsPaymentOtherLine", false)
            )
        }
        replaceFragment(fragment, bundle)
    }

    /**
     * Only the method indicator is reverted, so the step-two highlight set by n stays.
     */
    private fun resetPaymentMethodStyles() {
        binding.m.setTextColor(resources.getColor(R.color.gray_add_offer, null))
        binding.q.setBackgroundColor(resources.getColor(R.color.gray_add_offer, null))
        binding.h.setBackgroundResource(R.drawable.circle_border_non_selected_payment)
        binding.n.apply {
            setTextColor(resources.getColor(R.color.gray_add_offer, null))
            typeface = resources.getFont(R.font.roboto_regular)
        }
    }

    /**
     * Highlights the method indicator first, so a paymentMethod matching none of the four cases
     * keeps that highlight but changes neither the fragment nor currentStep.
     */
    override fun E(
        bean: NewBalanceBean?,
        paymentMethod: String,
        paymentDetailsNewFlow: PaymentDetailsNewFlow
    ) {
        binding.m.setTextColor(resources.getColor(R.color.white, null))
        binding.q.setBackgroundColor(resources.getColor(R.color.login_blue_1, null))
        binding.h.setBackgroundResource(R.drawable.circle_border_selected_payment)
        binding.n.apply {
            setTextColor(resources.getColor(R.color.login_blue_1, null))
            typeface = resources.getFont(R.font.roboto_bold)
        }

        when (paymentMethod) {
            "PAYMENT_METHOD_CLAROPAY" -> {
                currentStep = "PaymentClaroPayFragment"

                val fragment = com.microsoft.clarity.uh.b()
                val bundle = Bundle().apply {
                    putParcelable("NewBalanceBean", bean)
                    putParcelable("PaymentDetailsNewFlow", paymentDetailsNewFlow)
                    putBoolean(
                        "IsPaymentOtherLine",
                        intent.getBooleanExtra("IsPaymentOtherLine", false)
                    )
                }
                // Arguments are set here and null is passed below, so replaceFragment leaves them
                // untouched.
                fragment.arguments = bundle
                replaceFragment(fragment, null)
            }

            "PAYMENT_METHOD_CREDIT_CARD" -> {
                // This step name gets its own branch in onToolbarNavigate, which opens
                // MainActivity instead of popping.
                currentStep = "PaymentCardFragment"

                val fragment = com.microsoft.clarity.uh.d()
                val bundle = Bundle().apply {
                    putParcelable("NewBalanceBean", bean)
                    putParcelable("PaymentDetailsNewFlow", paymentDetailsNewFlow)
                    putBoolean(
                        "IsPaymentOtherLine",
                        intent.getBooleanExtra("IsPaymentOtherLine", false)
                    )
                }
                fragment.arguments = bundle
                replaceFragment(fragment, null)
            }

            "PAYMENT_METHOD_CODI" -> {
                currentStep = "PaymentCodiFragment"

                val fragment = com.microsoft.clarity.uh.c()
                val bundle = Bundle().apply {
                    putParcelable("NewBalanceBean", bean)
                    putParcelable("PaymentDetailsNewFlow", paymentDetailsNewFlow)
                    putBoolean(
                        "IsPaymentOtherLine",
                        intent.getBooleanExtra("IsPaymentOtherLine", false)
                    )
                }
                fragment.arguments = bundle
                replaceFragment(fragment, null)
            }

            "PAYMENT_METHOD_BARCODE" -> {
                currentStep = "PaymentBarcodeFragment"

                val fragment = g()
                val bundle = Bundle().apply {
                    putParcelable("NewBalanceBean", bean)
                    putParcelable("PaymentDetailsNewFlow", paymentDetailsNewFlow)
                    putBoolean(
                        "IsPaymentOtherLine",
                        intent.getBooleanExtra("IsPaymentOtherLine", false)
                    )
                }
                fragment.arguments = bundle
                replaceFragment(fragment, null)
            }
        }
    }

    @SuppressLint("NewApi")
    override fun j() {
        // Same rule as the SecondStep branch of onToolbarNavigate: a fixed amount is rebuilt
        // locally for the own line, otherwise the balance is fetched.
        val hasDefinedAmount = intent.getBooleanExtra("HAS_DEFINED_AMOUNT", false)
        if (hasDefinedAmount && !intent.getBooleanExtra("IsPaymentOtherLine", false)) {
            resetAllStepStyles()
            val amountToPay = intent.getStringExtra("AMOUNT_TO_PAY")
            val textToCardPay = intent.getStringExtra("TEXT_TO_CARD_PAY") ?: ""
            val textToNote = intent.getStringExtra("TEXT_TO_NOTE") ?: ""
            showAmountDetails(amountToPay, textToCardPay, textToNote)
        } else {
            initPhoneNumber()
        }
    }

    override fun m() {
        // Leaves currentStep unchanged; only the indicator colors revert.
        resetPaymentMethodStyles()
    }

    override fun n(
        bean: NewBalanceBean?,
        paymentDetailsNewFlow: PaymentDetailsNewFlow
    ) {
        // Setting SecondStep makes a later back press reload the first fragment instead of
        // finishing.
        currentStep = "SecondStep"

        binding.k.setTextColor(resources.getColor(R.color.white, null))
        binding.p.setBackgroundColor(resources.getColor(R.color.login_blue_1, null))
        binding.g.setBackgroundResource(R.drawable.circle_border_selected_payment)
        binding.l.apply {
            setTextColor(resources.getColor(R.color.login_blue_1, null))
            typeface = resources.getFont(R.font.roboto_bold)
        }

        val fragment = h()
        val bundle = Bundle().apply {
            putParcelable("NewBalanceBean", bean)
            putParcelable("PaymentDetailsNewFlow", paymentDetailsNewFlow)
            putBoolean("IsPaymentOtherLine", intent.getBooleanExtra("IsPaymentOtherLine", false))
        }
        fragment.arguments = bundle
        // A fragment is already in the container here, so this replacement is added to the back
        // stack.
        replaceFragment(fragment, null)
    }

    override fun onSetupContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and every setUp call, since they all read
        // binding.
        binding = u1.c(layoutInflater)
        setContentView(binding.g())
        setUpObservers()
        bindPhoneNumber()
        setUpChatButton()
        setUpToolbar()
        val isPaymentOtherLine = intent.getBooleanExtra("IsPaymentOtherLine", false)
        val hasDefinedAmount = intent.getBooleanExtra("HAS_DEFINED_AMOUNT", false)
        // The other-line flag takes precedence: with both flags true the balance is fetched and
        // HAS_DEFINED_AMOUNT is ignored.
        if (isPaymentOtherLine) {
            binding.o.text = "Paga otro número ExampleTel"
            initPhoneNumber()
        } else if (hasDefinedAmount) {
            val amountToPay = intent.getStringExtra("AMOUNT_TO_PAY")
            val textToCardPay = intent.getStringExtra("TEXT_TO_CARD_PAY") ?: ""
            val textToNote = intent.getStringExtra("TEXT_TO_NOTE") ?: ""
            showAmountDetails(amountToPay, textToCardPay, textToNote)
        } else {
            // The default path shows the balance already held by the view model without a new
            // request.
            showBalanceDetails(viewModel.getStoredBalance()!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen records another screen view.
        trackEvent("screen_view", "", "", "Paga tu recibo Saldos", "", "")
    }
}
