/*
 * Forwards a tap on a grid cell to the popup's FolderSelectListener, together with the album found
 * at that position in the popup's folders list.
 */
package com.landevo.e;

import android.view.View;
import android.widget.AdapterView;

import com.landevo.model.Album;

final class FolderItemClickListener implements
                                    android.widget.AdapterView.OnItemClickListener {
    private FolderPopup popup;

    FolderItemClickListener(FolderPopup p)  {
        popup = p;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes popup.folders directly, matching how FolderAdapter fills the rows.
        popup.folderListener.onFolderSelected(position, (Album)popup.folders.get(position));
    }
}
