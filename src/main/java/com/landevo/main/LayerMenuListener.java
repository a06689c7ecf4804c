/*
 * Edit-button handler from LayerAdapter that builds and shows an action popup for one layer,
 * anchored at the tapped button. The popup lists rotate, vertical flip, horizontal flip and delete
 * in that order, with ids 5, 4, 3 and 2. LayerMenuActionListener maps these ids to the matching
 * operations on the same layer view. A new popup and a new listener are created on each click.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;

final class LayerMenuListener
        implements android.view.View.OnClickListener
    {

        private LayerAdapter adapter;
        private View view;

        @Override
        public final void onClick(View anchor)
        {
            ActionPopup actionpopup = new ActionPopup(adapter.activity, 1);
            PopupAction flipVertical = new PopupAction(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
            PopupAction flipHorizontal = new PopupAction(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
            PopupAction delete = new PopupAction(2, R.string.Delete, R.drawable.ico_delete);
            PopupAction rotate = new PopupAction(5, R.string.Rotate, R.drawable.ico_rotate);
            actionpopup.addAction(rotate);
            actionpopup.addAction(flipVertical);
            actionpopup.addAction(flipHorizontal);
            actionpopup.addAction(delete);
            // Delete is the only action not marked selected.
            rotate.markSelected(true);
            flipVertical.markSelected(true);
            flipHorizontal.markSelected(true);
            actionpopup.setActionListener(new LayerMenuActionListener(adapter, view));
            actionpopup.showAtAnchor(anchor);
        }

        LayerMenuListener(LayerAdapter adapter, View view)
        {
            this.adapter = adapter;
            this.view = view;
        }
    }
