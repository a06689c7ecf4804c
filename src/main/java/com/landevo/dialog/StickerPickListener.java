/*
 * Callbacks through which the sticker dialog reports a tap; StickerItemClickListener calls at most
 * one per tap, chosen by the category type and the sticker's path.
 */
package com.landevo.dialog;

import android.app.Dialog;

import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;

public interface StickerPickListener {
	public void onItemChosenInDialog(Dialog d, AssetItem item);

	public void onPicked(ImageSource item);

	public void onPickedAt(ImageSource item, int index);
	
	public void onAssetPicked(AssetItem item, int index, int menuType);

	public void onPathPicked(String path);

	public void onPickedForEdit(ImageSource item, int index);
}
