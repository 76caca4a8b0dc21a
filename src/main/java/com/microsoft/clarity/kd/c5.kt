/*
 * Inflates the clarification request form and wraps it, including fifteen included sub-forms, each
 * bound through its own binding's a(View) on the include's root. The companion's c inflates,
 * optionally attaches and builds everything in one constructor call. g() returns the root, and a()
 * hands the fifteen sub-forms back as a new list in option order so a caller can pick one by
 * position. Each sub-form is also exposed under a plain alias.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_adjustments_form, the clarification request: the
 * business ([c]) and line ([e]) of a business user in [g], the clarification type ([b] in [w]), the
 * payment place ([d] in [x]), the fifteen forms of the type and place chosen ([h] to [v], also
 * named option1Form to option15Form) and the submit button ([f]).
 */
class c5 private constructor(
    private val rootView: View,
    @JvmField val b: MaterialAutoCompleteTextView,
    @JvmField val c: MaterialAutoCompleteTextView,
    @JvmField val d: MaterialAutoCompleteTextView,
    @JvmField val e: MaterialAutoCompleteTextView,
    @JvmField val f: Button,
    @JvmField val g: LinearLayout,
    @JvmField val h: AdjustmentsOption1FormBinding,
    @JvmField val i: AdjustmentsOption2FormBinding,
    @JvmField val j: AdjustmentsOption3FormBinding,
    @JvmField val k: AdjustmentsOption4FormBinding,
    @JvmField val l: AdjustmentsOption5FormBinding,
    @JvmField val m: AdjustmentsOption6FormBinding,
    @JvmField val n: AdjustmentsOption7FormBinding,
    @JvmField val o: AdjustmentsOption8FormBinding,
    @JvmField val p: AdjustmentsOption9FormBinding,
    @JvmField val q: AdjustmentsOption10FormBinding,
    @JvmField val r: AdjustmentsOption11FormBinding,
    @JvmField val s: AdjustmentsOption12FormBinding,
    @JvmField val t: AdjustmentsOption13FormBinding,
    @JvmField val u: AdjustmentsOption14FormBinding,
    @JvmField val v: AdjustmentsOption15FormBinding,
    @JvmField val w: TextInputLayout,
    @JvmField val x: TextInputLayout
) : com.microsoft.clarity.v3.a {

    /**
     * The optionNForm properties point at the same binding objects as h to v, not copies, so
     * either name reaches the same views.
     */
    @JvmField val option1Form: AdjustmentsOption1FormBinding = h
    @JvmField val option2Form: AdjustmentsOption2FormBinding = i
    @JvmField val option3Form: AdjustmentsOption3FormBinding = j
    @JvmField val option4Form: AdjustmentsOption4FormBinding = k
    @JvmField val option5Form: AdjustmentsOption5FormBinding = l
    @JvmField val option6Form: AdjustmentsOption6FormBinding = m
    @JvmField val option7Form: AdjustmentsOption7FormBinding = n
    @JvmField val option8Form: AdjustmentsOption8FormBinding = o
    @JvmField val option9Form: AdjustmentsOption9FormBinding = p
    @JvmField val option10Form: AdjustmentsOption10FormBinding = q
    @JvmField val option11Form: AdjustmentsOption11FormBinding = r
    @JvmField val option12Form: AdjustmentsOption12FormBinding = s
    @JvmField val option13Form: AdjustmentsOption13FormBinding = t
    @JvmField val option14Form: AdjustmentsOption14FormBinding = u
    @JvmField val option15Form: AdjustmentsOption15FormBinding = v

    /**
     * Unlike the Java bindings here, the root is kept as a plain View, so no cast can fail on its
     * type.
     */
    override fun g(): View = rootView

    /** The type forms, the first for type 1. */
    fun a(): List<AdjustmentsOptionForm> = listOf(h, i, j, k, l, m, n, o, p, q, r, s, t, u, v)

    companion object {
        // @JvmStatic lets Java call c5.c(...) directly instead of going through the Companion
        // instance.
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): c5 {
            // The parent, which may be null, only supplies layout params here; the root is added
            // below.
            val root = inflater.inflate(R.layout.fragment_adjustments_form, parent, false)
            // With attachToParent true and a null parent the safe call skips the add and raises no
            // error, so the caller gets an unattached root.
            if (attachToParent) {
                parent?.addView(root)
            }
            // Arguments go in constructor order, which the letters do not describe: b is the type
            // field, c the business, d the place and e the line, then the send button f and
            // business row g; the fifteen sub-forms follow as h to v and the type and place
            // layouts as w and x. Example: a()[2] is j, built from adjustments_option_3.
            return c5(
                root,
                root.findViewById(R.id.actv_adjustments_type),
                root.findViewById(R.id.actv_adjustments_business),
                root.findViewById(R.id.actv_adjustments_place),
                root.findViewById(R.id.actv_adjustments_line),
                root.findViewById(R.id.b_adjustments_send),
                root.findViewById(R.id.ll_adjustments_business),
                AdjustmentsOption1FormBinding.a(root.findViewById(R.id.adjustments_option_1)),
                AdjustmentsOption2FormBinding.a(root.findViewById(R.id.adjustments_option_2)),
                AdjustmentsOption3FormBinding.a(root.findViewById(R.id.adjustments_option_3)),
                AdjustmentsOption4FormBinding.a(root.findViewById(R.id.adjustments_option_4)),
                AdjustmentsOption5FormBinding.a(root.findViewById(R.id.adjustments_option_5)),
                AdjustmentsOption6FormBinding.a(root.findViewById(R.id.adjustments_option_6)),
                AdjustmentsOption7FormBinding.a(root.findViewById(R.id.adjustments_option_7)),
                AdjustmentsOption8FormBinding.a(root.findViewById(R.id.adjustments_option_8)),
                AdjustmentsOption9FormBinding.a(root.findViewById(R.id.adjustments_option_9)),
                AdjustmentsOption10FormBinding.a(root.findViewById(R.id.adjustments_option_10)),
                AdjustmentsOption11FormBinding.a(root.findViewById(R.id.adjustments_option_11)),
                AdjustmentsOption12FormBinding.a(root.findViewById(R.id.adjustments_option_12)),
                AdjustmentsOption13FormBinding.a(root.findViewById(R.id.adjustments_option_13)),
                AdjustmentsOption14FormBinding.a(root.findViewById(R.id.adjustments_option_14)),
                AdjustmentsOption15FormBinding.a(root.findViewById(R.id.adjustments_option_15)),
                root.findViewById(R.id.til_adjustments_type),
                root.findViewById(R.id.til_adjustments_place)
            )
        }
    }
}
