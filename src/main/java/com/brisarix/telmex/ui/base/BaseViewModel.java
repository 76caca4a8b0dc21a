package com.brisarix.telmex.ui.base;

import android.text.TextUtils;
import android.util.Patterns;

import com.brisarix.telmex.data.BaseRepository;

/**
 * Base of the older view models: holds the repository that each one reads and writes through,
 * and the text checks and clean-ups they share.
 */
public abstract class BaseViewModel<R extends BaseRepository> {

    protected final R repository;

    protected BaseViewModel(R repository) {
        this.repository = repository;
    }

    /** True for a non-empty text of digits only (a home account's phone number). */
    protected boolean isDigitsOnly(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /** True for an e-mail address (a business account). */
    protected boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** "1,234.50" gives "1234.50". */
    protected String removeCommaCharacter(String amount) {
        return amount.replace(",", "");
    }

    /** "$1234.50" gives "1234.50". */
    protected String remove$Character(String amount) {
        return amount.replace("$", "");
    }
}
