package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.app.ProgressDialog
import com.brisarix.telmex.ui.custom.TelmexLoader
import java.util.WeakHashMap

/*
 * The loading dialog of the sign-up personal data screen, for the collectors of its requests
 * (BaseFragment's own dialog is protected, out of their reach): one per screen, made on first use.
 */

private val loaders = WeakHashMap<SignUpPersonalDataFragment, ProgressDialog>()

/** The screen's loading dialog, shown while one of its requests runs. */
internal val SignUpPersonalDataFragment.loadingDialog: ProgressDialog
    get() = loaders.getOrPut(this) { TelmexLoader.instance(requireContext()) }
