/*
 * Holds an int state and a String, and passes both to
 * PlaylistDao_Impl.updateDownloadState$lambda$4 with the b_2 argument.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import n6.b_2;

public final class PlaylistQueryFunction implements l_2 {
    public final int downloadState;
    public final String argument;

    public PlaylistQueryFunction(int downloadState, String argument) {
        this.downloadState = downloadState;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object it) {
        // The String goes before the state here, the reverse of the constructor's order.
        return PlaylistDao_Impl.updateDownloadState$lambda$4(this.argument, this.downloadState, (b_2) it);
    }
}
