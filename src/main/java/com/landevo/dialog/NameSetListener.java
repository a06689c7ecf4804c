/*
 * Callback type held by GalleryNameDialog that receives a name as a string.
 */
package com.landevo.dialog;

public interface NameSetListener {
	void onNameSet(String name);
}
