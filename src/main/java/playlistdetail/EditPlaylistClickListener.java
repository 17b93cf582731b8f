/*
 * Handles the playlist options button. For action 0, the playlist detail fragment opens an edit
 * sheet when the playlist is editable, or an options sheet when it is not; both sheets are fed
 * from the view model's current playlist detail. If that detail has not loaded yet (null), the tap
 * does nothing. Any other action reports 30 to a bottom sheet's callback and dismisses the sheet.
 */
package playlistdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.ui.fragments2.ViewBindingFragment;
import app.ui.fragments3.CloneActionDelegate;
import sheet.PlaylistOptionsSheet;
import sheet.SparseBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code action} selects which host fragment's handler runs.
 */
public final class EditPlaylistClickListener implements View.OnClickListener {
    /**
     * Only 0 is special-cased; every other value takes the bottom-sheet branch, so the host's type
     * must match the branch chosen.
     */
    public final int action;
    public final Fragment host;

    public EditPlaylistClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                var fragment = (MyPlayListDetailFragment) this.host;
                if (fragment.isEditable) {
                    var playlistDetail = fragment.getPlaylistViewModel().getPlaylistDetail();
                    if (playlistDetail != null) {
                        // The sheet is seeded with the current title, subtitle, photo and privacy
                        // flag. PlaylistActionHandler is built from the fragment and this same
                        // detail object, which ties the sheet's actions back to them.
                        SparseBottomSheetDialogFragment sheet = new CloneActionDelegate(
                            playlistDetail.getTitle(),
                            playlistDetail.getSubtitle(),
                            playlistDetail.getPhoto(),
                            playlistDetail.isPrivate(),
                            new PlaylistActionHandler(fragment, playlistDetail)
                        );
                        var childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        sheet.show(childFragmentManager);
                    }
                } else {
                    var playlistDetail2 = fragment.getPlaylistViewModel().getPlaylistDetail();
                    if (playlistDetail2 != null) {
                        var title = playlistDetail2.getTitle();
                        var subtitle = playlistDetail2.getSubtitle();
                        var photo = playlistDetail2.getPhoto();

                        // Both injected fields must be set before the sheet is built; an unset one
                        // throws UninitializedPropertyAccessException here.
                        AppFonts appFonts = fragment.appFonts;
                        if (appFonts == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                            throw null;
                        }
                        AppPreference appPreference = fragment.appPreference;
                        if (appPreference == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                            throw null;
                        }

                        // The sheet's font comes from appFonts and is chosen by the isFarsi
                        // preference; PlaylistShareAction is bound to the fragment and this detail
                        // snapshot.
                        SparseBottomSheetDialogFragment sheet = new PlaylistOptionsSheet(
                            title,
                            subtitle,
                            photo,
                            appFonts.getProFont(appPreference.isFarsi()),
                            new PlaylistShareAction(fragment, playlistDetail2),
                            32
                        );

                        var childFragmentManager2 = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                        sheet.show(childFragmentManager2);
                    }
                }
                break;
            default:
                var viewBindingFragment = (ViewBindingFragment) this.host;
                // The callback receives 30 while the sheet is still attached; dismiss runs only
                // after it returns.
                viewBindingFragment.callback.invoke(30);
                viewBindingFragment.dismiss();
                break;
        }
    }
}
