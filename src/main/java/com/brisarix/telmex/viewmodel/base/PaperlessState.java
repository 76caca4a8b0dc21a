/*
 * Immutable state for a paperless switch: each pairs a status tag, a display title and whether the
 * switch is checked. The private constructor leaves the four factories as the only way to build
 * one; ACTIVATED and IN_PROGRESS are checked, DEACTIVATED and OFFLINE unchecked.
 */
package com.brisarix.telmex.viewmodel.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaperlessState {
    public static final String STATUS_ACTIVATED = "statusActivated";
    public static final String STATUS_DEACTIVATED = "statusDeactivated";
    public static final String STATUS_IN_PROGRESS = "statusInProgress";
    public static final String STATUS_OFFLINE = "statusOffline";

    private final String tag;
    private final String title;
    private final boolean checked;

    private PaperlessState(boolean checked, String tag, String title) {
        this.checked = checked;
        this.tag = tag;
        this.title = title;
    }

    /**
     * Each factory returns a new instance and equals() is not overridden, so compare states by
     * getTag(), not with ==.
     */
    public static PaperlessState ACTIVATED() {
        return new PaperlessState(true, STATUS_ACTIVATED, "Desactivar");
    }

    public static PaperlessState IN_PROGRESS() {
        return new PaperlessState(true, STATUS_IN_PROGRESS, "Solicitud en proceso");
    }

    public static PaperlessState DEACTIVATED() {
        return new PaperlessState(false, STATUS_DEACTIVATED, "Activar");
    }

    /**
     * Unlike the other three factories, the caller supplies the title, and a null title is stored
     * as given.
     */
    public static PaperlessState OFFLINE(String title) {
        return new PaperlessState(false, STATUS_OFFLINE, title);
    }

    public boolean isChecked() {
        return checked;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_ACTIVATED, STATUS_DEACTIVATED, STATUS_IN_PROGRESS, STATUS_OFFLINE})
    public @interface PaperlessStatus {
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /** Same as {@link #getTag()}, as the older paperless screen reads it. */
    public String getStatus() {
        return tag;
    }

    /** Same as {@link #getTitle()}, as the older paperless screen reads it. */
    public String getText() {
        return title;
    }

}
