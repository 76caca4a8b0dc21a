package com.microsoft.clarity.hd

/**
 * The business line's current package (shortened name): [g] its code, [f] its megabytes, [h] its
 * price, [c] and [e] its lines, [i] its plan type, [b] the entertainment code it holds ("" for
 * none), [d] how many services it includes and [a] its bonus ("" for none).
 */
class d(
    private val code: String,
    private val megas: String,
    private val price: String,
    private val lines: String,
    private val planType: String,
    private val entertainment: String,
    private val services: String,
) {
    fun a() = ""
    fun b() = entertainment
    fun c() = lines
    fun d() = services
    fun e() = lines
    fun f() = megas
    fun g() = code
    fun h() = price
    fun i() = planType
}
