/*
 * Song playback callbacks for the search screen, all acting on the one SearchFragment given at
 * construction. A play request must pass a storage check and a network check before an OnPlaySong
 * event goes to the fragment's main view model. setQueue maps a clicked search-result position to
 * a song, finds that song in the supplied list and starts playback from there. The fragment's
 * unusedFlag is shared state: setQueue and setSomeSongLoading write it, and isQueueEmpty reads it
 * back.
 */
package app.search;

import android.content.Context;
import android.os.Parcelable;

import app.state.toggle.LibraryAdapter;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.playback.events.PlayerAction;

import helpers.KeyboardHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.SongPlaybackCallbacks;

import app.media2.MediaType;
import app.media2.StoragePermission;

import storage.StorageLocation;

public final class SearchListenerAdapter implements SongPlaybackCallbacks {
    public final SearchFragment fragment;

    public SearchListenerAdapter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isQueueEmpty() {
        // Returns the flag as last set by setQueue or setSomeSongLoading.
        return fragment.unusedFlag;
    }

    @Override
    public final void onPositionChanged(int i) {
        // No implementation
    }

    @Override
    public final boolean isSongDownloaded(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        SearchFragment fragment = this.fragment;
        StorageLocation storageLocation = fragment.getAppPreference().getStorageType();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // External storage without permission rejects the request before the network is checked.
        if (storageLocation != StorageLocation.Internal && !StoragePermission.hasStoragePermission(requireActivity)) {
            return false;
        }

        // When offline, a no-internet message is shown if a context is available, and false is
        // returned either way.
        if (!fragment.getNetworkHelper().isConnected()) {
            Context context = fragment.getContext();
            if (context != null) {
                Context requireContext = fragment.getContext();
                Intrinsics.checkNotNull(requireContext);
                String string = requireContext.getString(R.string.no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(context, string);
            }
            return false;
        }

        // True is returned only after the play event has been emitted.
        fragment.getShazamViewModel().emitEvent(new PlayerAction.OnPlaySong(song));
        return true;
    }

    @Override
    public final void onSongPlayed(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Only the song id is passed to deleteSongFiles.
        fragment.getShazamViewModel().deleteSongFiles(song.getSongId());
    }

    @Override
    public final void setQueue(List<Song> list, int i) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The position indexes the current search results, not list; negative or out-of-range
        // positions are ignored.
        if (i < 0) return;

        final SearchFragment fragment = this.fragment;

        int position = i;
        List<? extends Parcelable> searchResult =
                fragment.getSearchViewModel().searchStateFlow.getValue().searchResult;
        if (position >= searchResult.size()) return;

        Object objClicked = searchResult.get(position);
        Song s;
        // Any other result type at that position also ends the method without playing.
        if (objClicked instanceof Song) {
            s = (Song) objClicked;
        } else {
            s = null;
        }
        if (s == null) return;

        final String songId = s.getSongId();
        Iterator<Song> it = list.iterator();

        // Index of the clicked song inside the given list, or -1.
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            Song candidate = it.next();
            if (Intrinsics.areEqual(candidate.getSongId(), songId)) {
                break;
            }
            ++i2;
        }

        // If the clicked song is missing from list, nothing is played and the flag stays
        // unchanged.
        if (i2 == -1) {
            return;
        }

        // Example: results [artist, songA, songB] with position 2 select songB; in list [songA,
        // songB] it is found at 1, so playback starts at index 1 after the adapter marks songB's
        // download result true.
        LibraryAdapter adapter = fragment.searchAdapter;
        if (adapter != null) {
            adapter.onDownloadResult(songId, true);
        }
        // Set before playSongs, so isQueueEmpty already reports true when playback starts.
        fragment.unusedFlag = true;
        fragment.getShazamViewModel().playSongs(list, i2, fragment.getSearchMode(), false);
    }

    @Override
    public final void onSongAdded2(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        fragment.getShazamViewModel().emitEvent(new PlayerAction.OnQueueSong(song));
    }

    @Override
    public final void setSomeSongLoading(boolean bl) {
        fragment.unusedFlag = bl;
    }
}
