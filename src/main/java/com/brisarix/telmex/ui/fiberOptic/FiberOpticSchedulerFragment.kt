/*
 * Lets a user pick a day and time window for a fiber-optic installation and submits the choice as
 * a scheduling request. Loading runs as a chain through the view model: the result of
 * validateMigration triggers generateMigrationNumbers, whose migration order triggers
 * dueDateAvailability, whose days are painted on the calendar. Tapping an offered day turns that
 * day's times into window labels for the dropdown. The submit button stays enabled only while
 * isFormValid holds. Submitting sends a DueDateSchedulingRequest; a reply with code "15" sends a
 * rescheduling request instead, and either success navigates on with a summary of the booking.
 */
package com.brisarix.telmex.ui.fiberOptic

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.fiberOptic.Days
import com.brisarix.telmex.model.fiberOptic.DueDateAvailabilityBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingRequest
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingRequest
import com.brisarix.telmex.model.fiberOptic.Schedule
import com.brisarix.telmex.model.fiberOptic.Times
import com.microsoft.clarity.kd.p5
import com.microsoft.clarity.tj.s
import com.microsoft.clarity.tj.x
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * The collectors are launched once per fragment instance in onCreate, while binding is replaced on
 * every onCreateView; the collectors only run from STARTED onward, so by the time they touch
 * binding it has been set for the current view. The form choices live in fields that both the
 * collectors and the view listeners read and write.
 */
