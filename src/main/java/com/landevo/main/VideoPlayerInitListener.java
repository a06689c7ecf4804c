/*
 * When the YouTube player initialises, cues the video whose id is the FrameInfo's subtitle and
 * starts playback. Any exception is swallowed; the activity argument is not stored.
 */
package com.landevo.main;

import com.google.android.youtube.player.YouTubePlayer;

final class VideoPlayerInitListener implements YouTubePlayer.OnInitializedListener {
    private com.landevo.model.FrameInfo ad;
    
    VideoPlayerInitListener(final NE_ResuitActivity activity, final com.landevo.model.FrameInfo ad) {
        this.ad = ad;
    }
    
    @Override
    public final void onInitializationSuccess(YouTubePlayer player) {
        try {
            player.cueVideo(this.ad.getSubtitle());
            player.a(false);
            player.b(false);
            player.play();
        } catch (Exception e) {
        }
    }
}
