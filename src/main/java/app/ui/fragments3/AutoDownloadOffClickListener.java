/*
 * Routes a click to one of three screens, chosen by kind. Kind 0 reports the auto-download-off
 * option to a PlaylistDownloadStateFragment and closes it. Kind 1 switches a LibraryOptions sheet
 * to most-played sorting. Any other kind triggers the back press on an AlbumDetailFragment's
 * activity. target is cast to the class that the kind expects, so a mismatched pair fails with
 * ClassCastException on the first click.
 */
package app.ui.fragments3;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import ui.hilt.LibraryOptions;
import kotlin.jvm.internal.Intrinsics;

// Shared click handler; kind selects which screen and action it serves.
public final class AutoDownloadOffClickListener implements View.OnClickListener {
    /**
     * The pairing is fixed at construction; PlaylistDownloadStateFragment passes itself with kind
     * 0 for its auto-download-off row.
     */
    public AutoDownloadOffClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Fragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            // The callback runs before dismiss, so the owner receives the choice before the sheet
            // is closed.
            case 0: {
                ((PlaylistDownloadStateFragment) this.target).onDownloadStateChanged.invoke(PlaylistDownloadStateOptions.AutoDownloadStateOff);
                ((PlaylistDownloadStateFragment) this.target).dismiss();
                return;
            }
            case 1: {
                // Every sort-type check except the most-played one is hidden, so exactly one check
                // mark shows. binding is re-read before each use, and an unset binding throws
                // UninitializedPropertyAccessException.
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithRecentlyAddedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithDownloadedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithLastPlayedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithMostPlayedCheck.setVisibility(View.VISIBLE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithTitleCheck.setVisibility(View.GONE);
                // sortType is set right after the checks, so the stored choice matches the visible
                // one.
                options.sortType = LibraryOptions.SortType.MostPlayed;
                return;
            }
            // Any kind other than 0 or 1 lands here, including negative values.
            default: {
                ((AlbumDetailFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
