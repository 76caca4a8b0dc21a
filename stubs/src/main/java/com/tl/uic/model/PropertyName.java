/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the name under which a control is
 * captured.
 */
package com.tl.uic.model;

public class PropertyName {

    private final String id;

    public PropertyName(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
