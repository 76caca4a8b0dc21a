package com.microsoft.clarity.sc;

import android.content.Context;
import android.net.Uri;

import com.brisarix.telmex.data.BaseRepository;
import com.telmex.mitelmex.R;

/**
 * Repository (shortened name) of the assistance chat (WatsonActivity): the address of the chat
 * page for the section the user asks from, carrying the signed-in user.
 */
public class e extends BaseRepository {

    /** The section of a request that names none. */
    private static final String DEFAULT_SECTION = "app_home";

    public e(Context context) {
        super(context);
    }

    /** The chat page for a section ("app_home", "applex"...); no section means the home one. */
    public String getChatUrl(String section) {
        String context = section == null || section.trim().isEmpty() ? DEFAULT_SECTION : section.trim();
        String user = getSessionUsername();
        return resources.getString(R.string.chat_assistance_url, Uri.encode(context),
                Uri.encode(user == null ? "" : user));
    }
}
