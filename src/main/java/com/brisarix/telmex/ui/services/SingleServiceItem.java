package com.brisarix.telmex.ui.services;

/**
 * One service of the list: its type (the string resource of its name), title, description,
 * image, and the value its screen is opened with.
 */
public class SingleServiceItem extends ServiceItem {
    public final int type;
    public final String title;
    public final String description;
    public final int imageRes;
    private final String value;

    public SingleServiceItem(int type, String title, String description, int imageRes, String value) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
