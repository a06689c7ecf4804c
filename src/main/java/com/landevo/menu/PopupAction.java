/*
 * Holds an entry's id, an optional label and an icon resource, plus a selected flag that the popup
 * reads. The label comes from the given string if there is one, or else from the string resource.
 * The icon resource is resolved again on each call to getIcon.
 */
package com.landevo.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * One entry of an ActionPopup: an id handed to the ActionSelectListener, a label and an icon.
 * A title id of -2 means the entry shows its icon only. A selected entry keeps the popup open
 * after it is tapped, so that it can be used again (rotate, flips); any other entry closes it.
 */
public class PopupAction {
    private final int actionId;
    private final int titleResId;
    private final String title;
    private final int iconResId;
    /**
     * Unlike the other fields this one can change: markSelected can flip it while the entry is in
     * use.
     */
    private boolean selected;

    public PopupAction(int actionId, int titleResId, int iconResId) {
        this.actionId = actionId;
        this.titleResId = titleResId;
        this.title = null;
        this.iconResId = iconResId;
    }

    public PopupAction(int actionId, String title, int iconResId) {
        this.actionId = actionId;
        // -2 marks that no string resource is used. getTitle checks the title field first, so a
        // null title passed here yields a null label.
        this.titleResId = -2;
        this.title = title;
        this.iconResId = iconResId;
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final void markSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /** The label, or null when the entry has none. */
    final String getTitle(Context context) {
        if (this.title != null)
            return this.title;
        if (this.titleResId == -2)
            return null;
        // Any other id is looked up as a string resource. getString throws
        // Resources.NotFoundException if the id is not one.
        return context.getString(this.titleResId);
    }

    /** The icon, or null when the id is not a drawable (the size menu passes an attribute id). */
    final Drawable getIcon(Context context) {
        try {
            // The drawable is loaded fresh on every call, and only a missing resource is caught.
            return context.getResources().getDrawable(this.iconResId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
