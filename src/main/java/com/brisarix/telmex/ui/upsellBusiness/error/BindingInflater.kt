/*
 * A stateless function object that inflates m8 through m8.c; ErrorBusinessFragment hands it to its
 * base class b.
 */
package com.brisarix.telmex.ui.upsellBusiness.error

import android.view.LayoutInflater
import android.view.ViewGroup
import com.microsoft.clarity.kd.m8

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> m8 {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): m8 =
        m8.c(inflater, container, attachToParent)
}
