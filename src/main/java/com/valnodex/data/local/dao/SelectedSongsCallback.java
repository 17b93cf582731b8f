package com.valnodex.data.local.dao;

import java.util.List;

import app.playback.events.PlayerAction;
import app.playback.events.PlayerEvent;
import com.valnodex.data.local.models.song.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.hilt.PlaylistActionDelegate;
import ui.library.songs.LibrarySongsFragment;

/**
 * The library songs page's selection sheet answer (kind 1, the one its caller
 * ShowSongDialogClickListener names; written from that caller): the row picked goes with the
 * selected songs to MainActivity as PlayerAction.OnSetQueue, as the album and playlist detail's
 * selection rows do.
 */
public final class SelectedSongsCallback implements Function1<PlaylistActionDelegate.Action, Unit> {
    /** The sheet's rows in order: the event each sends. */
    private static final PlayerEvent[] EVENTS = {
            PlayerEvent.AddToPlaylist, PlayerEvent.AddToQueue, PlayerEvent.ShareFiles,
            PlayerEvent.AddToSongs, PlayerEvent.DeleteFromSongs, PlayerEvent.AddAndDownloadToSongs
    };

    public final LibrarySongsFragment fragment;
    public final List<Song> songs;
    public final int kind;

    public SelectedSongsCallback(LibrarySongsFragment fragment, List<Song> songs, int kind) {
        this.fragment = fragment;
        this.songs = songs;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PlaylistActionDelegate.Action action) {
        // EVENTS is indexed by the action's ordinal, so its order must follow
        // PlaylistActionDelegate.Action's constants one for one. An ordinal of 6 or more throws
        // ArrayIndexOutOfBoundsException.
        fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(songs, EVENTS[action.ordinal()]));
        // Function1 must return Unit, so the single Unit instance is returned.
        return Unit.INSTANCE;
    }
}