class FiberOpticSchedulerFragment : com.microsoft.clarity.yd.a() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: p5
    private val viewModel: FiberOpticViewModel by viewModels(factoryProducer = DefaultFactoryProvider)
    /**
     * Filled on migration validation success, reset to "" on failure, and sent as contactLastname
     * in both request types.
     */
    private var lastName: String = ""
    /**
     * The tapped day as dd/MM/yyyy text from formatCalendarDay, empty until a day is accepted,
     * which keeps isFormValid false. It is also the key getTimesForDate matches and the date sent
     * in both requests.
     */
    private var selectedDate: String = ""
    /**
     * Filtered availability days before deduplication, so a date can appear more than once here.
     */
    private var daysAvailable: List<Days> = emptyList()
    /**
     * Windows built for the currently selected day; the dropdown handler looks the tapped label up
     * here by timeFront.
     */
    private var schedules: List<Schedule> = ArrayList()
    /**
     * Contact first name from migration validation, "" when validation failed.
     */
    private var name: String = ""
    /**
     * Last day the calendar listener accepted; rejected taps put the widget selection back to this
     * value, which is null until the first accepted tap.
     */
    private var selectedDay: CalendarDay? = null
    /**
     * Chosen window, reset to null whenever a new day is accepted so a time must be picked again
     * before submitting.
     */
    private var selectedSchedule: Schedule? = null
    private val mobilePrefixes = listOf("753","754","755","726","04")

    /**
     * Starts the load chain; its result arrives through migrationValidationState.
     */
    private fun startObserving() = viewModel.validateMigration()

    override fun H() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen repeats the call.
        J("screen_view", "", "", "inicio_agendador_fibra_optica", "", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors are set up before the first request is fired, and both happen here rather
        // than in onCreateView, so recreating the view neither adds a second set of collectors nor
        // sends a second validation request.
        setUpObservers()
        startObserving()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listeners and the title formatter need the new binding, so they are attached again
        // on every view creation.
        binding = p5.c(inflater,container,false)
        setUpListeners()
        setUpTitleFormatter()
        return binding.g()
    }

    private fun setUpTitleFormatter(){
        binding.c.setTitleFormatter { day ->
            formatMonthTitle(day)
        }
    }

    /**
     * Builds the header from the first day of the shown month with a Spanish locale, passing
     * day.month to Calendar.set unchanged, and uppercases only the first character, so the
     * lowercase month name gets a capital while the four-digit year follows as is.
     */
    private fun formatMonthTitle(day: CalendarDay): CharSequence {
        val cal = Calendar.getInstance().apply {
            set(day.year, day.month, 1)
        }
        val locale = Locale("es")
        val sdf = SimpleDateFormat("MMMM yyyy", locale)
        return sdf.format(cal.time).replaceFirstChar { it.uppercase() }
    }

    /**
     * Each text watcher validates its own field, sets helper text and stroke color on its paired
     * layout, then recomputes the submit button from isFormValid, which is the only place the two
     * phone fields and the two email fields are compared with each other.
     */
    private fun setUpListeners(){

        binding.l.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // A null editable leaves the field styling and the button state untouched.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (!isValidName(editable.toString())) {
                        // The tomato stroke plus helper text marks the field invalid; the else
                        // branch restores the blue stroke and clears the text.
                        binding.m.helperText = "Solo letras sin acentos"
                        binding.m.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.tomato
                            )
                        );
                    } else {
                        binding.m.helperText = ""
                        binding.m.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.login_blue_1
                            )
                        );
                    }
                    binding.b.isEnabled = isFormValid()
                }
            }

        })

        binding.h.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Only the length is checked here; equality with the other phone field is left
                    // to isFormValid.
                    if(!isValidPhone(editable.toString())){
                        binding.r.helperText = "Ingresa un celular a 10 dígitos"
                        binding.r.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.tomato
                            )
                        );
                    }else{
                        binding.r.helperText = ""
                        binding.r.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.login_blue_1
                            )
                        );
                    }
                    binding.b.isEnabled = isFormValid()
                }
            }

        })

        binding.i.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Same length rule for the second phone field; a mismatch with the first shows
                    // no helper text but keeps the button disabled.
                    if(!isValidPhone(editable.toString())){
                        binding.s.helperText = "Ingresa un celular a 10 dígitos"
                        binding.s.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.tomato
                            )
                        );
                    }else{
                        binding.s.helperText = ""
                        binding.s.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.login_blue_1
                            )
                        );
                    }
                    binding.b.isEnabled = isFormValid()
                }
            }

        })

        binding.k.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Uses Android's Patterns.EMAIL_ADDRESS; the second email field below follows
                    // the same rule and must also equal this one for isFormValid.
                    if(!isValidEmail(editable.toString())){
                        binding.u.helperText = "Ingresa un correo valido"
                        binding.u.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.tomato
                            )
                        );
                    }else{
                        binding.u.helperText = ""
                        binding.u.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.login_blue_1
                            )
                        );
                    }
                    binding.b.isEnabled = isFormValid()
                }
            }

        })

        binding.j.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if(!isValidEmail(editable.toString())){
                        binding.t.helperText = "Ingresa un correo valido"
                        binding.t.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.tomato
                            )
                        );
                    }else{
                        binding.t.helperText = ""
                        binding.t.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireActivity().applicationContext,
                                R.color.login_blue_1
                            )
                        );
                    }
                    binding.b.isEnabled = isFormValid()
                }
            }

        })

        binding.q.setOnItemClickListener { parent, _, position, id ->
            val selectedTimeFront = parent.getItemAtPosition(position).toString()
            // The dropdown holds only timeFront labels, so the tapped label is mapped back to its
            // Schedule by text; with repeated labels the first matching window wins, and no match
            // leaves selectedSchedule null.
            val selected = schedules.find { it.timeFront == selectedTimeFront }
            selectedSchedule = selected
            binding.b.isEnabled = isFormValid()
            updateTimeFieldState()
        }

        // The block given to x.d calls J and then schedule(), which sends nothing when no window
        // is chosen.
        x.d(binding.b) {
            J("select_content", "inicio_agendador_fibra_optica", "inicio_agendador_fibra_optica", "inicio_agendador_fibra_optica", "button_press", "btn_agendar")
            schedule()
        }
    }

    /**
     * Marks the time field red with a prompt while no window is chosen and restores it otherwise;
     * called after a day change, which clears the window, and after a pick.
     */
    private fun updateTimeFieldState(){
        if(selectedSchedule == null) {
            binding.w.helperText = "Selecciona un horario"
            binding.w.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.tomato
                )
            );
        }
        else {
            binding.w.helperText = ""
            binding.w.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.login_blue_1
                )
            );
        }
    }

    private fun isValidPhone(phone: String): Boolean {
        // Only the length counts: any 10-character string passes, while an empty or 11-character
        // one fails.
        return phone.length == 10
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Gate for the submit button: a day and a window must be chosen, each field must pass its own
     * rule, and each confirmation field must equal its partner exactly, so a trailing space in
     * only one of them fails the form.
     */
    private fun isFormValid(): Boolean {
        return selectedDate.isNotEmpty() &&
                selectedSchedule != null &&
                isValidName(binding.l.text.toString()) &&
                isValidPhone(binding.h.text.toString()) &&
                isValidPhone(binding.i.text.toString()) &&
                isValidEmail(binding.k.text.toString()) &&
                isValidEmail(binding.j.text.toString()) &&
                binding.h.text.toString() == binding.i.text.toString() &&
                binding.k.text.toString() == binding.j.text.toString()
    }

    private fun isValidName(value: String): Boolean {
        // With both anchors the match has to span the whole string, so containsMatchIn works as a
        // full match; ASCII letters, the listed accented vowels, ñ and whitespace are accepted,
        // while digits and punctuation are rejected.
        val regex = """^[a-zA-ZáéíóúÁÉÍÓÚñÑ\s]+$""".toRegex()
        return value.isNotEmpty() && regex.containsMatchIn(value)
    }

    /**
     * Keeps only the last four characters before "@" visible: a 7-character local part becomes
     * three asterisks followed by its last four, then "@" and the unchanged domain. Text without
     * exactly one "@" comes back as given.
     */
    private fun maskEmail(email: String): String {
        return try {
            val parts = email.split("@")
            if (parts.size == 2) {
                val localPart = parts[0]
                val domain = parts[1]

                if (localPart.length > 4) {
                    val lastFourChars = localPart.takeLast(4)
                    val masked = "*".repeat(localPart.length - 4) + lastFourChars
                    "$masked@$domain"
                } else {
                    email // No se enmascarará si tiene 4 o menos caracteres
                }
            } else {
                email
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            email
        }
    }

    private fun navigate(orderId: String, folio: String){
        // The scheduling request is rebuilt only to read the current email and date from the form,
        // so this must run while the form still holds the submitted values; with no window chosen
        // it is null, and email and date fall back to "".
        val request = buildSchedulingRequest()
        val email = maskEmail(request?.emailContact ?: "")
        // The phone shown on the next screen comes from the view model, not from the form.
        val phone = s.b(viewModel.getPhoneNumber())
        val cellphoneNumber = if (!phone.isNullOrEmpty()) formatPhone(phone) else ""
        val scheduledDate = request?.scheduledDate ?: ""
        // Gives the long weekday form, with every word capitalised by formatDateWithPattern.
        val dateScheduled = if (scheduledDate.isNotEmpty()) formatDateWithPattern(scheduledDate, "EEEE d 'de' MMMM 'de' yyyy") else ""
        val timeScheduled = selectedSchedule?.timeFront ?: ""
        // orderId and folio come from the scheduling or rescheduling reply; the other four
        // arguments are display strings.
        val direction = FiberOpticSchedulerFragmentDirections.newAction(email, cellphoneNumber, dateScheduled, timeScheduled, orderId, folio)
        findNavController().navigate(direction)
    }

    /**
     * Mirrors buildSchedulingRequest, but adds the order id from the "15" reply and sends the day
     * as dueDate. The contact phone fills cellularContact, phoneContact and telefonoContacto, and
     * the text of binding.l fills both maternalLastname and nombreCliente. Returns null when no
     * window is chosen, so reschedule then sends nothing.
     */
    private fun buildReschedulingRequest(orderId: String): DueDateReschedulingRequest?{
        val maternalLastName = binding.l.text.toString()
        val contactPhone = binding.h.text.toString()
        val validationPhone = binding.i.text.toString()
        val emailContact = binding.k.text.toString()
        try {
            val resource = "29"

            selectedSchedule?.let { schedule ->
                val request = DueDateReschedulingRequest(
                    cellularContact = contactPhone,
                    contact = name,
                    contactLastname = lastName,
                    maternalLastname = maternalLastName,
                    phoneContact = contactPhone,
                    phoneValidacion = validationPhone,
                    emailContact = emailContact,
                    dueDate = selectedDate,
                    startTime = schedule.time,
                    intTime = schedule.idTime,
                    orderId = orderId,
                    resourceId = resource,
                    nombreCliente = maternalLastName,
                    telefonoContacto = contactPhone,
                    telefonoValidacion = validationPhone,
                    email = emailContact
                )
                return request
            }

        }catch (e: java.lang.Exception) {}

        return null
    }

    /**
     * The text of binding.l goes to both maternalLastname and nombreCliente, and each phone and
     * the email are sent under two keys each; the window supplies startTime and intTime. Returns
     * null when no window is chosen.
     */
    private fun buildSchedulingRequest(): DueDateSchedulingRequest?{
        try {
            val maternalLastName = binding.l.text.toString()
            val contactPhone = binding.h.text.toString()
            val validationPhone = binding.i.text.toString()
            val emailContact = binding.k.text.toString()

            selectedSchedule?.let { schedule ->
                val request = DueDateSchedulingRequest(
                    contact = name,
                    contactLastname = lastName,
                    maternalLastname = maternalLastName,
                    phoneContact = contactPhone,
                    phoneValidacion = validationPhone,
                    emailContact = emailContact,
                    scheduledDate = selectedDate,
                    startTime = schedule.time,
                    intTime = schedule.idTime,
                    nombreCliente = maternalLastName,
                    telefonoContacto = contactPhone,
                    telefonoValidacion = validationPhone,
                    email = emailContact
                )
                return request
            }

        }catch (e: java.lang.Exception) {}

        return null
    }

    /**
     * Returns the times of one availability entry for the given dd/MM/yyyy text, sorted by their
     * time text. String order matches clock order only for zero-padded times of one format. A date
     * with no entry gives an empty list, and if sorting throws, the unsorted times are returned.
     */
    private fun getTimesForDate(selectedDate: String) : List<Times>{
        var times: List<Times> = ArrayList()
        try {
            val daysFiltered = daysAvailable.filter { s.b(it.date) == selectedDate }

            // daysAvailable can repeat a date, so only the first matching entry's times are used.
            if(daysFiltered.isNotEmpty()){
                times = daysFiltered[0].times.toMutableList()
            }

            return times.sortedBy { s.b(it.time) }.toMutableList()

        }catch (e: java.lang.Exception){
            e.printStackTrace()
            return times
        }
    }

    private fun requestDueDateAvailability(phone: String, migrationNumber: String, startDate: String, endDate: String) =
        viewModel.dueDateAvailability(phone, migrationNumber, startDate, endDate)

    /**
     * Reached only from the scheduling success handler when the reply code is "15", reusing that
     * reply's order id.
     */
    private fun reschedule(orderId: String) {
        val request = buildReschedulingRequest(orderId)
        if (request != null) {
            viewModel.dueDateRescheduling(request)
        }
    }

    /**
     * The result arrives on dueDateSchedulingState, whose Loading state opens the progress dialog.
     */
    private fun schedule() {
        val request = buildSchedulingRequest()
        if (request != null) {
            viewModel.dueDateScheduling(request)
        }
    }

    private fun requestMigrationNumbers(name: String, lastName: String, phone: String) =
        viewModel.generateMigrationNumbers(name, lastName, phone)

    /**
     * Five collectors, one per view-model state, each restarted whenever the fragment returns to
     * STARTED. The dialog from showSimpleProgressDialog is stored in e before a request and
     * dismissed when a result or token state arrives.
     */
    private fun setUpObservers(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.migrationValidationState.collect{
                    when(it){
                        is FiberOpticResponse.Success -> {
                            // name and lastName are kept for both request types and also passed to
                            // generateMigrationNumbers.
                            name = s.b(it.data.name)
                            lastName = s.b(it.data.lastName)
                            e = showSimpleProgressDialog(requireContext(), "Consultando Huecos...")
                            requestMigrationNumbers(name, lastName, s.b(viewModel.getPhoneNumber()) ?: "")
                        }

                        is FiberOpticResponse.Failure ->{
                            // A failed validation still requests migration numbers, with an empty
                            // name and last name, so the availability query can run either way.
                            name = ""
                            lastName = ""
                            e = showSimpleProgressDialog(requireContext(), "Consultando Huecos...")
                            requestMigrationNumbers(name, lastName, s.b(viewModel.getPhoneNumber()) ?: "")

                        }

                        is FiberOpticResponse.Loading ->{

                        }

                        is FiberOpticResponse.Expired -> {}

                        is FiberOpticResponse.TokenPending -> {}

                        is FiberOpticResponse.TokenFailure -> {}

                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.migrationNumbersState.collect {
                    // The line's migration order asks for the free days of the coming four weeks;
                    // a line that can't migrate gets the server's message.
                    when (it) {
                        is FiberOpticResponse.Success -> {
                            // Both bounds use dd/MM/yyyy with Locale.ROOT, so the digits do not
                            // depend on the device language. The range runs from now to four weeks
                            // ahead, so a query made on the 1st of a month ends on the 29th.
                            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                            val end = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, 4) }
                            requestDueDateAvailability(s.b(viewModel.getPhoneNumber()), s.b(it.data.migrationOrderFO), format.format(Calendar.getInstance().time), format.format(end.time))
                        }
                        is FiberOpticResponse.Failure -> {
                            e?.dismiss()
                            F(it.message, true, "json_pop_up_optical_fiber_android")
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dueDateAvailabilityState.collect{
                    when(it){
                        is FiberOpticResponse.Success -> {
                            e?.dismiss()
                            // The filtered list is kept in the field for time lookups, while the
                            // calendar is painted from a copy with one entry per date.
                            val rawAvailableDays = filterAvailableDays(it.data)
                            daysAvailable = rawAvailableDays
                            // This local shadows the field, so from here on daysAvailable means
                            // the deduplicated list.
                            val daysAvailable = rawAvailableDays.distinctBy { day -> day.date }
                            val dates = convertDays(daysAvailable)
                            updateCalendar(dates)
                        }

                        is FiberOpticResponse.Failure -> {
                            // With no dates, the date listener rejects every tap, so no day can be
                            // chosen.
                            e?.dismiss()
                            val dates = emptyList<CalendarDay>()
                            updateCalendar(dates)
                        }

                        FiberOpticResponse.Loading -> {

                        }

                        FiberOpticResponse.Expired -> {

                        }

                        FiberOpticResponse.TokenFailure -> {

                        }

                        FiberOpticResponse.TokenPending -> {

                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dueDateSchedulingState.collect{
                    when(it){
                        is FiberOpticResponse.Success -> {
                            e?.dismiss()
                            // Code "15": the line has an installation scheduled already, which moves to the chosen day.
                            if (it.data.code == "15") reschedule(it.data.orderId) else
                            navigate(it.data.orderId, it.data.folio)
                        }

                        is FiberOpticResponse.Failure -> {
                            e?.dismiss()
                            // The exact message "Expired" picks the expired dialog, whose callback
                            // triggers back navigation; any other failure leaves the user on the
                            // form to try again.
                            if(it.message == "Expired"){
                                showSimpleDialog(requireContext(),"Proceso expirado","Tu proceso de agendamento ha sido expirado, por favor vuelve a intentar agendar tu instalación.") { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            }else{
                                showSimpleDialog(requireContext(), "Instalación no Agendada", "No fue posible agendar tu instalación, por favor intenta agendar nuevamente.")
                            }
                        }

                        FiberOpticResponse.Loading -> {
                            // Scheduling and rescheduling open the same dialog while loading;
                            // every success, failure, expired and token state of both dismisses
                            // it.
                            e = showSimpleProgressDialog(requireContext(), "Agendando Instalación...")

                        }

                        FiberOpticResponse.Expired -> {
                            e?.dismiss()
                        }

                        FiberOpticResponse.TokenFailure -> {
                            e?.dismiss()
                        }

                        FiberOpticResponse.TokenPending -> {
                            e?.dismiss()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dueDateReschedulingState.collect{
                    when(it){
                        is FiberOpticResponse.Success -> {
                            e?.dismiss()
                            // A successful rescheduling ends the same way as a first-time
                            // scheduling, using the order id and folio of this reply.
                            navigate(it.data.orderId, it.data.folio)
                        }

                        is FiberOpticResponse.Failure -> {
                            e?.dismiss()
                            if(it.message == "Expired"){
                                showSimpleDialog(requireContext(),"Proceso expirado","Tu proceso de agendamento ha sido expirado, por favor vuelve a intentar agendar tu instalación.") { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            }else{
                                showSimpleDialog(requireContext(), "Instalación no Agendada", "No fue posible agendar tu instalación, por favor intenta agendar nuevamente.")
                            }
                        }

                        FiberOpticResponse.Loading -> {
                            e = showSimpleProgressDialog(requireContext(), "Agendando Instalación...")

                        }

                        FiberOpticResponse.Expired -> {
                            e?.dismiss()
                        }

                        FiberOpticResponse.TokenFailure -> {
                            e?.dismiss()
                        }

                        FiberOpticResponse.TokenPending -> {
                            e?.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows binding.e and binding.f, hides binding.E, then scrolls. Posting with zero delay runs
     * the scroll after the current message, by which time the newly shown views may have been laid
     * out, so binding.e.top is current.
     */
    private fun showTimeSection(){
        binding.e.visibility = View.VISIBLE
        binding.f.visibility = View.VISIBLE
        binding.E.visibility = View.GONE

        binding.p.postDelayed( {
            scrollToTimeSection()
        },0)
    }

    private fun scrollToTimeSection() {
        val targetY = binding.e.top

        // Animates binding.p's scrollY property from its current value to the top of binding.e
        // over one second, slowing toward the end.
        val animator = ObjectAnimator.ofInt(binding.p, "scrollY", targetY)
        animator.duration = 1000
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Months before the current one cannot be shown; earlier days of this month still appear and
     * are refused by the date listener instead.
     */
    private fun setUpCalendarRange() {
        val minDate = startOfMonth()
        binding.c.state().edit()
            .setMinimumDate(minDate)
            .commit()
    }

    private fun startOfMonth(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar
    }

    /**
     * Keeps days whose availability number is above zero and, inside them, times whose
     * availability text is not "0". A day availability that does not parse as an integer throws,
     * and the catch then drops the whole response to an empty list, leaving no day to select.
     */
    private fun filterAvailableDays(data: DueDateAvailabilityBean): List<Days> {
        try {
            val daysWithAvailability = data.availability.days.filter { s.b(it.availability).toInt() > 0 }

            val daysWithFilteredTimes = daysWithAvailability.map { day ->
                val filteredTimes = day.times.filter { s.b(it.availability) != "0" }
                // copy keeps every other field of the day and replaces only its times.
                day.copy(times = filteredTimes)
            }

            return daysWithFilteredTimes
        }catch (e: java.lang.Exception) {
            return emptyList()
        }
    }

    /**
     * A malformed date stops the loop there, because the catch sits outside it; the days converted
     * before it are still returned.
     */
    private fun convertDays(days: List<Days>): List<CalendarDay> {
        val list = ArrayList<CalendarDay>()
        try {
            if (days.isNotEmpty()) {
                for (day in days) {
                    // Dates come as dd/MM/yyyy; CalendarDay months are zero-based
                    val parts = s.b(day.date).split("/")
                    val calendarDay = CalendarDay.from(parts[2].toInt(), parts[1].toInt() - 1, parts[0].toInt())
                    list.add(calendarDay)
                }
            }
        } catch (e: java.lang.Exception) {}

        return list
    }

    @SuppressLint("SetTextI18n")
    private fun setUpDecorators(days: List<CalendarDay>){
        val blueDrawable = ContextCompat.getDrawable(binding.c.context, R.drawable.blue_circle)
        val blueDecorator = blueDrawable?.let { com.microsoft.clarity.bf.c(it, null, binding.c) }
        binding.c.addDecorator(blueDecorator)

        binding.c.setOnDateChangedListener { widget, date, selected ->
            val selectedDay = date
            // days.contains relies on CalendarDay equality, so the tapped day must equal one of
            // the converted dates.
            if (selectedDay.isBefore(CalendarDay.today()) || !days.contains(selectedDay)) {
                widget.setSelectedDate(this.selectedDay)
            } else {
                // A deselection changes nothing here, so the previous day, window list and form
                // state remain.
                if (selected) {
                    this.selectedDay = selectedDay
                    selectedSchedule = null

                    blueDecorator?.c(selectedDay)

                    // this.selectedDay was set just above, so the non-null assertion cannot fail.
                    this.selectedDate = formatCalendarDay(this.selectedDay!!)
                    binding.D.text = getString(R.string.fiber_optic_selected_date) + " " + formatDateWithPattern(this.selectedDate,"EEEE d 'de' MMMM")

                    // Windows are rebuilt from scratch for the new day; the dropdown text is reset
                    // in setTimeOptions and selectedSchedule was cleared above, so the button
                    // stays disabled until a window is picked.
                    schedules = buildSchedules(getTimesForDate(this.selectedDate))

                    val uniqueTimeFronts = uniqueTimeFronts(schedules)

                    setTimeOptions(uniqueTimeFronts)

                    showTimeSection()

                    binding.b.isEnabled = isFormValid()

                    updateTimeFieldState()
                }
            }
        }
    }

    /**
     * This and addUnavailableDecorator receive the same list of offered days.
     */
    private fun addAvailableDecorator(days: List<CalendarDay>){
        val greenDrawable = ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.green_circle)
        val greenDecorator = greenDrawable?.let { com.microsoft.clarity.bf.a(it, days) }
        binding.c.addDecorator(greenDecorator)
    }

    private fun addUnavailableDecorator(days: List<CalendarDay>){
        val greyDrawable = ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.gray_circle)
        val greyDecorator = greyDrawable?.let { com.microsoft.clarity.bf.b(it, days) }
        binding.c.addDecorator(greyDecorator)
    }

    private fun styleCalendar(){
        binding.c.setHeaderTextAppearance(R.style.CalendarHeaderStyle)
        val firstChild = binding.c.getChildAt(0)
        // Colors the calendar's first child blue, which depends on the widget's internal child
        // order.
        firstChild.setBackgroundColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.login_blue_1));
    }

    private fun setTimeOptions(schedules: List<String>){
        val timeAdapter = ArrayAdapter(requireContext(), R.layout.custom_item_spinner, schedules)
        // Passing false sets the prompt text without filtering the adapter's items.
        binding.q.setText(getString(R.string.fiber_optic_select),false)
        binding.q.setAdapter(timeAdapter)
    }

    /**
     * Runs after each availability result: styling, the minimum date, then the grey, green and
     * blue decorators in that order, plus the date listener. An exception stops the remaining
     * steps and is only printed.
     */
    private fun updateCalendar(days: List<CalendarDay>){
        try {
            styleCalendar()
            setUpCalendarRange()
            addUnavailableDecorator(days)
            addAvailableDecorator(days)
            setUpDecorators(days)
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun formatCalendarDay(calendarDay: CalendarDay): String {
        return try {
            // Pads the day and the one-based month to two digits: day 5 with month index 2 gives
            // "05/03/" followed by the year, the same dd/MM/yyyy shape that convertDays splits and
            // getTimesForDate matches.
            val formattedDay = if (calendarDay.day.toString().length == 1) "0${calendarDay.day}" else "${calendarDay.day}"
            val formattedMonth = if ((calendarDay.month + 1).toString().length == 1) "0${calendarDay.month + 1}" else "${calendarDay.month + 1}"
            val formattedYear = calendarDay.year

            "$formattedDay/$formattedMonth/$formattedYear"
        }catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Collects every window's label in order; repeated labels are kept.
     */
    private fun uniqueTimeFronts(schedules: List<Schedule>): List<String>{
        val list = mutableListOf<String>()
        try {
            for(schedule in schedules){
                list.add(schedule.timeFront)
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return list.toList()
    }

    /**
     * Each window runs from one sorted time to the next, so n times give n−1 windows and the last
     * time only closes the previous window, while a single time gives an open-ended window. For
     * example, "09:00:00", "13:00:00" and "16:00:00" give "Entre las 09:00 a.m. y las 13:00 p.m."
     * and "Entre las 13:00 p.m. y las 16:00 p.m.", each carrying the idTime and time of its start.
     */
    private fun buildSchedules(times: List<Times>): List<Schedule>{
        val list = mutableListOf<Schedule>()
        try {
            if(times.size == 1){
                val time1 = s.b(times[0].time)
                // An hour of 12 or more is marked p.m., but the hour itself stays in 24-hour form.
                // A time shorter than five characters throws, and the catch returns the windows
                // built so far.
                val amPm = if (time1.substring(0,2).toInt() >= 12) "p.m." else "a.m."
                val intTime = s.b(times[0].idTime)
                val schedule = Schedule(intTime, time1, "De las ${time1.substring(0,5)} $amPm en adelante")
                list.add(schedule)
            }else{
                if(times.size > 1){
                    for(i in times.indices){
                        if(i + 1 < times.size){
                            val time1 = s.b(times[i].time)
                            val time2 = s.b(times[i+1].time)

                            val amPm1 = if (time1.substring(0,2).toInt() >= 12) "p.m." else "a.m."
                            val amPm2 = if (time2.substring(0,2).toInt() >= 12) "p.m." else "a.m."

                            val intTime = s.b(times[i].idTime)
                            val schedule = Schedule(intTime, time1, "Entre las ${time1.substring(0,5)} $amPm1 y las ${time2.substring(0,5)} $amPm2")
                            list.add(schedule)
                        }
                    }
                }
            }
        }catch (e: java.lang.Exception) {

        }

        return list.toList()
    }

    /**
     * Parses dd/MM/yyyy in a Spanish locale, reformats it with newPattern, then capitalises the
     * first letter of every space-separated word, so "de" becomes "De" along with the weekday and
     * month names. Text that fails to parse is returned unchanged.
     */
    private fun formatDateWithPattern(input: String, newPattern: String): String{
        return try {
            val oldFormat = SimpleDateFormat("dd/MM/yyyy", Locale("es", "ES"));
            val newFormat = SimpleDateFormat(newPattern, Locale("es", "ES"));

            val date = oldFormat.parse(input)
            date?.let {
                val formattedDate = newFormat.format(date)
                formattedDate.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
            } ?: ""
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
            input
        }
    }

    /**
     * Splits the first run of ten digits as 2-4-4 with spaces; text without ten consecutive digits
     * comes back unchanged.
     */
    private fun formatPhone(input: String) =
        input.replace("(\\d{2})(\\d{4})(\\d{4})".toRegex(), "$1 $2 $3")

    companion object

}
