package ui.hilt;

import app.ui.listeners.SongMenu;

import kotlin.jvm.functions.Function1;

/**
 * The library songs page's name for the selection sheet (SongMenu; ShowSongDialogClickListener
 * opens it with the first selected song's cover and the count): its Action is SongMenu's MenuItem
 * of the same ordinal, the last row being "download and add to my songs".
 */
public final class PlaylistActionDelegate extends SongMenu {
    public enum Action {
        AddToPlaylist, AddToQueue, ShareFiles, AddToSongs, DeleteFromSongs, DownloadToSongs
    }

    public PlaylistActionDelegate(String photo, int count, Function1<Action, ?> onAction) {
        // This maps by ordinal, so Action must list SongMenu's MenuItem constants in the same
        // order. An extra MenuItem would throw here.
        super(photo, count, null, item -> onAction.invoke(Action.values()[item.ordinal()]));
    }
}
