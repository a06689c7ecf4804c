package com.landevo.main;

final class VideoPlayerInitListener implements com.google.android.youtube.player.f {
    private com.landevo.model.FrameInfo ad;
    
    VideoPlayerInitListener(final NE_ResuitActivity activity, final com.landevo.model.FrameInfo ad) {
        this.ad = ad;
    }
    
    @Override
    public final void a(com.google.android.youtube.player.e player) {
        // Any exception is swallowed, so the calls after a failing one are skipped. The activity
        // argument is not kept.
        try {
            player.a(this.ad.getSubtitle());
            player.a(false);
            player.b(false);
            player.a();
        } catch (Exception e) {
        }
    }
}
