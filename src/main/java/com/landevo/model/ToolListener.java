/*
 * Callback that receives the ToolMenu entry the user chose.
 */
package com.landevo.model;

public interface ToolListener {
    public void onSelected(ToolMenu toolMenu);
}
