/*
 * Builds the action popup for one layer's edit button and shows it anchored at that button. It
 * offers rotate, vertical flip, horizontal flip and delete with ids 5, 4, 3 and 2, the same ids
 * that ActionMenuHandler switches on, so the two must change together. The chosen action goes to
 * an ActionMenuHandler bound to this layer's view.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;

final class LayerEditClickListener implements View.OnClickListener {

	private LayerAdapter2 adapter;
	private final View view;




	LayerEditClickListener(LayerAdapter2 adapter, View view) { this.adapter = adapter; this.view = view; }





	@Override public final void onClick(View v) {

		final ActionPopup actionPopup = new ActionPopup(adapter.activity, 1);

		PopupAction actionFlipV = new PopupAction(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);

		PopupAction actionFlipH = new PopupAction(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);

		PopupAction actionDelete = new PopupAction(2, R.string.Delete, R.drawable.ico_delete);

		PopupAction actionRotate = new PopupAction(5, R.string.Rotate, R.drawable.ico_rotate);

		actionPopup.addAction(actionRotate);

		actionPopup.addAction(actionFlipV);

		actionPopup.addAction(actionFlipH);

		actionPopup.addAction(actionDelete);

		// Delete is the only action not marked selected.
		actionRotate.markSelected(true);

		actionFlipV.markSelected(true);

		actionFlipH.markSelected(true);

		actionPopup.setActionListener(new ActionMenuHandler(adapter, view));

		actionPopup.showAtAnchor(v);

	}

}
