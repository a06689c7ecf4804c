/*
 * Describes one entry of a tool menu: a name, an icon resource, optional lists, a callback, and a
 * type code chosen by the constructor that builds it. The list-with-activated form gives
 * BUTTON_ACTIVE and the single-int form gives SEPARATE. The three-argument title form gives
 * ADD_BACKGROUND, the listener forms give SAVE, and the optList-with-position form gives
 * COLOR_SWITCH. The first constructor gives COLORPICKER only when options is non-null and leaves
 * -1 otherwise. The subType form takes its type from the caller. An enabled flag is read from and
 * written to preferences under the key name + "sticker".
 */
package com.landevo.model;

import android.content.Context;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PreferencesHelper;

import java.util.List;

public final class ToolMenu {

    /**
     * These are the type codes that getType returns and that callers compare against.
     */
    static final int COLORPICKER = 2;
    static final int ADD_BACKGROUND = 5;
    static final int SAVE = 6;
    static final int COLOR_SWITCH = 8;
    static final int SEPARATE = 9;
    static final int BUTTON_ACTIVE = 10;
    private ToolListener callback;
    private List items = null;
    private List subItems = null;
    private List options = null;
    private int iconRes;
    /**
     * Stays -1 only when the first constructor receives null options.
     */
    private int type = -1;
    /**
     * Defaults to true; only the preference-reading constructor can set it to false.
     */
    private boolean enabled = true;

    private String name;

    public ToolMenu(String name, int iconRes, List subList, List optList, List options) {
        super();

        this.name = name;
        this.iconRes = R.drawable.hl_sms;
        this.items = null;
        this.subItems = null;
        this.options = options;
        if (options != null) {
            this.type = COLORPICKER;
        }
    }

    public ToolMenu(String name, int iconRes, List items, int activated) {
        super();

        this.name = name;
        this.iconRes = iconRes;
        this.items = items;
        this.subItems = null;
        this.options = null;
        this.type = BUTTON_ACTIVE;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Marks the entry enabled and stores true under name + "sticker", the key that the
     * preference-reading constructor reads back.
     */
    public final void enableStickers(Context context, boolean enabled) {
        this.enabled = true;

        PreferencesHelper pref = new PreferencesHelper(context);
        pref.saveBoolean(this.name + "sticker", true);
    }

    /**
     * The int is kept as the icon resource. No name is set, so getName returns null for this
     * entry.
     */
    public ToolMenu(int position) {
        super();

        this.name = null;
        this.iconRes = position;
        this.items = null;
        this.subItems = null;
        this.options = null;
        this.type = SEPARATE;
    }

    public ToolMenu(String title, int iconRes, int id) {
        super();

        this.name = title;
        this.iconRes = R.drawable.menu_addphoto;
        this.items = null;
        this.subItems = null;
        this.options = null;
        this.type = ADD_BACKGROUND;
    }

    /**
     * The second argument is stored as the icon resource that getIconRes returns.
     */
    public ToolMenu(String title, int type, ToolListener callback) {
        super();

        this.name = title;
        this.iconRes = type;
        this.items = null;
        this.subItems = null;
        this.options = null;
        this.callback = callback;
        this.type = SAVE;
    }

    public ToolMenu(String title, int type, ToolListener callback, Context context, boolean custom) {
        super();

        this.name = title;
        this.iconRes = type;
        this.items = null;
        this.subItems = null;
        this.options = null;
        this.callback = callback;
        this.type = SAVE;

        final PreferencesHelper pref = new PreferencesHelper(context);
        // Reads the flag under the same name-based key that enableStickers writes, with true as
        // the fallback passed in. Entries that share a name therefore share one flag.
        this.enabled = pref.getBoolean2(this.name + "sticker", true);
    }

    /**
     * The list is stored as options rather than items, and the caller's subType becomes the type.
     */
    public ToolMenu(String name, int iconRes, List items, int subType, ToolListener callback) {
        super();

        this.name = name;
        this.iconRes = iconRes;
        this.items = null;
        this.subItems = null;
        this.options = items;
        this.callback = callback;
        this.type = subType;
    }

    /**
     * optList becomes the items list that getItems returns.
     */
    public ToolMenu(String name, int iconRes, List optList, ToolListener callback, int position) {
        super();

        this.name = name;
        this.iconRes = R.drawable.menu_effects;
        this.items = optList;
        this.subItems = null;
        this.options = null;
        this.callback = callback;
        this.type = COLOR_SWITCH;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getSubItems() {
        return this.subItems;
    }

    public final List getOptions() {
        return this.options;
    }

    public final ToolListener getCallback() {
        return this.callback;
    }
}
