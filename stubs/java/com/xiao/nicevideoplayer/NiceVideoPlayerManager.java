// Stand-in for the NiceVideoPlayer library's player manager, written from this project's callers;
// not the library's code.
package com.xiao.nicevideoplayer;

/** Keeps track of the one player that is currently playing. */
public final class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer currentPlayer;

    private NiceVideoPlayerManager() {
    }

    /** Returns the single instance. */
    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Releases the current player, if any, and forgets it. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    /** Makes the given player the current one, releasing a different previous player. */
    void setCurrentPlayer(NiceVideoPlayer player) {
        NiceVideoPlayer previous = currentPlayer;
        currentPlayer = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /** Forgets the given player if it is the current one. */
    void clearCurrentPlayer(NiceVideoPlayer player) {
        if (currentPlayer == player) {
            currentPlayer = null;
        }
    }
}
