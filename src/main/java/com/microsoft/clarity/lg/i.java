package com.microsoft.clarity.lg;

import androidx.appcompat.widget.Toolbar;

/**
 * Implemented by an activity that hosts a fragment with its own toolbar: the fragment hands the
 * toolbar over so the activity can make it its action bar and wire its buttons.
 */
public interface i {

    void G(Toolbar toolbar);
}
