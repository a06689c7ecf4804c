/*
 * Unchangeable holder of resource ints and colours for one menu entry. getValue, getResId and
 * getBackgroundRes all return the same value field, read under whichever meaning the caller needs.
 */
package com.landevo.model;

/**
 * Entry of the border, text style, form and layout menus. The first int is the thumbnail drawable
 * shown in the list; the second is the value the pick applies (a border or background drawable,
 * or a form mode). Styles also carry a text and a background colour; layouts carry an id.
 */
public final class AssetItem {
    private int url;
    private int value;
    /**
     * Stays 0 for border and style entries, which use the four-argument constructor.
     */
    private int id = 0;
    /**
     * Form and layout entries keep opaque black text and an opaque white background, because their
     * constructor sets neither.
     */
    private int textColor = 0xFF000000;
    private int backgroundColor = 0xFFFFFFFF;

    /**
     * Border and text style entries: thumbnail, drawable, text colour, background colour.
     */
    public AssetItem(int url, int value, int textColor, int backgroundColor) {
        this.url = url;
        this.value = value;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Form and layout entries: thumbnail, mode, layout id.
     */
    public AssetItem(int url, int value, int id) {
        this.url = url;
        this.value = value;
        this.id = id;
    }

    /**
     * The thumbnail drawable, loaded into the list cell.
     */
    public final int getUrl() {
        return this.url;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * The same int as getValue(), read as a drawable resource.
     */
    public final int getResId() {
        return this.value;
    }

    public final int getBackgroundRes() {
        return this.value;
    }

    public final int getId() {
        return this.id;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }
}
