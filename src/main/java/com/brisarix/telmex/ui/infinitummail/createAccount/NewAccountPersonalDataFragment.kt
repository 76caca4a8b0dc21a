/*
 * Runs a two-step form that collects personal data first and then a user name and password for an
 * address built from the user name plus a fixed domain. updateStepIndicator swaps which of
 * binding.m and binding.n is visible, and currentStep records the step for the back handler. Each
 * text watcher checks its own field, colours the box around it and sets the step's button from
 * isPersonalDataValid or isAccountDataValid. Pressing the second step's button sends the user name
 * to the view model, and two flow collectors react: the first calls requestTwoFactor and the
 * second navigates on with the entered values. Observers and the back callback are registered in
 * onCreate, before any view exists, while listeners are attached in onCreateView once binding is
 * assigned.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.microsoft.clarity.kd.q6
import com.microsoft.clarity.tj.a
import com.microsoft.clarity.tj.d
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class NewAccountPersonalDataFragment : com.microsoft.clarity.yd.a() {
    /**
     * Assigned in onCreateView and read by the watchers, the collectors and the back callback.
     * Those only run once the fragment is at least STARTED, which comes after the view is created.
     */
    private lateinit var binding : q6
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. On a grant it runs startCall again, which then finds
     * the permission; on a denial nothing happens.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startCall()
        }
    }
    /**
     * Scoped to this fragment through viewModels, so the same instance and its flows outlive a
     * view being recreated.
     */
    private val viewModel : InfinitumMailNewAccountViewModel by viewModels{ InfinitumMailNewAccountViewModel.FACTORY }
    /**
     * Step 1 shows binding.m and step 2 shows binding.n; only setCurrentStep changes it, and the
     * back callback reads it.
     */
    private var currentStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched from onCreate on the fragment's own lifecycleScope, so each fragment instance
        // starts its collectors once and not again for each new view.
        setUpObservers()
        // Registered once with the fragment as lifecycle owner, so the callback is removed when
        // the fragment is destroyed.
        setUpBackHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = q6.c(inflater, container, false)
        setUpEmptyState()
        // Needs binding to be assigned first, because every listener reads its members; a new view
        // gets a fresh set of watchers.
        setUpListeners()
        return binding.g()
    }

    override fun H() {

    }
    /**
     * Only stores the number. Every caller pairs it with updateStepIndicator so the visible form
     * and the stored step stay in agreement.
     */
    fun setCurrentStep(step:Int){
        currentStep = step
    }
    fun getCurrentStep() = currentStep
    private fun setUpListeners(){
        // binding.m.b is the same view whose isEnabled the personal-data watchers set from
        // isPersonalDataValid. The block moves the form to step 2.
        binding.m.b.d {
            updateStepIndicator(2)
            setCurrentStep(2)
        }
        // Returns to step 1 without clearing anything typed on step 2, so those values are still
        // there if the user moves forward again.
        binding.p.d {
            updateStepIndicator(1)
            setCurrentStep(1)
        }
        // isVisible reads the current state, so each run flips binding.j and sets the matching
        // arrow icon on binding.f.
        binding.o.d {
            if (binding.j.isVisible){
                binding.j.visibility = View.GONE
                binding.f.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.j.visibility = View.VISIBLE
                binding.f.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }

        binding.c.d {
            logAssistanceEvent()
        }
        // startCall checks CALL_PHONE first. When the permission is missing, the launcher's
        // callback repeats the call after a grant.
        binding.b.d {
            startCall()
        }
        binding.m.f.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the final text is checked. isValidPhone counts characters only, so "55123"
            // shows the hint and any ten characters clear it; the button state is then recomputed
            // from every personal field.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        if (!isValidPhone(it.toString())){
                            m.j.helperText = "Ingresa un celular a 10 dígitos"
                            m.j.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else{
                            m.j.helperText = ""
                            m.j.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        m.b.isEnabled = isPersonalDataValid()
                    }
                }
            }
        })
        // Masks the typed digits as DD/MM/AAAA, filling the gaps from the pattern and clamping day, month and year
        binding.m.d.addTextChangedListener(object : TextWatcher{
            // Holds the last text this watcher wrote itself. The setText below fires onTextChanged
            // again, and the inequality check then skips that nested call.
            private var current = ""
            // Supplies placeholder letters for the positions not yet typed: with "150" typed,
            // substring(3) adds "MAAAA", which shows as "15/0M/AAAA".
            private val datePattern = "DDMMAAAA"
            // Created once per watcher and reused only to find how many days the chosen month has
            // in the chosen year.
            private val calendar = Calendar.getInstance()
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val inputString = str.toString()
                if (inputString != current) {
                    // Drops slashes and placeholder letters but keeps digits and dots, so
                    // "15/0M/AAAA" turns back into "150".
                    var cleanString = inputString.replace("[^\\d.]".toRegex(), "")
                    val cleanCurrentString = current.replace("[^\\d.]".toRegex(), "")
                    // The cursor goes after the last digit plus one slash for each finished pair
                    // before it. With 5 digits, the loop runs for i = 2 and 4, giving 7, which is
                    // just past the fifth digit in "DD/MM/AAAA".
                    var selectionIndex = cleanString.length
                    for (i in 2 until cleanString.length step 2) {
                        selectionIndex++
                    }
                    // The digits are unchanged when the edit only removed a slash or a placeholder
                    // letter, so the cursor steps back one place instead of jumping forward.
                    if (cleanString == cleanCurrentString) {
                        selectionIndex -= 1
                    }
                    if (cleanString.length < 8) {
                        cleanString += datePattern.substring(cleanString.length)
                    } else {
                        // Only the first eight digits are read, and the rebuilt string holds
                        // exactly eight, so any extra digits typed are dropped.
                        var day = cleanString.substring(0, 2).toInt()
                        var month = cleanString.substring(2, 4).toInt()
                        var year = cleanString.substring(4, 8).toInt()
                        // A month such as 13 becomes 12. The month is not raised from 0, so "00"
                        // stays as it is.
                        if (month > 12) month = 12
                        // The day is set to 1 before the month is changed, so a current day such
                        // as the 31st cannot roll a shorter month over into the next one before
                        // getActualMaximum is read.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.MONTH, month - 1)
                        // Keeps the year within 1900..2100; for example, 1850 becomes 1900 and
                        // 2345 becomes 2100.
                        year = if (year < 1900) {
                            1900
                        } else if (year > 2100) {
                            2100
                        } else {
                            year
                        }
                        calendar.set(Calendar.YEAR, year)
                        // Caps the day at that month's length in that year: "31/02/2001" becomes
                        // 28 and "30/02/2000" becomes 29.
                        day = if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendar.getActualMaximum(
                            Calendar.DAY_OF_MONTH
                        ) else day
                        // Because the year is at least 1900, "%02d" still prints four year digits,
                        // so the result has eight characters, like the padded branch.
                        cleanString = String.format("%02d%02d%02d", day, month, year)
                    }
                    // Both branches leave cleanString with exactly eight characters, so these
                    // fixed substrings cannot go out of range.
                    val charSequences: Array<CharSequence?> =
                        arrayOfNulls<CharSequence?>(3).apply {
                            this[0] = cleanString.substring(0, 2)
                            this[1] = cleanString.substring(2, 4)
                            this[2] = cleanString.substring(4, 8)
                        }
                    cleanString = String.format("%s/%s/%s", *charSequences)
                    // Stored before setText so that the nested onTextChanged caused by setText
                    // sees the same text and returns at once.
                    current = cleanString
                    binding.m.d.setText(cleanString)
                    // The cursor is kept within 0..10, the length of the masked text, because
                    // selectionIndex can go below zero or past the end.
                    var length = selectionIndex
                    if (selectionIndex < 0) length = 0
                    binding.m.d.setSelection(
                        if (length >= current.length) current
                            .length else length
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        // While placeholder letters remain, parsing fails and the hint shows; it
                        // clears only for a full date that passes the age rule.
                        if (!isValidBirthDate(m.d.text.toString())){
                            m.h.helperText = "Ingresa una fecha de nacimiento válida"
                            m.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else{
                            m.h.helperText = ""
                            m.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        m.b.isEnabled = isPersonalDataValid()
                    }
                }
            }
        })

        binding.m.c.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        // Android's Patterns.EMAIL_ADDRESS decides, and an empty field also shows
                        // the hint.
                        if (!isValidEmail(it.toString())){
                            m.g.helperText = "Registra tu correo alterno"
                            m.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else{
                            m.g.helperText = ""
                            m.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        m.b.isEnabled = isPersonalDataValid()
                    }
                }
            }
        })

        // All three callbacks run for each edit, and afterTextChanged runs last, so its result is
        // what stays on binding.m.i.
        binding.m.e.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                with(binding){
                    m.i.helperText = ""
                    m.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding){
                    m.i.helperText = ""
                    m.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        if (!isValidName(it.toString())){
                            m.i.helperText = "Caracteres incompletos o con formato no válido."
                            m.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else{
                            m.i.helperText = ""
                            m.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        m.b.isEnabled = isPersonalDataValid()
                    }
                }
            }
        })

        binding.n.f.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                with(binding){
                    n.i.helperText = ""
                    n.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding){
                    n.i.helperText = ""
                    n.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        // The hint text is set only when acute vowels are present. Other rejected
                        // names keep the text cleared before the edit and show only the red box.
                        if (!isValidUsername(it.toString())){
                            if (containsAccents(it.toString())){
                                n.i.helperText = "Caracteres incompletos o con formato no válido."
                            }
                            n.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else{
                            n.i.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        n.b.isEnabled = isAccountDataValid()
                    }
                }
            }
        })
        binding.n.e.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                with(binding){
                    n.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding){
                    n.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            // Colours the three rule texts binding.n.j, n.k and n.l on their own, then sets the
            // box colours. Each edit starts with binding.n.h reset to blue by the two earlier
            // callbacks.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        // True only with at least one ASCII lowercase and one ASCII uppercase
                        // letter, in any order.
                        if (containsMixedCase(it.toString())){
                            n.j.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.available_day))
                        } else{
                            n.j.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.black))
                        }

                        if (containsDigits(it.toString())){
                            n.k.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.available_day))
                        } else{
                            n.k.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.black))
                        }

                        if (isPasswordLengthOk(it.toString())){
                            n.l.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.available_day))
                        } else{
                            n.l.setTextColor(
                                ContextCompat.getColor(requireActivity().applicationContext,
                                    R.color.black))
                        }

                        // The branches are checked in order: an invalid password reddens only
                        // binding.n.h; a valid one that differs from binding.n.d shows the
                        // mismatch on binding.n.g; a valid one that matches clears both boxes.
                        if (!isValidPassword(it.toString())){
                            n.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else if (it.toString() != binding.n.d.text.toString()){
                            n.g.helperText = "Las contraseñas no coinciden"
                            n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else if (it.toString() == binding.n.d.text.toString() && isValidPassword(binding.n.e.text.toString())){
                            n.g.helperText = ""
                            n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                            n.h.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        }
                        n.b.isEnabled = isAccountDataValid()
                    }
                }
            }
        })
        binding.n.d.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                with(binding){
                    n.g.helperText = ""
                    n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding){
                    n.g.helperText = ""
                    n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                }
            }

            // There are three outcomes: texts that differ show the mismatch; matching texts with a
            // valid password clear the box; matching texts with an invalid password, such as both
            // "abc", give a red box with no text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding){
                        if (it.toString() != binding.n.e.text.toString()){
                            n.g.helperText = "Las contraseñas no coinciden"
                            n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }else if (it.toString() == binding.n.e.text.toString() && isValidPassword(binding.n.e.text.toString())){
                            n.g.helperText = ""
                            n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1)
                        } else {
                            n.g.helperText = ""
                            n.g.boxStrokeColor = ContextCompat.getColor(requireActivity().applicationContext, R.color.tomato)
                        }
                        n.b.isEnabled = isAccountDataValid()
                    }
                }
            }
        })

        // binding.n.c.isChecked is one of the terms of isAccountDataValid, so changing it must
        // recompute the button just as a text edit does.
        binding.n.c.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.n.b.isEnabled = isAccountDataValid()
        }

        // Opens a fixed document address with an ACTION_VIEW intent, which the system passes to
        // whichever app handles the link.
        binding.n.m.d {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://downloads.carrierco.example/pdf/TyCCorreoElectronico2014MSFTv-1.pdf")
            startActivity(intent)
        }

        binding.n.b.d {
            // Checked again at press time. Only the user name is sent here; the other fields are
            // read from the views later, when the flows emit.
            if (isAccountDataValid()) {
                viewModel.createAccountLike(binding.n.f.text.toString())
            } else {
                binding.n.b.isEnabled = false
            }
        }
    }

    private fun setUpObservers(){
        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts
        // again each time STARTED is reached, so binding is always assigned while these blocks
        // run.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.userAvailabilityFlow.collect{
                    // Nothing happens while it.a is true. Otherwise it.b chooses between e.show()
                    // and e.hide(), and only after e.hide() does it.c choose the result branch.
                    if (!it.a) {
                        if (it.b) {
                            e.show()
                        } else {
                            e.hide()
                            if (it.c) {
                                // Only the exact string "1" leads on. A null reply, a null
                                // available value or any other string leads to the message in the
                                // else branch.
                                val checkAvailability: String? = it.f?.available?.a()
                                if (checkAvailability == "1") {
                                    // The address is built from the user name plus a fixed domain.
                                    // The same construction is passed as the last navigation
                                    // argument below, so both must change together.
                                    viewModel.requestTwoFactor(
                                        "${binding.n.f.text}@netbrandmail.example",
                                        binding.m.f.text.toString(),
                                        binding.m.c.text.toString(),
                                        "N",
                                        "N"
                                    )
                                } else {
                                    D("¡El usuario que ingresaste no está disponible! Ingresa un usuario diferente para continuar.")
                                }
                            } else {
                                // A null it.e means a failed result shows nothing at all.
                                val error = it.e
                                if (error != null) {
                                    D(error)
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.twoFactorFlow.collect{
                    if (!it.a) {
                        if (it.b) {
                            e.show()
                        } else {
                            e.hide()
                            if (it.c) {
                                // viewModel.requestId must be non-null whenever this branch runs,
                                // since !! throws otherwise. The arguments are positional, so
                                // their order must match the generated directions: the two empty
                                // strings sit between the email text and the password text.
                                findNavController().navigate(
                                    NewAccountPersonalDataFragmentDirections.actionNewAccountPersonalDataFragmentToInfinitumMailNewAccount2FAFragment(
                                        viewModel.requestId!!,
                                        binding.m.e.text.toString(),
                                        binding.m.f.text.toString(),
                                        binding.m.c.text.toString(),
                                        "",
                                        "",
                                        binding.n.e.text.toString(),
                                        binding.n.f.text.toString(),
                                        binding.m.d.text.toString(),
                                        "${binding.n.f.text}@netbrandmail.example"
                                    )
                                )
                            } else {
                                val error = it.e
                                if (error != null) {
                                    D(error)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setUpBackHandler(){
        // The callback is tied to this fragment's lifecycle, so it acts only while the form shows
        // (not on the code and success steps above it). On step 2, back returns to step 1;
        // otherwise it finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Step 2 falls back to step 1; any other step finishes the whole activity
                    // instead of popping the navigation stack.
                    if (getCurrentStep() == 2) {
                        updateStepIndicator(1)
                        setCurrentStep(1)
                    } else {
                        requireActivity().finish()
                    }
                }
            })
    }
    private fun setUpEmptyState() {

    }

    private fun updateStepIndicator(index:Int) {
        // Only index 1 takes the first branch, so any other value, such as 3, draws the step-2
        // state.
        if (index==1){
            binding.h.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.infmail_step_lines_gray))

            ViewCompat.setBackgroundTintList(binding.l, ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.infmail_step_lines_gray)))

            binding.s.setTextColor(
                ContextCompat.getColor(requireActivity(),
                    R.color.colorPrimary))

            binding.m.g().visibility = View.VISIBLE
            binding.n.g().visibility = View.GONE
        } else{
            binding.h.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary))

            ViewCompat.setBackgroundTintList(binding.l, ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)))

            binding.s.setTextColor(
                ContextCompat.getColor(requireActivity(),
                    R.color.white))

            binding.m.g().visibility = View.GONE
            binding.n.g().visibility = View.VISIBLE
        }
    }
    /**
     * When the permission is missing it is requested, also after an earlier denial.
     */
    private fun startCall() {
        // ACTION_CALL dials directly and needs CALL_PHONE granted at runtime, which is why the
        // permission is checked before startActivity.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:800 555 0100")
        if (ContextCompat.
        checkSelfPermission(requireActivity(),
                Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent)
        } else {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun containsAccents(str: String): Boolean {
        // Covers only the acute vowels in both cases. ñ and ü are not counted, so "niño" returns
        // false.
        val accentPattern = "[áéíóúÁÉÍÓÚ]".toRegex()
        return accentPattern.containsMatchIn(str)
    }

    private fun containsDigits(str: String): Boolean {
        // matches must cover the whole string, and the surrounding ".*" lets a digit anywhere
        // pass, so "abc1" gives true and "abc" gives false.
        val digitPattern = ".*\\d.*".toRegex()
        return digitPattern.matches(str)
    }

    // User names containing any of these fragments are rejected
    private fun containsBannedWord(str: String): Boolean {
        val forbiddenWords = listOf(
            "slim",
            "cienfuegoszepeda",
            "meadekuribreña",
            "videgaraycaso",
            "ruizesparza",
            "olivasugalde",
            "fox",
            "osoriochong",
            "rosariorobles",
            "guerraabud",
            "chuayffet",
            "massieu",
            "salinas",
            "peñanieto",
            "domit",
            "peña_nieto",
            "soberonsanz",
            "put",
            "@'!\"'#'$'%/'",
            "a_huevo",
            "ahuevo",
            "aparear",
            "asshole",
            "bastard",
            "bitch",
            "boludo",
            "bullshit",
            "bullying",
            "cabron",
            "caga",
            "ching",
            "ching@",
            "cog",
            "coj",
            "coñ",
            "cule",
            "culit",
            "culo",
            "desmad",
            "dickhead",
            "dumbass",
            "emput",
            "encabrona",
            "faggot",
            "fornicar",
            "fuck",
            "gilipolla",
            "golfa",
            "guey",
            "hifueputa",
            "hijput",
            "imbe",
            "imbecil",
            "jerk",
            "jod",
            "jot",
            "madrea",
            "madriza",
            "maldit",
            "malparid",
            "mamad",
            "mamar",
            "mamas",
            "mamo",
            "maric",
            "marik",
            "mariqui",
            "mendig",
            "mentada",
            "mentando",
            "mentar",
            "mierd",
            "mierd@",
            "moron",
            "motherfuck",
            "oget",
            "ogt",
            "ojete",
            "pedera",
            "pedo",
            "pendej",
            "pendej@",
            "perr",
            "pija",
            "pinche",
            "pissoff",
            "pito",
            "polla",
            "porn",
            "prostit",
            "pudrete",
            "puñet",
            "pussy",
            "put@",
            "sex",
            "shit",
            "sonofabitch",
            "suicidio",
            "tarad@",
            "tarada",
            "taradit",
            "tarado",
            "testicu",
            "vagina",
            "verch",
            "verg@",
            "verga",
            "vergu",
            "vetealaverch",
            "webos",
            "wei",
            "wey",
            "whore",
            "wtf",
            "zorra",
            "huev",
            "apest",
            "musicbrand",
            "parent.group",
            "netbrand",
            "parent_group",
            "telefonos",
            "carrierco",
            "sears",
            "sanborns",
            "claro",
            "pctools",
            "mobilebrand",
            "regionalbrand",
            "dish",
            "sampleperson"
        )

        // The input is lowercased and each entry is matched as a substring, so a name that only
        // contains an entry inside a longer word is still rejected.
        return forbiddenWords.any { str.lowercase().contains(it) }
    }

    private fun containsMixedCase(str: String): Boolean {
        val regex = "^(?=.*[a-z])(?=.*[A-Z]).+$".toRegex()
        return regex.matches(str)
    }

    private fun logAssistanceEvent() {
        A("asistencia_app_infinitummail")
    }

    /**
     * The birth date part must match matchesDateFormat and also pass the age rule in
     * isValidBirthDate.
     */
    private fun isPersonalDataValid() = matchesDateFormat(binding.m.d.text.toString()) && isValidBirthDate(binding.m.d.text.toString()) && (binding.m.f.text.toString().isNotEmpty()
            && binding.m.e.text.toString().isNotEmpty()
            && binding.m.c.text.toString().isNotEmpty()
            && isValidEmail(binding.m.c.text.toString())
            && isValidPhone(binding.m.f.text.toString())
            && isValidName(binding.m.e.text.toString()))

    /**
     * All seven terms must hold: a non-empty user name that passes isValidUsername, both password
     * fields valid and equal, and binding.n.c checked.
     */
    private fun isAccountDataValid() = (binding.n.f.text.toString().isNotEmpty()
            && isValidPassword(binding.n.e.text.toString())
            && binding.n.d.text.toString().isNotEmpty()
            && binding.n.c.isChecked
            && isValidUsername(binding.n.f.text.toString())
            && binding.n.e.text.toString() == binding.n.d.text.toString()
            && isValidPassword(binding.n.d.text.toString()))

    /**
     * Counts characters only, so ten letters pass as well as ten digits.
     */
    private fun isValidPhone(phone: String): Boolean = phone.length == 10
    private fun matchesDateFormat(date: String): Boolean {
        // Accepts days 01–31, months 01–12 and years 1900–2099. A year clamped to 2100 by the mask
        // therefore still fails here, and the number of days in each month is left to
        // isValidBirthDate.
        val regex = "^(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[0-2])/(19|20)\\d\\d\$"
        val pattern = Pattern.compile(regex)
        return pattern.matcher(date).matches()
    }
    private fun isValidBirthDate(date: String): Boolean {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())
        // Strict parsing makes an impossible day such as "31/02/1990" throw, and the catch turns
        // that into false.
        simpleDateFormat.isLenient = false
        return try {
            val date1 = simpleDateFormat.parse(date)
            val date2 = simpleDateFormat.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = date2
            // Age is the difference in years only, so someone born in December counts as 18 from
            // January of the year they turn 18. Dates after now are rejected as well.
            val age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
            age in 18..100 && !date1.after(Calendar.getInstance().time)
        } catch (e: Exception) {
            false
        }
    }
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    private fun isValidName(name: String): Boolean {
        // Accepts ASCII letters, acute vowels, ñ and whitespace. Digits, hyphens and ü make the
        // name fail.
        val nameRegex = """^[a-zA-Záéíóú\sÁÉÍÓÚñÑ]+$""".toRegex()
        return name.isNotEmpty() && nameRegex.matches(name)
    }

    /**
     * Needs 8–20 characters with at least one uppercase letter, one lowercase letter and one
     * digit, and only letters, digits and !#%* are allowed: "Abcdef12" passes, while "Abcdef1$"
     * fails.
     */
    private fun isValidPassword(password: String): Boolean = password.length in 8..20
            && password.isNotEmpty()
            && password.matches("""^(?=.*[A-Z])(?=.*[a-z])(?=.*\d)[!#%*A-Za-z\d]{8,}$""".toRegex())

    /**
     * Checks length only and drives the length indicator text, while isValidPassword applies the
     * full rule.
     */
    private fun isPasswordLengthOk(password: String): Boolean = password.length in 8..20
    /**
     * Requires 3–19 characters from lowercase letters, digits, dot, underscore and hyphen, and no
     * entry from the banned list: "mi_cuenta1" passes, while "Mi_cuenta" fails on the uppercase
     * letter.
     */
    private fun isValidUsername(username: String) = (username.isNotEmpty() && username.length in 3..19
            && username.matches("^[a-z0-9._-]+$".toRegex())
            && !containsAccents(username)
            && !containsBannedWord(username))
}
