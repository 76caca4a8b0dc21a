/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): shortened name of a control's capture
 * name (PropertyName), here a web view's.
 */
package com.microsoft.clarity.fl;

import com.tl.uic.model.PropertyName;

public final class a0 extends PropertyName {

    public a0(String id) {
        super(id);
    }
}
