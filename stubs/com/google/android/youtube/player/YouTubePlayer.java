// Plain stand-in for the YouTube Android Player API's YouTubePlayer, with the calls the code makes; no player exists.
package com.google.android.youtube.player;

/**
 * Unlike the API, listener calls here take no Provider argument.
 */
public interface YouTubePlayer {
    /** Cues the video with the given id. */
    void cueVideo(String videoId);

    void a(boolean enabled);

    void b(boolean enabled);

    /** Starts playback. */
    void play();

    /** The code implements onInitializationSuccess; onInitializationFailure is empty unless overridden. */
    interface OnInitializedListener {
        /** The player is ready. */
        void onInitializationSuccess(YouTubePlayer player);

        /** No player could be initialised. */
        default void onInitializationFailure(String reason) {
        }
    }
}
