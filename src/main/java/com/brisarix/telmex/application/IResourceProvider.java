/*
 * Looks up string resources by id, either plain or formatted with the given arguments.
 */
package com.brisarix.telmex.application;

import androidx.annotation.StringRes;

public interface IResourceProvider {
    String getString(@StringRes int id);

    String getString(@StringRes int id, Object... args);
}
