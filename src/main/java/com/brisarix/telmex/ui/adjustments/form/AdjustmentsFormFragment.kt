/*
 * Collects an adjustment request in which the user picks a method and then a place, attaches
 * images or PDFs, and submits. onCreate starts four lifecycle-bound collectors and asks the view
 * model for data. setUpPhoneFields fills the method list from phoneMap. A method choice fills the
 * place list, and a place choice sets typeCode through updateTypeCode; both choices clear any
 * attachments. Each picker tap records its target field and document type before the picker opens,
 * so handleFile relies on that tap having run first. Submit uploads the documents one at a time
 * and submits only if none of the uploads failed.
 */
package com.brisarix.telmex.ui.adjustments.form

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brisarix.telmex.model.adjustments.DocumentAdjustment
import com.brisarix.telmex.model.sso.BusinessBean
import com.brisarix.telmex.model.sso.PhoneBean
import com.microsoft.clarity.kd.c5
import com.microsoft.clarity.td.z
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Calendar
import java.util.Locale

class AdjustmentsFormFragment : com.microsoft.clarity.yd.a() {

    /**
     * Assigned in onCreateView. The collectors below run only from STARTED, which comes after
     * onCreateView, so by the time they run this property is set.
     */
    internal lateinit var binding: c5
    /**
     * Scoped to this fragment and created lazily. The first access is the getClarifications call
     * in onCreate.
     */
    internal val viewModel: AdjustmentsViewModel by viewModels(factoryProducer = DefaultFactoryProvider)

    /**
     * Built in setUpViews from the binding and the host activity. Until then it is null, so every
     * call made through ?. before the view exists does nothing.
     */
    private var navigator: z? = null
    /**
     * Together with etFileName, this is the input pair whose picker was tapped last; handleFile
     * writes its status and file name there. Both are reset to null when the method or place
     * changes, so a result arriving after that updates no field.
     */
    private var tilFileInput: TextInputLayout? = null
    private var etFileName: TextInputEditText? = null
    /**
     * Starts at "1" and is replaced only by updateTypeCode. It is not reset on a new method, and
     * pairs that updateTypeCode does not list keep the previous value. It is read by validateForm,
     * getSelectedOption and the r0 call after each accepted file.
     */
    private var typeCode: String = "1"
    /**
     * One of "IDO", "ECB" or "CPG", set by the picker taps, or "" after a reset. It keys
     * documents, so each type holds at most one entry.
     */
    private var currentType: String = ""
    /**
     * Both codes are keys looked up from the chosen labels. They stay "" until chosen, and
     * updateTypeCode does nothing while either one is empty.
     */
    private var paymentMethodCode: String = ""
    private var paymentPlaceCode: String = ""
    /**
     * Insertion order here is the upload order and the order of the JSON array. handleFile
     * replaces an entry of the same type instead of adding a second one.
     */
    private var documents = mutableListOf<DocumentAdjustment>()

