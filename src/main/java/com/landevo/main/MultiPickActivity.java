package com.landevo.main;

import android.content.Intent;

import com.landevo.funstion.FileUtils;
import com.landevo.model.ButtonInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity to allow pick multiple picture from device
 * Multiple choices activity
 */
public class MultiPickActivity extends MultiChoiceActivity {

	/**
	 * Picked photo item
	 * selectedIndex - index of picked photo
	 */
	private ButtonInfo selectedItem = null;
	/**
	 * -1 means no photo has been picked.
	 */
	private int selectedIndex = -1;

	@Override
	public void onPhotoAction(ButtonInfo item, int index) {
		// The pick is remembered so onResume can tell whether the viewer deleted the file.
		selectedItem = item;
		selectedIndex = index;

		Intent intent = new Intent(MultiPickActivity.this,
				NE_Gallery2Activity.class);
		File file = new File(selectedItem.getUrl());
		ArrayList<String> fileNames = new ArrayList<String>();
		// The viewer gets a one-element list with just the file name plus the folder with a
		// trailing slash, and joins them back together. E.g. /sdcard/a/b.jpg becomes "b.jpg" and
		// "/sdcard/a/".
		fileNames.add(file.getName());
		intent.putStringArrayListExtra("listItem", fileNames);
		System.out.println("AAAAAAAA===listItem===>>>>>" + fileNames);
		intent.putExtra("KEY_PATCH_PICTURE", file.getParent() + "/");
		intent.putExtra("index", 0);
		startActivity(intent);

		super.onPhotoAction(item, index);
	}

	@Override
	protected void onResume() {
		super.onResume();

		/*
		 * When a photo being deleted. Delete it in the UI and notify listeners
		 * for that.
		 */
		if (selectedItem != null) {
			String url = selectedItem.getUrl();
			// Only a file that no longer exists triggers removal; an existing file leaves every
			// list unchanged.
			if (url != null && url != "" && !FileUtils.fileExists(url)) {
				// loadedPhotos holds every folder, so the item is removed by itself; the index
				// is its position in the grid shown, which may be one folder only.
				loadedPhotos.remove(selectedItem);
				// delete item in the gallery screen view after it was deleted
				// in the gallery screen
				galleryAdapter.removeItem(selectedIndex);
				if (selectedPhotos != null) {
					ArrayList arrayList = (ArrayList) selectedPhotos;
					for (Object o : arrayList) {
						ButtonInfo buttonInfo = (ButtonInfo) o;
						if (buttonInfo.getLabel() == selectedItem.getLabel()) {
							try {
								// The preview child index equals the position in selectedPhotos,
								// so the view is removed before the list entry.
								previewLayout.removeViewAt(selectedPhotos
										.indexOf(buttonInfo));
								selectedPhotos.remove(buttonInfo);
								galleryAdapter.notifyDataSetChanged();
								updateNextButton();
								// With nothing left selected, the flipper returns to its first
								// page.
								if (selectedPhotos.size() == 0
										&& flipperAnimator.getDisplayedPage() != 0) {
									flipperAnimator.showPage(0);
								}
							} catch (Exception e) {
							}
							selectedItem = null;
							// the list was changed, stop iterating it
							break;
						}
					}

					// This is cleared even when no entry matched, so the check runs only once per
					// pick.
					selectedItem = null;
				}
			}
		}
	}

}
