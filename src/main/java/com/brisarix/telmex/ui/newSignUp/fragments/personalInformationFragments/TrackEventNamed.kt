package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.brisarix.telmex.ui.base.BaseFragment

/*
 * BaseFragment.trackEvent with the parameter names the sign-up screens pass as named arguments
 * (Kotlin can't name the arguments of a Java method).
 */

/** The analytics event of [BaseFragment.trackEvent], its six values named. */
internal fun BaseFragment.trackEvent(
    eventName: String,
    screenName: String,
    itemCategory: String,
    itemName: String,
    contentType: String,
    itemId: String
) = logAnalyticsEvent(eventName, screenName, itemCategory, itemName, contentType, itemId)
