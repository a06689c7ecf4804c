/*
 * Click handler for a video dialog item: passes the item's icon URL and preview URL, in that
 * order, to AppChecker.openApp, with the video dialog given to AppChecker.
 */
package com.landevo.dialog;

import android.view.View;

import com.landevo.appconfig.AppChecker;
import com.landevo.model.FrameInfo;

final class VideoClickListener implements View.OnClickListener {
    private Dialog_NE_Video videoDialog;
    private FrameInfo videoItem;

    VideoClickListener(Dialog_NE_Video paramDialog_NE_Video, FrameInfo paramFrameInfo) {
        this.videoDialog = paramDialog_NE_Video;
        this.videoItem = paramFrameInfo;
    }

    public final void onClick(View paramView) {
        new AppChecker(this.videoDialog).openApp(this.videoItem.getIconUrl(), this.videoItem.getPreviewUrl());
    }
}
