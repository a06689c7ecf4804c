/*
 * Single-method callback that receives the id of the tapped popup entry.
 */
package com.landevo.menu;

/**
 * Told which action of an ActionPopup was tapped.
 */
public interface ActionSelectListener {
    void onActionSelected(int actionId);
}
