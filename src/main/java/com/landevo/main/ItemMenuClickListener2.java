/*
 * Opens the per-layer action popup at the clicked edit button. The popup lists Rotate, Flip
 * Vertical, Flip Horizontal and Delete in that order, with the codes 5, 4, 3 and 2 that
 * ItemMenuActionListener switches on. That listener is bound to the same layer view this click
 * listener was built with.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;

final class ItemMenuClickListener2 implements android.view.View.OnClickListener {

    ItemMenuClickListener2(LayerListAdapter layerlistadapter, View view) {
        adapter = layerlistadapter;
        itemView = view;
    }

    private LayerListAdapter adapter;
    private View itemView;


    @Override
    public final void onClick(View view) {
        ActionPopup actionpopup = new ActionPopup(this.adapter.activity, 1);

        PopupAction popupaction = new PopupAction(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
        PopupAction popupaction1 = new PopupAction(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
        PopupAction popupaction2 = new PopupAction(2, R.string.Delete, R.drawable.ico_delete);
        PopupAction popupaction3 = new PopupAction(5, R.string.Rotate, R.drawable.ico_rotate);

        actionpopup.addAction(popupaction3);
        actionpopup.addAction(popupaction);
        actionpopup.addAction(popupaction1);
        actionpopup.addAction(popupaction2);
        // Rotate and both flips are marked selected; Delete is left unmarked.
        popupaction3.markSelected(true);
        popupaction.markSelected(true);
        popupaction1.markSelected(true);
        actionpopup.setActionListener(new ItemMenuActionListener(adapter, itemView));
        actionpopup.showAtAnchor(view);
    }
}