    /**
     * Maps method codes to labels. Because this is a plain HashMap, the order of the method list
     * follows hash order, not the order of insertion.
     */
    private var phoneMap = HashMap<String, String>()
    /**
     * A LinkedHashMap, so the non-"DEV" place list keeps insertion order. For "DEV", four fixed
     * keys are read from it instead.
     */
    private var paymentPlaceMap = LinkedHashMap<String, String>()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registration requires. A cancelled pick gives a null uri and is ignored, which leaves the
     * previous attachment in place.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { handleFile(it) }
    }

    // ── Ciclo de vida ─────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors are launched before the first request, but each one only starts
        // collecting once the fragment reaches STARTED.
        setUpObservers()
        viewModel.getClarifications()
        // When a session exists, this finishes the host activity right after the requests above
        // were started.
        showLoadingState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = c5.c(inflater, container, false)
        // Must follow the binding assignment, since navigator and every listener read binding.
        setUpViews()
        return binding.g()
    }

    override fun H() {

    }

    // ── Archivos ──────────────────────────────────────────────────────────────

    private fun readBase64(context: Context?, uri: Uri?): String? {
        // Returns null when the context or uri is null, when the resolver returns no stream, or on
        // an IOException. The whole file is read into memory at once.
        if (context != null && uri != null) {
            try {
                val stream = context.contentResolver.openInputStream(uri)
                val bytes = stream?.use { it.readBytes() }
                if (bytes != null) {
                    // Base64.DEFAULT breaks the output into lines of 76 characters, so the string
                    // contains newlines.
                    return Base64.encodeToString(bytes, Base64.DEFAULT)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    private fun codeForValue(map: HashMap<String, String>, value: String?): String {
        // Reverse lookup by a linear scan. For {"A"→"x","B"→"y"} with value "y" it returns "B". A
        // null or unknown value gives "". If two codes share a label, iteration order decides
        // which one is returned.
        return map.entries.firstOrNull { it.value == value }?.key ?: ""
    }

    private fun buildReference(prefix: String, suffix: String): String {
        // Builds "APT", then a four-digit year, a two-digit month and a two-digit day, then
        // prefix, "_" and suffix. With prefix P and suffix "CPG", the result is
        // "APTyyyymmddP_CPG".
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, hence the +1. Locale.ROOT keeps the digits ASCII
        // whatever the device locale is.
        val month = String.format(Locale.ROOT,"%02d", calendar.get(Calendar.MONTH) + 1)
        val day = String.format(Locale.ROOT,"%02d", calendar.get(Calendar.DAY_OF_MONTH))
        return "APT$year$month$day$prefix" + "_" + suffix
    }

    private fun buildDocumentsArray(): JsonArray {
        // A fresh array is built on every call, one object per document in list order. An empty
        // list gives an empty array.
        val array = JsonArray()
        documents.forEach { doc ->
            array.add(JsonObject().apply {
                addProperty("idTypeDocument", com.microsoft.clarity.tj.f.c(doc.type))
                addProperty("nameDocument", com.microsoft.clarity.tj.f.c(doc.nameDocument))
                addProperty("descriptionDocument", doc.description)
            })
        }
        return array
    }

    private fun extensionOf(name: String?): String? {
        if (name == null) return null
        // A name ending in a dot returns "" rather than null, so the "jpg" fallback in handleFile
        // does not apply to it.
        val index = name.lastIndexOf('.')
        // This returns everything after the last dot, or null when there is none. For example,
        // "scan.JPG" gives "JPG", which handleFile lowercases to "jpg".
        return if (index != -1) name.substring(index + 1) else null
    }

    private fun displayName(uri: Uri): String? {
        var name: String? = null
        // Only the display-name column is asked for, and only the first row is read.
        context?.contentResolver?.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst())
                    name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        // Falls back to the uri's last path segment when the query returns no cursor, no row or a
        // null name.
        return name ?: uri.lastPathSegment
    }

    private fun businessNames(list: List<BusinessBean>?): List<String> =
        list?.mapNotNull { it.negocio?.let { n -> com.microsoft.clarity.tj.f.a(n) } } ?: emptyList()

    private fun phoneNumbers(list: List<BusinessBean>?): List<String> =
        list?.flatMap { it.phones?.map { p -> com.microsoft.clarity.tj.f.a(p.phone) } ?: emptyList() } ?: emptyList()

    private fun phoneBeanFor(value: String): PhoneBean? =
        viewModel.getBusinesses()?.flatMap { it.phones ?: emptyList() }
            ?.lastOrNull { com.microsoft.clarity.tj.f.a(it.phone) == value }

    // ── Handler de archivo seleccionado ───────────────────────────────────────

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleFile(uri: Uri) {
        try {
            val name = displayName(uri)
            // With no context or no MIME type, the method returns before touching any field.
            val mime = context?.contentResolver?.getType(uri) ?: return

            when {
                // Accepts any image subtype, for example "image/png" or "image/jpeg".
                mime.startsWith("image/") -> {
                    tilFileInput?.error = null
                    tilFileInput?.endIconDrawable = resources.getDrawable(R.drawable.checkmark_icon)
                    tilFileInput?.suffixText = ""
                    val b64 = readBase64(context, uri)
                    // Removing any entry of the same type first means that picking again replaces
                    // the file instead of adding a second one.
                    documents.firstOrNull { it.type == currentType }?.let { documents.remove(it) }
                    // Maps the type code to the document name that is stored. An unexpected type,
                    // including "" after a reset, gives "".
                    val docName = when (currentType) {
                        "IDO" -> "IDENTIFICACION OFICIAL"
                        "ECB" -> "ESTADO DE CUENTA BANCARIO"
                        "CPG" -> "COMPROBANTE DE PAGO"
                        else -> ""
                    }
                    // The extension comes from the display name. For example, "scan.PNG" becomes
                    // "png"; a name without a dot becomes "jpg".
                    val ext = extensionOf(name)?.lowercase(Locale.ROOT) ?: "jpg"
                    // The name depends only on today's date, the phone number and the type. Two
                    // picks of the same type on the same day therefore produce the same name.
                    val fileName = buildReference(viewModel.getPhoneNumber(), currentType) + ".$ext"
                    etFileName?.setText(fileName)
                    documents.add(
                        DocumentAdjustment(
                            currentType,
                            com.microsoft.clarity.tj.f.c(docName),
                            fileName,
                            b64 ?: "", ext ?: "jpg"
                        )
                    )
                    // Called after every accepted file, with the type code that is current at that
                    // moment.
                    navigator?.r0(typeCode)
                }

                // Matches the exact PDF MIME type. The stored extension is always "pdf", whatever
                // the display name ends with.
                mime == "application/pdf" -> {
                    tilFileInput?.error = null
                    tilFileInput?.endIconDrawable = resources.getDrawable(R.drawable.checkmark_icon)
                    tilFileInput?.suffixText = ""
                    val b64 = readBase64(context, uri)
                    documents.firstOrNull { it.type == currentType }?.let { documents.remove(it) }

                    val docName = when (currentType) {
                        "IDO" -> "IDENTIFICACION OFICIAL"
                        "ECB" -> "ESTADO DE CUENTA BANCARIO"
                        "CPG" -> "COMPROBANTE DE PAGO"
                        else -> ""
                    }

                    val fileName = buildReference(viewModel.getPhoneNumber(), currentType) + ".pdf"
                    etFileName?.setText(fileName)
                    documents.add(
                        DocumentAdjustment(
                            currentType,
                            com.microsoft.clarity.tj.f.c(docName),
                            fileName,
                            b64 ?: "", "pdf"
                        )
                    )
                    navigator?.r0(typeCode)
                }

                else -> {
                    // An earlier attachment of the same type stays in documents; only the shown
                    // name is cleared.
                    tilFileInput?.error = "El tipo de archivo seleccionado no es compatible"
                    etFileName?.setText("")
                    tilFileInput?.errorIconDrawable = resources.getDrawable(R.drawable.error_icon_rounded_corners)
                    tilFileInput?.suffixText = ""
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setUpViews() {
        // Created before the listeners are set, because handlers such as onMethodSelected call it.
        navigator = z(binding, requireActivity())
        setUpListeners()
        binding.w.setStartIconOnClickListener {
            // The help text is shown only for the "DEV" method. The icon itself is hidden at setup
            // and is made visible only for "DEV" in onMethodSelected.
            if (paymentMethodCode == "DEV") {
                com.microsoft.clarity.qd.e.a(
                    requireContext(),
                    "Devolución: aplica si tienes un pago duplicado, o un saldo a favor en tu Recibo Conectia. " +
                            "La devolución se realizará entre 3 y 15 días, en caso de proceder."
                )
            }
        }
        com.microsoft.clarity.tj.x.d(binding.f) {
            lifecycleScope.launch {
                // Upload and submit run in sequence in one coroutine. The submit starts only after
                // every upload has finished with "success", or when there are no documents.
                if (uploadDocumentsInSeries()) SubmitAdjustmentCoroutine(this@AdjustmentsFormFragment).submit()
            }
        }
    }

    private fun setUpListeners() {
        // One message is shared by every help icon in the document sections below.
        val infoMsg = "Puede ser una copia escaneada, una foto o un PDF de tu recibo " +
                "o una captura de pantalla de tu app o tu mail."

        binding.o.o.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.o.h) { tilFileInput = binding.o.o; etFileName = binding.o.h; currentType = "CPG"; pickFile.launch("*/*") }
        binding.o.b.setOnClickListener { tilFileInput = binding.o.i; etFileName = binding.o.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.v.g.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.v.d) { tilFileInput = binding.v.g; etFileName = binding.v.d; currentType = "CPG"; pickFile.launch("*/*") }
        binding.t.b.setOnClickListener { tilFileInput = binding.t.h; etFileName = binding.t.b; currentType = "ECB"; pickFile.launch("*/*") }
        binding.l.m.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.l.g) { tilFileInput = binding.l.m; etFileName = binding.l.g; currentType = "CPG"; pickFile.launch("*/*") }
        binding.l.b.setOnClickListener { tilFileInput = binding.l.h; etFileName = binding.l.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.k.i.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.k.e) { tilFileInput = binding.k.i; etFileName = binding.k.e; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.k.c) { tilFileInput = binding.k.g; etFileName = binding.k.c; currentType = "IDO"; pickFile.launch("*/*") }

        binding.q.k.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.q.f) { tilFileInput = binding.q.k; etFileName = binding.q.f; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.q.d) { tilFileInput = binding.q.i; etFileName = binding.q.d; currentType = "IDO"; pickFile.launch("*/*") }
        binding.q.b.setOnClickListener { tilFileInput = binding.q.g; etFileName = binding.q.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.p.i.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.p.e) { tilFileInput = binding.p.i; etFileName = binding.p.e; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.p.b) { tilFileInput = binding.p.f; etFileName = binding.p.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.h.q.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.h.i) { tilFileInput = binding.h.q; etFileName = binding.h.i; currentType = "CPG"; pickFile.launch("*/*") }
        binding.h.b.setOnClickListener { tilFileInput = binding.h.j; etFileName = binding.h.b; currentType = "ECB"; pickFile.launch("*/*") }
        binding.n.i.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.n.e) { tilFileInput = binding.n.i; etFileName = binding.n.e; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.r.g) { tilFileInput = binding.r.m; etFileName = binding.r.g; currentType = "CPG"; pickFile.launch("*/*") }
        binding.i.k.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.i.f) { tilFileInput = binding.i.k; etFileName = binding.i.f; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.i.d) { tilFileInput = binding.i.i; etFileName = binding.i.d; currentType = "IDO"; pickFile.launch("*/*") }

        binding.u.m.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.u.g) { tilFileInput = binding.u.m; etFileName = binding.u.g; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.u.e) { tilFileInput = binding.u.k; etFileName = binding.u.e; currentType = "IDO"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.u.b) { tilFileInput = binding.u.h; etFileName = binding.u.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.s.k.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.s.f) { tilFileInput = binding.s.k; etFileName = binding.s.f; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.s.b) { tilFileInput = binding.s.g; etFileName = binding.s.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.m.k.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.m.f) { tilFileInput = binding.m.k; etFileName = binding.m.f; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.m.d) { tilFileInput = binding.m.i; etFileName = binding.m.d; currentType = "IDO"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.m.b) { tilFileInput = binding.m.g; etFileName = binding.m.b; currentType = "ECB"; pickFile.launch("*/*") }

        binding.j.o.setStartIconOnClickListener { com.microsoft.clarity.qd.e.a(requireContext(), infoMsg) }
        com.microsoft.clarity.tj.x.d(binding.j.h) { tilFileInput = binding.j.o; etFileName = binding.j.h; currentType = "CPG"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.j.f) { tilFileInput = binding.j.m; etFileName = binding.j.f; currentType = "IDO"; pickFile.launch("*/*") }
        com.microsoft.clarity.tj.x.d(binding.j.b) { tilFileInput = binding.j.i; etFileName = binding.j.b; currentType = "ECB"; pickFile.launch("*/*") }
    }

    private fun setUpObservers() {
        // Four independent coroutines. Each collection restarts whenever the fragment reaches
        // STARTED and is cancelled when it drops below that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectClarificationState(this@AdjustmentsFormFragment)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAdjustmentsCollection(this@AdjustmentsFormFragment)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPaymentPlaces()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectGeneratedClarification(this@AdjustmentsFormFragment)
            }
        }
    }

    // The names the collectors and the submit read this form's parts by.
    internal val adjustmentsViewModel get() = viewModel
    internal val progressDialog get() = e
    /**
     * Returns the map object itself, not a copy, so changes made through it are seen by
     * setUpPhoneFields and codeForValue.
     */
    internal val collectionsHashMap get() = phoneMap
    internal val paymentPlacesHashMap get() = paymentPlaceMap

    /** The clarification types came: the type field offers them. */
    internal fun setAdjustmentsCollection() = setUpPhoneFields()

    /** The payment places came; the place field offers them once a type is chosen. */
    internal fun setAvailablePaymentPlaces() {}

    /** The line may file a clarification: the types and places are asked for. */
    internal fun getUserClarification() {
        // Both requests are started here together.
        viewModel.getClarificationTypes()
        viewModel.getTypeCollections()
    }

    /**
     * This is false whenever navigator is still null.
     */
    internal fun validateForm(): Boolean = navigator?.u(typeCode) == true
    internal fun getSelectedOption(): String = typeCode
    /**
     * Reads whatever text binding.c currently shows, whether it was typed or picked from the list.
     */
    internal fun getBusinessName(): String = binding.c.text.toString()
    /**
     * This is "" until a place has been picked and found in paymentPlaceMap.
     */
    internal fun getCollectionId(): String = paymentPlaceCode
    internal fun getDocumentsJson(): JsonArray = buildDocumentsArray()

    private fun setUpPhoneFields() {
        val isCommercial = viewModel.isCommercialActivation()

        // In the commercial case, both the business list and the number list are filled, and the
        // section holding them is shown.
        if (isCommercial) {
            val businessList = businessNames(viewModel.getBusinesses())
            val numbersList = phoneNumbers(viewModel.getBusinesses())

            // Passing false sets the text without filtering, so the dropdown does not open on its
            // own.
            binding.c.setText(viewModel.getBusinessName(), false)
            binding.c.setAdapter(
                ArrayAdapter(requireContext(), R.layout.material_list_item, businessList)
            )

            binding.e.setText(viewModel.getPhoneNumber(), false)
            binding.e.setAdapter(
                ArrayAdapter(requireContext(), R.layout.material_list_item, numbersList)
            )
            // pos indexes numbersList, the same list the adapter was built from. The bean found
            // for that number is stored in the view model.
            binding.e.setOnItemClickListener { _, _, pos, _ ->
                viewModel.savePhone(phoneBeanFor(numbersList[pos]))
            }

            binding.g.visibility = View.VISIBLE
        } else {
            binding.g.visibility = View.GONE
        }

        binding.w.isStartIconVisible = false
        // A snapshot of the method labels. Later changes to phoneMap reach this list only when
        // setUpPhoneFields runs again.
        val phoneList = phoneMap.values.toList()
        val phoneMethodAdapter = com.microsoft.clarity.qd.a(requireActivity(), phoneList)
        binding.b.setText("Selecciona", false)
        binding.b.setAdapter(phoneMethodAdapter)
        // Uses the same snapshot, so pos maps back to the label that was shown.
        binding.b.setOnItemClickListener { _, _, pos, _ ->
            onMethodSelected(phoneList, pos)
        }
    }

    private fun onMethodSelected(paymentList: List<String>, pos: Int) {
        binding.d.visibility = View.VISIBLE
        binding.x.visibility = View.VISIBLE
        navigator?.t()
        // Any attachment chosen under the previous method is dropped. The picker target is also
        // cleared, so a result arriving now updates no field.
        etFileName = null; tilFileInput = null; currentType = ""; documents.clear()
        // Disables binding.f, the view whose handler uploads and submits.
        binding.f.isEnabled = false

        paymentMethodCode = codeForValue(phoneMap, paymentList[pos])
        binding.w.isStartIconVisible = paymentMethodCode == "DEV"

        val isDev = paymentMethodCode == "DEV"
        // For "DEV", exactly these four places are listed, in this order, and a key missing from
        // the map becomes a null entry. Any other method lists every place in insertion order.
        val placeList: List<String?> = if (isDev)
            listOf(paymentPlaceMap["PGL"], paymentPlaceMap["PGV"], paymentPlaceMap["PDM"], paymentPlaceMap["CATTB"])
        else
            paymentPlaceMap.values.toList()

        val placeAdapter = com.microsoft.clarity.qd.a(requireActivity(), placeList)
        binding.d.setText("Selecciona", false)
        binding.d.setAdapter(placeAdapter)
        binding.d.setOnItemClickListener { _, _, pos, _ ->
            onPaymentPlaceSelected(placeList, pos)
        }
    }

    private fun onPaymentPlaceSelected(placeList: List<String?>, pos: Int) {
        // An unmatched or null label gives "", and updateTypeCode then returns early, leaving
        // typeCode unchanged.
        paymentPlaceCode = codeForValue(paymentPlaceMap, placeList[pos])
        binding.f.isEnabled = false
        updateTypeCode()
        // Runs after updateTypeCode, so attachments from the previous place are dropped once the
        // new code is set.
        etFileName = null; tilFileInput = null; currentType = ""; documents.clear()
    }

    private fun updateTypeCode() {
        // Nothing happens until both a method and a place are chosen.
        if (paymentPlaceCode.isEmpty() || paymentMethodCode.isEmpty()) return
        // Each method and place pair sets one type code and makes one navigator call. For example,
        // "TRA" with "CATCH" gives "12", "PNA" with "PGL" gives "1", and "DEV" with "PDM" or
        // "CATTB" gives "15". Any pair not listed, such as "DEV" with "PGE", changes neither
        // typeCode nor the navigator.
        when (paymentMethodCode) {
            "TRA" -> when (paymentPlaceCode) {
                "PGL", "PIVR"       -> { navigator?.c0(); typeCode = "8" }
                "CATCH"              -> { navigator?.p0(); typeCode = "12" }
                "CAJT", "CATE"      -> { navigator?.d0(); typeCode = "11" }
                "CATTB"             -> { navigator?.m0(); typeCode = "10" }
                "PGE", "PGV"        -> { navigator?.i0(); typeCode = "9" }
                "PDM"               -> { navigator?.c0(); typeCode = "8" }
                "PCODI"             -> { navigator?.n0(); typeCode = "13" }
            }
            "PNA" -> when (paymentPlaceCode) {
                "PGL"              -> { navigator?.j0(); typeCode = "1" }
                "PGE", "PGV"       -> { navigator?.q0(); typeCode = "2" }
                "CAJT", "CATE"     -> { navigator?.f0(); typeCode = "5" }
                "PDM", "PIVR"      -> { navigator?.o0(); typeCode = "3" }
                "CATTB"            -> { navigator?.g0(); typeCode = "4" }
                "CATCH"            -> { navigator?.l0(); typeCode = "6" }
                "PCODI"            -> { navigator?.k0(); typeCode = "7" }
            }
            "DEV" -> when (paymentPlaceCode) {
                "PGV", "PGL" -> { navigator?.h0(); typeCode = "14" }
                "PDM"        -> { navigator?.e0(); typeCode = "15" }
                "CATTB"      -> { navigator?.e0(); typeCode = "15" }
            }
        }
    }

    // Sube los documentos uno a uno y se detiene en el primer error.
    private suspend fun uploadDocumentsInSeries(): Boolean {
        var success = true
        // The uploads run in a child coroutine on lifecycleScope, and join makes the caller wait
        // for it to finish before success is read.
        lifecycleScope.launch {
            e.show()
            // Documents are uploaded in list order, one call at a time. An empty list uploads
            // nothing and returns true.
            for (doc in documents) {
                val status = viewModel.uploadDocument(doc.typeFile, doc.type, doc.documentB64)
                // Only the exact string "success" counts as a success. Any other status, such as
                // "02" or "03", stops the loop and leads to an error screen.
                if (status != "success") {
                    success = false
                    e.hide()
                    showUploadError(status)
                    break
                }
            }
            e.hide()
        }.join()
        return success
    }

    private fun showUploadError(status: String) {
        // "02" and "03" get their own message and pass false. Any other status gets the general
        // message and passes true. All three pass the status and the "UPLOAD_DOCUMENT" tag.
        when (status) {
            "02" -> AdjustmentsFormFragmentDirections
                .actionAdjustmentsFormFragmentToErrorGeneralFragment(
                    "¡Error de carga de archivos!",
                    "Alguno de tus archivos tiene un formato incorrecto o no se subió de manera correcta, por favor adjúntalos nuevamente.",
                    "CONTINUAR", false, status, "UPLOAD_DOCUMENT"
                ).apply { findNavController().navigate(this) }

            "03" -> AdjustmentsFormFragmentDirections
                .actionAdjustmentsFormFragmentToErrorGeneralFragment(
                    "¡Tipo de archivo incorrecto!",
                    "Alguno de tus archivos no cumple con las características establecidas, por favor valídalos y subelos nuevamente.",
                    "CONTINUAR", false, status, "UPLOAD_DOCUMENT"
                ).apply { findNavController().navigate(this) }

            else -> AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                "¡Lo sentimos!",
                "Por el momento el servicio no está disponible, Por favor inténtalo más tarde.",
                "CONTINUAR", true, status, "UPLOAD_DOCUMENT"
            ).apply { findNavController().navigate(this) }
        }
    }

    private fun showLoadingState() {
        // Without a session this does nothing. With one, it stores the value, makes a further call
        // and finishes the host activity.
        if (viewModel.hasSession()) {
            viewModel.storeValue("ivrWebViewUpsell")
            B()
            requireActivity().finish()
        }
    }
}
