/*
 * Shows the cash payment reference for the line and amount taken from the arguments, with the
 * reference drawn as a Code 128 barcode. The reference comes from f0 of
 * com.microsoft.clarity.yb.m. It is kept in a field so the barcode, drawn after layout, encodes
 * the same text. H fills the list of places from g0, one line per retailer with its processing
 * days.
 */
package com.microsoft.clarity.uh

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.brisarix.telmex.ui.payment.BalancePaymentPresenter
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.microsoft.clarity.tj.m
import com.telmex.mitelmex.R
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer

/**
 * Step 3 of paying the receipt in cash (shortened name): the payment reference of the line and
 * amount ("PaymentDetailsNewFlow") with its Code 128 barcode, to show at the counter, and the
 * places that take it with the days the payment takes to apply.
 */
class g : com.microsoft.clarity.yd.a() {

    private var details = PaymentDetailsNewFlow()
    /**
     * Shown as text and encoded in the barcode; stays "" until onViewCreated sets it.
     */
    private var reference = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_payment_barcode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        details = BundleCompat.getParcelable(arguments ?: Bundle(), "PaymentDetailsNewFlow", PaymentDetailsNewFlow::class.java)
            ?: PaymentDetailsNewFlow()
        val repository = com.microsoft.clarity.yb.m(requireContext())
        // The phone goes in with null as PaymentInfo's second value, and the amount goes in as
        // text.
        reference = repository.f0(BalancePaymentPresenter.PaymentInfo(details.getPhoneToPay(), null), details.getAmount())
        view.findViewById<TextView>(R.id.new_payment_barcode_amount).text =
            m.d(details.getAmount())?.let { m.c(it) } ?: details.getAmount()
        view.findViewById<TextView>(R.id.new_payment_barcode_reference).text = reference
        val barcode = view.findViewById<ImageView>(R.id.new_payment_barcode_image)
        // Drawn once the view has its width, which sizes the barcode.
        barcode.post { drawBarcode(barcode) }
    }

    /**
     * Does nothing when there is no view. Results arrive on the main thread because they set a
     * TextView.
     */
    override fun H() {
        val places = view?.findViewById<TextView>(R.id.new_payment_barcode_places) ?: return
        // On error the list of places is left unchanged and the error is only logged.
        d.add(
            com.microsoft.clarity.yb.m(requireContext()).g0()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ retailers ->
                    places.text = retailers.joinToString("\n") { retailer ->
                        retailer.name + " · " + resources.getQuantityString(
                            R.plurals.cash_payment_place_payment_days,
                            retailer.processingDays, retailer.processingDays
                        )
                    }
                }, { error -> Timber.e(error, "cash payment places") })
        )
    }

    private fun drawBarcode(target: ImageView) {
        // A width of 0 means no layout yet, and then no barcode is drawn.
        val width = target.width.takeIf { it > 0 } ?: return
        try {
            // The height is 30% of the width in integer math, so a width of 1080 gives a height of
            // 324.
            val matrix = Code128Writer().encode(reference, BarcodeFormat.CODE_128, width, width * 3 / 10, emptyMap<EncodeHintType, Any>())
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            // In a one-row barcode every row is the same, so each column reads row 0 and paints
            // that colour all the way down.
            for (x in 0 until matrix.width) {
                val color = if (matrix.get(x, 0)) Color.BLACK else Color.WHITE
                for (y in 0 until matrix.height) {
                    bitmap.setPixel(x, y, color)
                }
            }
            target.setImageBitmap(bitmap)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "barcode of %s", reference)
        }
    }
}
