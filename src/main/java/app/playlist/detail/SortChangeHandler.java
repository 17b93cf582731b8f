/*
 * Callback for a sort choice. It saves the type and order values under two preference keys through
 * the view model's AppPreference, then sorts a copy of the current songs and publishes it into the
 * view model's UI state. The sort step is skipped when no detail is loaded or its song list is
 * empty, but the preferences are saved either way.
 */
package app.playlist.detail;

import android.content.SharedPreferences;

import app.ui.listeners.SortOptions;
import com.valnodex.utils.PreferenceWriter;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.utils.AppPreference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

/**
 * Handles sort type and order changes for the playlist detail songs list.
 */
public final class SortChangeHandler implements Function2 {
    public final PlayListDetailFragment fragment;

    public SortChangeHandler(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object newType, Object newOrder) {
        SortOptions.SortType type = (SortOptions.SortType) newType;
        SortOptions.SortOrder order = (SortOptions.SortOrder) newOrder;
        Intrinsics.checkNotNullParameter(type, "newType");
        Intrinsics.checkNotNullParameter(order, "newOrder");

        // Persist sort preferences
        PlaylistDetailViewModel viewModel = fragment.getPlaylistViewModel();
        viewModel.getClass();
        AppPreference appPreference = viewModel.appPreference;
        String typeValue = type.value;
        appPreference.getClass();
        SharedPreferences prefs = appPreference.prefs;
        // Code that restores the sort must read these same two keys, detail_playlist_sort_type and
        // detail_playlist_sort_order.
        PreferenceWriter.saveString(prefs, "detail_playlist_sort_type", typeValue);
        PreferenceWriter.saveString(prefs, "detail_playlist_sort_order", order.value);

        // Re-sort in ViewModel
        MutableStateFlow mutableUiState = viewModel.mutableUiState;
        // The songs to sort come from the detail held in the current state value.
        PlaylistDetail playlistDetail = ((PlaylistDetailState) mutableUiState.getValue()).detail;
        if (playlistDetail != null && !playlistDetail.getSongsList().isEmpty()) {
            // Sorting a copy leaves the detail's own list in its stored order; only the copy is
            // published.
            ArrayList songsList = new ArrayList();
            songsList.addAll(playlistDetail.getSongsList());
            PlaylistDetailViewModel.sortSongs(type, order, songsList);
            Object value2;
            // The compare-and-set loop rereads the state and tries again if another writer changed
            // it in between, so the new songs list is applied to the latest state and no
            // concurrent update is lost.
            do {
                value2 = mutableUiState.getValue();
            } while (!mutableUiState.compareAndSet(value2,
                    PlaylistDetailState.copy((PlaylistDetailState) value2, false, null, songsList, null, null, null, false, null, null, false, null, null, false, 196603)));
        }
        return Unit.INSTANCE;
    }
}
