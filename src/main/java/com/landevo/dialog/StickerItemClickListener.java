/*
 * Routes a tap in the sticker grid to one StickerPickListener method chosen by the category type,
 * reading the same list the adapter showed at that index. Stickers of types 0, 10 and 12 whose
 * path contains the tattoo or meme extension open a store page instead of being picked. A null
 * category makes the tap do nothing, and no branch dismisses the dialog.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.landevo.config.PhotoPaths;
import com.landevo.model.AssetItem;
import com.landevo.model.PhotoItem;
import com.landevo.model.ImageSource;
import com.landevo.appconfig.ConfigStore;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {

	private StickerDialog owner;

	StickerItemClickListener(StickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onItemClick(AdapterView listView, View view, int index,
			long id) {

		if (owner.category != null
				&& (owner.category.getType() == 0
						|| owner.category.getType() == 8
						|| owner.category.getType() == 10 || owner.category
						.getType() == 12)) {
			ImageSource imageSource = (ImageSource) owner.stickers
					.get(index);
			System.out.println("DDDDDDD=======lv======>>>>>");
			// Type 8 stickers skip the extension check and report their index as well.
			if (owner.category.getType() == 8) {
				System.out.println("DDDDDDD=======1======>>>>>");
				owner.listener.onPickedAt(imageSource, index);
			}
			else {
				String path = imageSource.getPath();
				if ((path.contains(PhotoPaths.tattooExtension))
						|| (path.contains(PhotoPaths.memeExtension))) {
					// Without a loaded config the raw path goes to openStorePage; with one, the
					// matching app entry's title is passed, and the path is the fallback when that
					// entry is null.
					if (ConfigStore.config == null) {
						System.out.println("DDDDDDD=======3======>>>>>");
						ConfigStore.openStorePage(owner.activity, path);
					} else {
						PhotoItem storeItem = null;
						// A path that contains both extensions counts as tattoo, because that test
						// comes first.
						if (path.contains(PhotoPaths.tattooExtension)){
							System.out.println("DDDDDDD=======4======>>>>>");
							storeItem = ConfigStore.config.getTattooApp();
						}
						else if (path.contains(PhotoPaths.memeExtension)){
							System.out.println("DDDDDDD=======5======>>>>>");
							storeItem = ConfigStore.config.getMemeApp();
						}
						if (storeItem == null) {
							System.out.println("DDDDDDD=======7======>>>>>");
							ConfigStore.openStorePage(owner.activity, path);
							return;
						}
						System.out.println("DDDDDDD=======6======>>>>>");
						ConfigStore.openStorePage(owner.activity,
								storeItem.getTitle());
					}
				} else {
					System.out.println("DDDDDDD=======2======>>>>>");
					owner.listener.onPicked(imageSource);
				}
			}
		} else if (owner.category != null
				&& owner.category.getType() == 2) {
			// Type 2 reads items, and the listener also receives the dialog itself.
			System.out.println("DDDDDDD=======8======>>>>>");
			owner.listener.onItemChosenInDialog(owner,
					(AssetItem) owner.items.get(index));
		} else if (owner.category != null
				&& owner.category.getType() == 1) {
			System.out.println("DDDDDDD=======9======>>>>>");
			owner.listener.onPathPicked((String) owner.paths.get(index));
		} else if (owner.category != null
				&& owner.category.getType() == 11) {
			System.out.println("DDDDDDD=======10======>>>>>");
			// Type 11 is left out of the first branch, so it reaches onPickedForEdit with its
			// index.
			owner.listener.onPickedForEdit(
					(ImageSource) owner.stickers.get(index), index);
		}else if (owner.category != null) {
			System.out.println("DDDDDDD=======11======>>>>>");
			
			 // Any remaining type reads items and passes its own type number, matching the
			 // adapter's default branch.
			 owner.listener.onAssetPicked(
			 (AssetItem)owner.items.get(index), index,
				 owner.category.getType());
			 System.out.println("DDDDDDDD====readyListener===>>>>>>>"+((AssetItem)owner.items.get(index)));
		}
	}
}
