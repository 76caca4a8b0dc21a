/*
 * Callback contract for receiving a selected section as an int.
 */
package com.brisarix.telmex.ui.mainview;

public interface ISectionSelect {
    void onSectionSelect(int section);
}
