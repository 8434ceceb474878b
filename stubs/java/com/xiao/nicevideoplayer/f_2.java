// Stand-in for the NiceVideoPlayer library's player manager, written from this project's callers;
// not the library's code.
package com.xiao.nicevideoplayer;

/** Keeps track of the one player that is currently playing. */
public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    private NiceVideoPlayer currentPlayer;

    private f_2() {
    }

    /** Returns the single instance. */
    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the current player, if any, and forgets it. */
    public void b() {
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
