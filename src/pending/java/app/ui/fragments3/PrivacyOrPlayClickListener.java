/*
 * Handles three kinds of click. Kind 0 asks a CloneActionDelegate to make the item private, kind 1
 * switches a LibraryOptions sheet to descending order, and any other kind toggles the album
 * download on an AlbumDetailFragment. The download branch checks storage permission, then the
 * network, then the view model's isOffline and isDownloadOnly flags. isDownloadOnly acts as the
 * toggle: a download starts by launching a job in the view model's scope, and stops by cancelling
 * through the fragment's DownloadManager and restoring the icon.
 */
package app.ui.fragments3;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.albumdetail.AlbumDetailRefreshRunnable;
import app.albumdetail.AlbumDetailState;
import albumdetail.AlbumDetailViewModel;
import app.albumdetail.DownloadAlbumSongsJob;
import com.valnodex.R;
import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import coroutines.CoroutineLaunchers;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import downloads.DownloadManager;
import extensions.KeyboardHelper;
import app.media2.MediaType;
import app.media2.NetworkHelper;
import app.media2.PermissionUtils;
import java.util.Collection;
import ui.hilt.LibraryOptions;
import runtime.Intrinsics;
import storage.StorageLocation;

// Shared click handler; kind selects which screen and action it serves.
public final class PrivacyOrPlayClickListener implements View.OnClickListener {
    public PrivacyOrPlayClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Fragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CloneActionDelegate) this.target).onActionClicked(CloneActionDelegate.Action.ChangeToPrivate);
                return;
            }
            case 1: {
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the descending check shows and the
                // ascending one hides.
                binding.orderWithAscCheck.setVisibility(8);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.orderWithDescCheck.setVisibility(0);
                // Stored after the checks, so sortOrder matches the visible mark.
                options.sortOrder = LibraryOptions.SortOrder.Descending;
                return;
            }
            default: {
                AlbumDetailFragment fragment = (AlbumDetailFragment) this.target;
                // The stored storage type feeds the permission check; if
                // checkAndRequestStoragePermission returns false, the click ends with no further
                // action.
                StorageLocation storageLocation = fragment.getAppPreference().getStorageType();
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                boolean permitted = PermissionUtils.checkAndRequestStoragePermission(storageLocation, activity, true, MediaType.Audio);
                if (permitted) {
                    NetworkHelper networkHelper = fragment.networkHelper;
                    if (networkHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                        throw null;
                    }
                    // With no network, only the no_internet message is shown and the download
                    // state is left untouched.
                    if (networkHelper.isNetworkAvailable()) {
                        // An album view in offline mode ignores the click.
                        if (fragment.getViewModel().isOffline) {
                            return;
                        }
                        else if (!fragment.getViewModel().isDownloadOnly) {
                            // For the start path, the stop icon and isDownloadOnly are set before
                            // the song list is examined. The next click therefore takes the cancel
                            // branch even if no job was launched.
                            fragment.setIconDrawable(fragment.getBinding().downloadButton, R.drawable.ic_outline_stop_circle_24);
                            fragment.getViewModel().isDownloadOnly = true;
                            // The album comes from the current UI state; a null detail, a null
                            // song list or an empty list ends the click without launching the job.
                            AlbumDetail albumDetail = ((AlbumDetailState) fragment.getViewModel().uiState.getValue()).detail;
                            if (albumDetail != null) {
                                Collection songsList = albumDetail.getSongsList();
                                if (songsList != null) {
                                    if (songsList.isEmpty()) {
                                        return;
                                    }
                                    else {
                                        AlbumDetailViewModel viewModel = fragment.getViewModel();
                                        // Launches DownloadAlbumSongsJob in the view model's
                                        // scope, so the job is tied to the view model rather than
                                        // the fragment's view.
                                        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, new DownloadAlbumSongsJob(viewModel, null), 3);
                                        return;
                                    }
                                }
                            }
                        }
                        else {
                            // For the stop path, the click cancels through the fragment's
                            // DownloadManager using the view model's retryCount, restores the
                            // download icon, and posts a refresh to contentView so it runs later
                            // on the UI thread.
                            DownloadManager fetch = fragment.fetch;
                            if (fetch == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fetch");
                                throw null;
                            }
                            fetch.cancel(fragment.getViewModel().retryCount);
                            fragment.setIconDrawable(fragment.getBinding().downloadButton, R.drawable.ic_download);
                            fragment.getBinding().contentView.post(new AlbumDetailRefreshRunnable(fragment));
                            return;
                        }
                    }
                    else {
                        // The message text comes from string resources and is shown through
                        // KeyboardHelper.
                        String message = fragment.getString(R.string.no_internet);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        KeyboardHelper.showMessage(fragment, message);
                    }
                }
                return;
            }
        }
    }
}
