/*
 * Handles a click whose effect is fixed by the mode given at construction. In mode 0 the fragment
 * must be a PlayListDetailFragment. The listener reads the playlist detail from its view model and
 * shows one of two bottom sheets on the fragment's child manager. Editable playlists get a sheet
 * built from title, subtitle, photo and privacy flag, wired to PlaylistMenuActionHandler. Other
 * playlists get PlaylistOptionsSheet with a preference-dependent font and
 * PlaylistBottomActionHandler. Other modes require a BaseDialogFragment.
 */
package app.playlist.detail;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.ui.fragments3.CloneActionDelegate;

import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import sheet.PlaylistOptionsSheet;
import sheet.SparseBottomSheetDialogFragment;

public final class PlaylistDetailMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and the fragment's type must match it or the cast there
     * throws.
     */
    public final int mode;
    public final Fragment fragment;

    public PlaylistDetailMenuClickListener(final Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View it) {
        // mode 0 opens the playlist options sheet, any other mode dismisses the dialog
        switch (mode) {
            case 0: {
                final Fragment this_$iv = fragment;
                PlaylistDetail localDetail;
                // isEditable chooses the sheet. Both branches read the same detail but pass
                // different fields and different action handlers.
                if (((PlayListDetailFragment)this_$iv).isEditable) {
                    localDetail = ((PlayListDetailFragment)this_$iv).getPlaylistViewModel().getPlaylistDetail();
                    // A null detail makes the click show nothing.
                    if (localDetail != null) {
                        final String title = localDetail.getTitle();
                        final String subtitle = localDetail.getSubtitle();
                        final String photo = localDetail.getPhoto();
                        final boolean isPrivate = localDetail.isPrivate();
                        final SparseBottomSheetDialogFragment this_$iv2 = new CloneActionDelegate(title, subtitle, photo, isPrivate, new PlaylistMenuActionHandler((PlayListDetailFragment)this_$iv, localDetail));
                        final FragmentManager childFragmentManager = this_$iv.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        this_$iv2.show(childFragmentManager);
                    }
                }
                else {
                    localDetail = ((PlayListDetailFragment)this_$iv).getPlaylistViewModel().getPlaylistDetail();
                    if (localDetail != null) {
                        final String title2 = localDetail.getTitle();
                        final String subtitle2 = localDetail.getSubtitle();
                        final String photo2 = localDetail.getPhoto();
                        // getProFont receives the isFarsi preference, so the sheet's font follows
                        // that setting.
                        final Typeface proFont = ((PlayListDetailFragment)this_$iv).getAppFonts().getProFont(((PlayListDetailFragment)this_$iv).getAppPreference().isFarsi());
                        final SparseBottomSheetDialogFragment this_$iv3 = new PlaylistOptionsSheet(title2, subtitle2, photo2, proFont, new PlaylistBottomActionHandler((PlayListDetailFragment)this_$iv, localDetail), 8);
                        final FragmentManager childFragmentManager2 = this_$iv.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                        this_$iv3.show(childFragmentManager2);
                    }
                }
                return;
            }
            default:
                ((BaseDialogFragment) fragment).dismiss();
                return;
        }
    }
}
