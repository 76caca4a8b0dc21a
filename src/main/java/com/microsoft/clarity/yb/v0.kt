package com.microsoft.clarity.yb

/**
 * A request's outcome (shortened name): [b] holds the reply, [a] the service's refusal, with its
 * code ([a.a]) and message ([a.b]).
 */
sealed class v0<out T> {

    class a(private val code: String, private val message: String) : v0<Nothing>() {
        fun a() = code
        fun b() = message
    }

    class b<out T>(private val value: T) : v0<T>() {
        fun a(): T = value
    }
}
