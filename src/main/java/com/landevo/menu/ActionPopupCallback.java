/*
 * Callback with one optional hook, run when an ActionPopup closes.
 */
package com.landevo.menu;

/**
 * Told when an ActionPopup closes. Nothing has to be done then, so the method is optional.
 */
public interface ActionPopupCallback {
    default void onPopupDismissed() {
    }
}
