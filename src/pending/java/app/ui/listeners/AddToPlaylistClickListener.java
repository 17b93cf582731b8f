/*
 * Click listener with three actions chosen by kind. Kind 0 forwards the AddToPlaylist action to
 * the owner's performAction. Kind 1 picks descending order in the user playlist filter sheet. Any
 * other kind clears the search text of the user playlists fragment.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import app.library.playlist.UserPlaylistsFragment;

public final class AddToPlaylistClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Fragment owner;

    public AddToPlaylistClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlbumDetailUiState) this.owner).performAction(AlbumDetailUiState.VideoViewHolder.AddToPlaylist);
                return;
            case 1:
                UserPlaylistFilterSheet userPlaylistFilterSheet = (UserPlaylistFilterSheet) this.owner;
                BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding = userPlaylistFilterSheet.binding;
                // binding is read and null-checked again before each change. If the second read is
                // null, the ascending indicator is already gone but sortOrder keeps its old value,
                // and the branch ends in Intrinsics.j and throw null.
                if (bottomSheetUserPlaylistFilterBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so after this branch only the
                    // descending indicator shows.
                    bottomSheetUserPlaylistFilterBinding.ascendingIndicator.setVisibility(8);
                    BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding2 = userPlaylistFilterSheet.binding;
                    if (bottomSheetUserPlaylistFilterBinding2 != null) {
                        bottomSheetUserPlaylistFilterBinding2.descendingIndicator.setVisibility(0);
                        // Only stored here; FilterModeClickListener's default branch passes it to
                        // onSave when the sheet is saved.
                        userPlaylistFilterSheet.sortOrder = UserPlaylistFilterSheet.SortOrder.Descending;
                        return;
                    }
                    Intrinsics.j("binding");
                    throw null;
                }
                Intrinsics.j("binding");
                throw null;
            default:
                ((UserPlaylistsFragment) this.owner).getBinding().searchInput.setText("");
                return;
        }
    }
}
