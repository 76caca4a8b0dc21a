package com.microsoft.clarity.td

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.microsoft.clarity.kd.AdjustmentsOptionForm
import com.microsoft.clarity.kd.c5

/**
 * Shows (shortened name) the clarification form of the type chosen, one of fifteen ([j0] type 1,
 * [q0] 2, [o0] 3, [g0] 4, [f0] 5, [l0] 6, [k0] 7, [c0] 8, [i0] 9, [m0] 10, [d0] 11, [p0] 12, [n0] 13,
 * [h0] 14, [e0] 15), hides them all ([t]), and keeps the submit button on only while every field
 * and document of the shown form is filled ([r0], [u]).
 */
class z(private val binding: c5, private val activity: Activity) {

    private var shown: Int = 0

    init {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (shown > 0) r0(shown.toString())
            }
        }
        binding.a().forEach { form -> form.inputs().forEach { it.addTextChangedListener(watcher) } }
    }

    private fun form(typeCode: String): AdjustmentsOptionForm? = binding.a().getOrNull((typeCode.toIntOrNull() ?: 0) - 1)

    /** Hides every form and empties it. */
    fun t() {
        shown = 0
        binding.a().forEach { form ->
            form.g().visibility = View.GONE
            (form.inputs() + form.files()).forEach { it.setText("") }
        }
        binding.f.isEnabled = false
    }

    private fun show(type: Int) {
        t()
        shown = type
        binding.a()[type - 1].g().visibility = View.VISIBLE
    }

    fun c0() = show(8)
    fun d0() = show(11)
    fun e0() = show(15)
    fun f0() = show(5)
    fun g0() = show(4)
    fun h0() = show(14)
    fun i0() = show(9)
    fun j0() = show(1)
    fun k0() = show(7)
    fun l0() = show(6)
    fun m0() = show(10)
    fun n0() = show(13)
    fun o0() = show(3)
    fun p0() = show(12)
    fun q0() = show(2)

    /** Whether the form of [typeCode] has every field and document filled. */
    fun u(typeCode: String): Boolean {
        val form = form(typeCode) ?: return false
        return (form.inputs() + form.files()).all { !it.text.isNullOrBlank() }
    }

    /** Turns the submit button on when the form of [typeCode] is complete, off otherwise. */
    fun r0(typeCode: String) {
        binding.f.isEnabled = u(typeCode)
    }
}
