package com.landevo.e;

import com.landevo.model.Album;

/**
 * Receives the grid position and album chosen in the folder popup.
 */
public abstract interface FolderSelectListener {
	public abstract void onFolderSelected(int paramInt, Album paramAlbum);
}
