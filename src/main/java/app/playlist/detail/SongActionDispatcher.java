/*
 * Callback for AddToPlaylistDialog. It maps the chosen option's ordinal, 0 to 5, to a
 * PlayerAction.OnSetQueue sent to the playback view model with the matching PlayerEvent, and every
 * branch carries the same song list given at construction. AddSongsClickListener creates it with
 * its copy of the selected songs.
 */
package app.playlist.detail;

import app.playback.events.PlayerEvent;
import app.playback.events.PlayerAction;
import app.ui.listeners.AddToPlaylistDialog;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;

/**
 * Dispatches actions on selected songs (e.g., add to queue, add to playlist).
 */
public final class SongActionDispatcher implements Function1 {
    public final PlayListDetailFragment fragment;
    /**
     * The selected-songs copy, passed unchanged to whichever event is dispatched.
     */
    public final ArrayList songs;

    public SongActionDispatcher(PlayListDetailFragment fragment, ArrayList songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public Object invoke(Object obj) {
        AddToPlaylistDialog.Option option = (AddToPlaylistDialog.Option) obj;
        Intrinsics.checkNotNullParameter(option, "it");

        // The mapping follows the declaration order of Option: the first constant gives
        // AddToPlaylist, the second AddToQueue, and so on up to AddAndDownloadToSongs at ordinal
        // 5. Reordering the constants changes which event is sent.
        switch (option.ordinal()) {
            case 0:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.AddToPlaylist));
                return Unit.INSTANCE;
            case 1:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.AddToQueue));
                return Unit.INSTANCE;
            case 2:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.ShareFiles));
                return Unit.INSTANCE;
            case 3:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.AddToSongs));
                return Unit.INSTANCE;
            case 4:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.DeleteFromSongs));
                return Unit.INSTANCE;
            case 5:
                fragment.getPlaybackViewModel().dispatch(new PlayerAction.OnSetQueue(
                        this.songs, PlayerEvent.AddAndDownloadToSongs));
                return Unit.INSTANCE;
            // Any Option whose ordinal has no case throws NoWhenBranchMatchedException, so adding
            // a constant needs a matching case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
