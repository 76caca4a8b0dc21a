package com.brisarix.telmex.ui.fiberOptic

import androidx.lifecycle.ViewModelProvider

object DefaultFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Each call asks FiberOpticViewModel for its factory again; this object keeps no factory.
     */
    override fun invoke(): ViewModelProvider.Factory = FiberOpticViewModel.factory
}
