package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;

/**
 * Builds a layer's popup with Rotate, Flip vertical, Flip horizontal and Delete in that order. Ids
 * 5, 4, 3 and 2 are what LayerMenuActionListener switches on.
 */
final class LayerMenuListener
        implements android.view.View.OnClickListener
    {

        private LayerAdapter adapter;
        private View view;

        @Override
        public final void onClick(View view1)
        {
            LayerAdapter layeradapter = adapter;
            View view2 = view;
            ActionPopup actionpopup = new ActionPopup(layeradapter.activity, 1);
            PopupAction popupaction = new PopupAction(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
            PopupAction popupaction1 = new PopupAction(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
            PopupAction popupaction2 = new PopupAction(2, R.string.Delete, R.drawable.ico_delete);
            PopupAction popupaction3 = new PopupAction(5, R.string.Rotate, R.drawable.ico_rotate);
            actionpopup.addAction(popupaction3);
            actionpopup.addAction(popupaction);
            actionpopup.addAction(popupaction1);
            actionpopup.addAction(popupaction2);
            // Every action except Delete is marked selected.
            popupaction3.markSelected(true);
            popupaction.markSelected(true);
            popupaction1.markSelected(true);
            // The action listener holds the layer view rather than its position, so it still
            // targets that layer if the list shifts.
            actionpopup.setActionListener(new LayerMenuActionListener(layeradapter, view2));
            actionpopup.showAtAnchor(view1);
        }

        LayerMenuListener(LayerAdapter layeradapter, View view1)
        {
            adapter = layeradapter;
            view = view1;
        }
    }
