// Plain stand-in for the YouTube Android Player API's YouTubePlayer, with the calls the code makes; no player exists.
package com.google.android.youtube.player;

public interface e {
    /** Cues the video with the given id. */
    void a(String videoId);

    void a(boolean enabled);

    void b(boolean enabled);

    /** Starts playback. */
    void a();
}
