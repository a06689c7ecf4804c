// Plain stand-in for the YouTube Android Player API's YouTubePlayerView: an empty FrameLayout; initialising reports on
// the main looper that no player is available (the listener's failure report, never its success).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always fails, even where the real API would bind the YouTube app.
     */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure("SERVICE_MISSING");
            }
        });
    }
}
