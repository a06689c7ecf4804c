/*
 * Holds a button's label, target URL and icon URL, together with a selection flag and the View the
 * button is bound to. Selection starts false and is changed only through setSelected.
 */
package com.landevo.model;

import android.view.View;

public final class ButtonInfo {

    private boolean selected = false;
    private String label;
    private String url;
    private String iconUrl;
    /**
     * Null until setView is called, so getView returns null before the button is bound.
     */
    private View view;

    public ButtonInfo(String label, String url, String iconUrl, String enabled) {
        super();

        this.label = label;
        this.url = url;
        this.selected = false;
        this.iconUrl = iconUrl;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final View getView() {
        return this.view;
    }

    public final void setView(View view) {
        this.view = view;
    }

}
