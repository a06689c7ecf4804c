package com.landevo.dialog;

import com.landevo.model.FrameInfo;

final class VideoPlayerListener implements com.google.android.youtube.player.f {
    private FrameInfo videoItem;

    VideoPlayerListener(Dialog_NE_Video paramDialog_NE_Video, FrameInfo paramFrameInfo) {
        this.videoItem = paramFrameInfo;
    }

    /**
     * Any exception from setting up the player is caught and dropped, so a failure never leaves
     * this callback.
     */
    public final void a(com.google.android.youtube.player.e player) {
        try {
            player.a(this.videoItem.getTitle());
            player.a(false);
            player.b(false);
            player.a();
            return;
        } catch (Exception localException) {
        }
    }
}
