/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the capture module as the core knows
 * it, under whose name its settings are read.
 */
package com.tl.uic;

public final class TealeafEOLifecycleObject {

    private static final TealeafEOLifecycleObject INSTANCE = new TealeafEOLifecycleObject();

    private TealeafEOLifecycleObject() {
    }

    public static TealeafEOLifecycleObject getInstance() {
        return INSTANCE;
    }

    /** The settings file of the module, in the app's assets. */
    public String getConfigFile() {
        return "TealeafBasicConfig.properties";
    }
}
