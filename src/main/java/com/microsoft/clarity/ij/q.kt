package com.microsoft.clarity.ij

/** What the cart sheet reports (shortened name): continue to the detail ([a]) or remove the product ([b]). */
interface q {
    fun a()
    fun b()
}
