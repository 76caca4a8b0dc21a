package com.microsoft.clarity.ff;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;

/**
 * Data source of the address-change screen (shortened name): the signed-in user's name, current
 * Telmex line and e-mail, as the session keeps them.
 */
public class d extends BaseRepository {

    public d(Context context) {
        super(context);
    }

    public String userName() {
        return text(getCurrentName());
    }

    public String telmexNumber() {
        return text(getCurrentPhone());
    }

    public String email() {
        return currentUser == null ? "" : text(currentUser.getEmail());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
