/*
 * Keeps its own copy of the queue in songs and chooses what part of it playlistAdapter shows,
 * based on the controller's repeat mode, an anchor song and two flags. playlistAdapter must be set
 * first: every path that reaches it throws UninitializedPropertyAccessException while it is null.
 * When isPendingRefresh or isTransient is set, the mode-based view is skipped, and
 * isPendingRefresh shows the whole list instead.
 */
package app.assistant;

import app.helpers.PlayerUtils;
import app.player.EmptyListVisibilityCallback;
import app.player.PlayerUiHandler;
import app.songlist.CurrentPlaylistAdapter;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class PlaylistManager {

    public final PlayerInfoContainer playerInfo;
    public final PlayerUiHandler controller;
    public final EmptyListVisibilityCallback onQueueChanged;
    /**
     * The manager's own copy; the subLists passed to applyPlayMode are views of it, not copies.
     */
    public final ArrayList<Song> songs;
    public final PlaylistDragCallback dragCallback;
    public CurrentPlaylistAdapter playlistAdapter;
    public boolean isTransient;
    public boolean isPendingRefresh;

    public PlaylistManager(
            PlayerInfoContainer playerInfo,
            PlayerUiHandler controller,
            EmptyListVisibilityCallback onQueueChanged) {
        this.playerInfo = playerInfo;
        this.controller = controller;
        this.onQueueChanged = onQueueChanged;
        this.songs = new ArrayList<>();
        this.dragCallback = new PlaylistDragCallback(this);
    }

    public final void setPlaylist(List<Song> newSongs) {
        Intrinsics.checkNotNullParameter(newSongs, "list");
        // songs is replaced before the adapter check, so with no adapter the copy still changes
        // before the exception is thrown.
        songs.clear();
        songs.addAll(newSongs);
        if (playlistAdapter != null) {
            playlistAdapter.replaceSongs(newSongs);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
            throw null;
        }
    }

    public final void playFromSong(Song song, boolean isDragOperation) {
        // index is -1 when the song is absent; the subList then spans the whole list, and playAt
        // receives -1.
        int index = songs.indexOf(song);
        if (!isPendingRefresh && !isTransient) {
            List remaining = songs.subList(index + 1, songs.size());
            Intrinsics.checkNotNullExpressionValue(remaining, "subList(...)");
            applyPlayMode(remaining, index);
        }
        if (isPendingRefresh) {
            refreshAdapter();
        }
        // With isDragOperation true, the queue view still updates, but playback is not moved to
        // the song.
        if (!isDragOperation) {
            PlayerUtils.playAt(controller.mediaController, index);
        }
        // This runs after applyPlayMode's own report, so the last value onQueueChanged gets is
        // whether the list holds exactly one song.
        Boolean isSingle = songs.size() == 1;
        onQueueChanged.invoke(isSingle);
    }

    public final void queueAfterSong(Song anchor) {
        Intrinsics.checkNotNullParameter(anchor, "song");
        int anchorIndex = songs.indexOf(anchor);
        if (!isPendingRefresh && !isTransient) {
            List remaining = songs.subList(anchorIndex + 1, songs.size());
            Intrinsics.checkNotNullExpressionValue(remaining, "subList(...)");
            applyPlayMode(remaining, anchorIndex);
        }
        if (isPendingRefresh) {
            refreshAdapter();
        }
    }

    /**
     * Anchors on the song whose id equals playerInfo.currentSongId and does nothing if none
     * matches. Unlike the other entry points, it ignores both flags.
     */
    public final void queueFromCurrent() {
        Song current = null;
        for (Song song : songs) {
            if (Intrinsics.areEqual(song.getSongId(), playerInfo.currentSongId)) {
                current = song;
                break;
            }
        }
        if (current != null) {
            int idx = songs.indexOf(current);
            if (idx != -1) {
                // As in playFromSong, only the songs after the anchor are passed as the remaining part.
                List<Song> remaining = songs.subList(idx + 1, songs.size());
                applyPlayMode(remaining, idx);
            }
        }
    }

    public final void applyPlayMode(List<Song> remaining, int anchorIndex) {
        // Mode 0 shows only the songs after the anchor, mode 1 shows an empty queue, and mode 2
        // shows the songs after the anchor followed by those before it. Any other value leaves the
        // adapter unchanged.
        int mode = controller.mediaController.getRepeatMode();
        if (mode == 0) {
            if (playlistAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
                throw null;
            }
            playlistAdapter.replaceSongs(remaining);
            onQueueChanged.invoke(remaining.isEmpty());
        } else if (mode != 2) {
            if (mode == 1) {
                if (playlistAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
                    throw null;
                }
                playlistAdapter.replaceSongs(CollectionsKt.emptyList());
                onQueueChanged.invoke(true);
            }
        } else {
            // Example: songs [A, B, C, D] with anchor 2 give remaining [D]; then A and B are
            // appended, showing [D, A, B], and the anchor itself is left out.
            ArrayList result = new ArrayList(remaining);
            if (anchorIndex != 0) {
                if (anchorIndex == 1) {
                    Object first = songs.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                    result.add(first);
                } else if (anchorIndex > 1) {
                    // IntRange is inclusive, so positions 0 through anchorIndex - 1 are appended
                    // in order.
                    for (int position : new IntRange(0, anchorIndex - 1)) {
                        Object item = songs.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        result.add(item);
                    }
                }
            }
            if (playlistAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
                throw null;
            }
            playlistAdapter.replaceSongs(result);
            onQueueChanged.invoke(result.isEmpty());
        }
    }

    public final void refreshAdapter() {
        if (playlistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
            throw null;
        }
        // Shows the full list whatever the repeat mode and reports whether it is empty.
        playlistAdapter.replaceSongs(songs);
        Boolean isEmpty = songs.isEmpty();
        onQueueChanged.invoke(isEmpty);
    }
}
