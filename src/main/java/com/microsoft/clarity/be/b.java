package com.microsoft.clarity.be;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.sc.e;
import com.microsoft.clarity.yd.c;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Presenter (shortened name) of the assistance chat page (WatsonActivity): the chat address for
 * the section the screen was opened for, and the toolbar's title view the screen styles.
 */
public class b extends c<e> {

    public b(e repository) {
        super(repository);
    }

    /**
     * The title view of a toolbar (the toolbar makes it once a title is set); null when the
     * toolbar has none yet.
     */
    public TextView g(Toolbar toolbar) {
        try {
            Field field = Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            return (TextView) field.get(toolbar);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.w(e, "No title view in the toolbar");
            return null;
        }
    }

    /** The chat page to load for a section (the "section" extra; null means the home one). */
    public String h(String section) {
        return a_4.getChatUrl(section);
    }
}
