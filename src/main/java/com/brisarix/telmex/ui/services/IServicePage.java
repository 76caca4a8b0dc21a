/*
 * Contract for a service page that builds its URL from a Context.
 */
package com.brisarix.telmex.ui.services;

import android.content.Context;

public interface IServicePage {

    String getUrl(Context context);
}
