/*
 * On player initialization, cues the item's title value as the video ID and starts playback.
 */
package com.landevo.dialog;

import com.google.android.youtube.player.YouTubePlayer;

import com.landevo.model.FrameInfo;

final class VideoPlayerListener implements YouTubePlayer.OnInitializedListener {
    private FrameInfo videoItem;

    VideoPlayerListener(Dialog_NE_Video paramDialog_NE_Video, FrameInfo paramFrameInfo) {
        this.videoItem = paramFrameInfo;
    }

    public final void onInitializationSuccess(YouTubePlayer player) {
        // Any exception from the player calls is caught and dropped, so a failed start is silent.
        try {
            player.cueVideo(this.videoItem.getTitle());
            player.a(false);
            player.b(false);
            player.play();
            return;
        } catch (Exception localException) {
        }
    }
}
