// Plain stand-in for the YouTube Android Player API's YouTubePlayer.OnInitializedListener: the code implements a(e);
// b(String) is the failure report, empty unless overridden.
package com.google.android.youtube.player;

public interface f {
    /** The player is ready. */
    void a(e player);

    /** No player could be initialised. */
    default void b(String reason) {
    }
}
