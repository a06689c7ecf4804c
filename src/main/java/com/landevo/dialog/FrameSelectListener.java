/*
 * Receives the frame item picked in FramesDialog, just before the dialog is dismissed.
 */
package com.landevo.dialog;

import com.landevo.model.ImageSource;

public interface FrameSelectListener {
	void onSelect(ImageSource item);
}
