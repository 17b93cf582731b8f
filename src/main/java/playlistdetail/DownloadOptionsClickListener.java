/*
 * One click handler shared by three screens, with the action code picking the behavior. Code 0
 * drives the playlist detail download button. Code 1 reports 60 to a bottom sheet's callback and
 * closes the sheet. Any other code reruns the search screen's current query with its selected
 * filter. For the playlist, the tap first needs storage permission and a network connection. It
 * then stops or starts a bulk download, or opens a sheet for the auto-download choice, depending
 * on the view model's download state.
 */
package playlistdetail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.utils.AppPreference;

import model.SearchType;
import helpers.KeyboardHelper;
import app.media2.MediaType;
import app.media2.PermissionUtils;
import app.ui.fragments2.ViewBindingFragment;
import app.playlist.detail.DownloadPlaylistSongsContinuation;
import app.ui.fragments3.PlaylistDownloadStateFragment;
import app.search.SearchViewModel;
import sheet.SparseBottomSheetDialogFragment;
import playlistviewmodel.DownloadPlaylistSongsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code action} selects which host fragment's handler runs.
 */
public final class DownloadOptionsClickListener implements View.OnClickListener {
    /**
     * Each branch casts host to a different fragment type, so the host passed in must match the
     * branch the action selects, or onClick throws ClassCastException.
     */
    public final int action;
    public final Fragment host;

    public DownloadOptionsClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                var fragment = (MyPlayListDetailFragment) host;
                AppPreference appPreference = fragment.appPreference;
                // Unset injected fields throw UninitializedPropertyAccessException here instead of
                // carrying on with null; the throw null after it is never reached.
                if (appPreference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                }
                var storageLocation = appPreference.getStorageType();
                var requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Everything below runs only when this check returns true; on false, the tap ends
                // here with no message from this listener.
                if (PermissionUtils.checkAndRequestStoragePermission(
                    storageLocation,
                    requireActivity,
                    true,
                    MediaType.Audio
                )
                ) {
                    // Without a connection, only the no-internet message is shown, and no download
                    // state changes.
                    if (fragment.getNetworkHelper().isConnected()) {
                        // Only the DownloadStateOffNotDownloaded state starts or stops a download
                        // directly; every other state opens the download-state sheet instead.
                        switch (fragment.getPlaylistViewModel().downloadState) {
                            case DownloadStateOffNotDownloaded:
                                // A download is already running when the flag is set, so this
                                // tap stops it and refreshes the list.
                                if (fragment.getPlaylistViewModel().isPlaylistDownloading) {
                                    var fetch = fragment.fetch;
                                    if (fetch == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("fetch");
                                        throw null;
                                    }
                                    fetch.cancelGroup(fragment.getPlaylistViewModel().sortIndex);
                                    // onDownloadStopped is posted to the list view's queue, so it
                                    // runs on the UI thread after this click finishes rather than
                                    // inside it.
                                    fragment.getBinding().playlistTracksRecyclerView.post(
                                        fragment::onDownloadStopped
                                    );
                                    fragment.getPlaylistViewModel()
                                        .changeDownloadState(
                                            PlaylistDownloadStateOptions.DownloadStateOffNotDownloaded
                                        );
                                } else {
                                    // With nothing downloading: if every song is already
                                    // downloaded, the state switches straight to auto-download;
                                    // otherwise the icon becomes a stop icon and the download
                                    // begins.
                                    var songsAdapter = fragment.songsAdapter;
                                    if (songsAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                                        throw null;
                                    }
                                    if (songsAdapter.allDownloaded()) {
                                        fragment.getPlaylistViewModel()
                                            .changeDownloadState(
                                                PlaylistDownloadStateOptions.AutoDownloadStateOn
                                            );
                                    } else {
                                        fragment.setTintedImage(
                                            fragment.getBinding().detailDownloadAll,
                                            R.drawable.ic_outline_stop_circle_24
                                        );
                                        // The flag is set before the download starts, so the next
                                        // tap in this state takes the stop branch above.
                                        fragment.getPlaylistViewModel().isPlaylistDownloading = true;
                                        var viewModel = fragment.getPlaylistViewModel();
                                        viewModel.getClass();
                                        DownloadPlaylistSongsKt.downloadPlaylistSongs(ViewModelKt.getViewModelScope(viewModel), viewModel);
                                    }
                                }
                                break;
                            default:
                                // The boolean tells the sheet whether auto-download is on right
                                // now, so it opens showing the current choice.
                                SparseBottomSheetDialogFragment playlistDownloadStateFragment =
                                    new PlaylistDownloadStateFragment(
                                        new DownloadStateListener(fragment),
                                        fragment.getPlaylistViewModel().downloadState ==
                                            PlaylistDownloadStateOptions.AutoDownloadStateOn
                                    );
                                // Using the child fragment manager ties the sheet to this
                                // fragment's lifecycle rather than the activity's.
                                var childFragmentManager = fragment.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                playlistDownloadStateFragment.show(childFragmentManager);
                                break;
                        }
                    } else {
                        String string = fragment.getString(R.string.no_internet);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        KeyboardHelper.showMessage(fragment, string);
                    }
                }
                break;
            case 1:
                var viewBindingFragment = (ViewBindingFragment) host;
                // The same sheet callback receives 30 from EditPlaylistClickListener and 15 from
                // FollowButtonClickListener, so the number alone tells those taps apart.
                viewBindingFragment.callback.invoke(60);
                viewBindingFragment.dismiss();
                break;
            default:
                var searchFragment = (SearchFragment) host;
                // Reruns the search with the query the view model already holds, rather than
                // reading the input field again.
                SearchViewModel.search$default(
                    searchFragment.getSearchViewModel(),
                    searchFragment.getSearchViewModel().query,
                    SearchType.Search,
                    searchFragment.getSelectedFilter(),
                    8
                );
                break;
        }
    }
}
