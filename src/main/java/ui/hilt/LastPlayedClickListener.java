/*
 * Click handler with two modes. Mode 0 selects Last Played in the LibraryOptions songs filter
 * sheet. It hides the recently added, downloaded, most played and title check marks, shows the
 * last played mark, and stores SortType.LastPlayed on the sheet. Any other mode treats the
 * fragment as an AlbumDetailFragment and sends a back press to its activity's
 * OnBackPressedDispatcher.
 */
package ui.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.BottomSheetUserSongsFilterBinding;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LastPlayedClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public LastPlayedClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 needs a LibraryOptions fragment. Its binding is checked on every read,
                // and a null binding throws UninitializedPropertyAccessException.
                LibraryOptions libraryOptions = (LibraryOptions) this.fragment;
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding = libraryOptions.binding;
                // The helper always throws, so the throw null after it is never reached; it only
                // marks that the branch ends.
                if (bottomSheetUserSongsFilterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Exactly one check mark stays visible.
                bottomSheetUserSongsFilterBinding.sortWithRecentlyAddedCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding2 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding2.sortWithDownloadedCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding3 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the last played mark becomes VISIBLE. The other four are GONE, so they also
                // take no layout space.
                bottomSheetUserSongsFilterBinding3.sortWithLastPlayedCheck.setVisibility(View.VISIBLE);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding4 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding4.sortWithMostPlayedCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding5 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding5.sortWithTitleCheck.setVisibility(View.GONE);
                // The sort is only stored on the sheet; no callback fires here, so the choice
                // takes effect wherever LibraryOptions later reads sortType.
                libraryOptions.sortType = LibraryOptions.SortType.LastPlayed;
                return;
            }
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before default back handling.
            default:
                ((AlbumDetailFragment) this.fragment).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
