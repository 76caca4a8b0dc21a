package com.microsoft.clarity.hd

/**
 * A business package on offer (shortened name): its code ([f], also the [token] its 2FA code is
 * asked with), name, megabytes ([d]), price ([e]; [price] is the one chosen with its
 * entertainment, set with [m]), lines, plan type ("PAQ" with lines, "ML" internet only) and the
 * streaming services that may be added to it ([b]); [n] keeps how many services it includes.
 */
class c(
    val packageCode: String,
    val title: String,
    private val megas: String,
    private val basePrice: String,
    val lines: String,
    val planType: String,
    val services: List<Option>,
) {
    var price: String = basePrice
        private set
    var servicesCount = 0
        private set
    val token: String get() = packageCode

    fun b() = services
    fun d() = megas
    fun e() = basePrice
    fun f() = packageCode
    fun m(price: String) {
        this.price = price
    }
    fun n(count: Int) {
        servicesCount = count
    }

    /** A streaming service that may be added: its code ([c]), name ([b]), detail, the offer's price with it, and discount ([a]). */
    class Option(val code: String, val title: String, val detail: String, val price: String, private val discount: String = "") {
        fun a() = discount
        fun b() = title
        fun c() = code
    }
}
