/*
 * Exposes McAfeeCode2FAViewModel's shared factory as a no-argument producer, read afresh on each
 * invocation.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.lifecycle.ViewModelProvider

internal object DefaultViewModelFactoryHolder : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = McAfeeCode2FAViewModel.factory
}
