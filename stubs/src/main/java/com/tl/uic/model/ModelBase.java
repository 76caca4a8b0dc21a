/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): what every captured model gives: its
 * JSON, and a reset to its empty state.
 */
package com.tl.uic.model;

import org.json.JSONObject;

public abstract class ModelBase {

    public abstract JSONObject getJSON();

    public abstract Boolean clean();
}
