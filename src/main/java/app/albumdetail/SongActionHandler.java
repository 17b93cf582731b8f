/*
 * Turns a chosen song menu item into a player action for the whole list of songs it was built
 * with. The item's ordinal selects a PlayerEvent, the event and the list are wrapped in a
 * PlayerAction.OnSetQueue, and the action goes to the fragment's player view model. Every menu
 * item, share and delete included, uses the same OnSetQueue type; only the event differs.
 */
package app.albumdetail;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.playback.events.PlayerEvent;
import app.playback.events.PlayerAction;
import app.ui.listeners.SongMenu;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongActionHandler implements Function1 {
    public final ArrayList<Song> songs;
    public final AlbumDetailFragment fragment;

    public SongActionHandler(AlbumDetailFragment fragment, ArrayList<Song> songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    /**
     * Handles song menu actions for the album detail screen.
     * <p>
     * Dispatches a PlayerAction for the songs with the matching PlayerEvent.
     * </p>
     *
     * @param param1 The selected menu item
     * @return Unit
     */
    @Override
    public final Object invoke(Object param1) {
        SongMenu.MenuItem it = (SongMenu.MenuItem) param1;
        PlayerAction action;
        PlayerEvent playerEvent;
        // Ordinals 0 to 5 map in order to add to playlist, add to queue, share files, add to
        // songs, delete from songs, and add and download to songs.
        switch (it.ordinal()) {
            case 0:
                playerEvent = PlayerEvent.AddToPlaylist;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            case 1:
                playerEvent = PlayerEvent.AddToQueue;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            case 2:
                playerEvent = PlayerEvent.ShareFiles;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            case 3:
                playerEvent = PlayerEvent.AddToSongs;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            case 4:
                playerEvent = PlayerEvent.DeleteFromSongs;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            case 5:
                playerEvent = PlayerEvent.AddAndDownloadToSongs;
                action = new PlayerAction.OnSetQueue(songs, playerEvent);
                break;
            // Any other ordinal throws, so a new menu item needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        fragment.getPlayerViewModel().dispatch(action);
        return Unit.INSTANCE;
    }
}
