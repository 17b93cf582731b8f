/*
 * Dispatches a click to one of four actions chosen by selector, casting the stored target to the
 * type that branch needs. The actions are toggling the stream activity's orientation, asking a
 * playlist delegate to go public, saving library display options and then dismissing, or opening
 * an album options sheet.
 */
package ui.player;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valnodex.data.local.dao.AlbumDetailActionHandler;
import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;


import app.ui.fragments3.CloneActionDelegate;

import kotlin.jvm.internal.Intrinsics;

import sheet.AlbumOptionsSheet;
import sheet.SparseBottomSheetDialogFragment;

import ui.hilt.LibraryOptions;

// Click handler shared by several screens; selector chooses the action.
public final class ActionClickListener implements View.OnClickListener{
    /**
     * Values 0 to 2 pick their own branch; every other value, negative ones included, falls to the
     * album branch.
     */
    public final int selector;
    /**
     * Must match the selector: a wrong pairing throws ClassCastException at that branch's cast.
     */
    public final Object target;

    public ActionClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                Activity activity = (StreamMusicVideoActivity) this.target;
                // toggle between landscape (0) and portrait (1)
                activity.setRequestedOrientation(activity.getRequestedOrientation() == 0 ? 1 : 0);
                break;
            case 1:
                ((CloneActionDelegate) this.target).perform(CloneActionDelegate.PlaylistMenuAction.ChangeToPublic);
                break;
            case 2:
                LibraryOptions libraryOptions = (LibraryOptions) this.target;
                // The three pending choices reach onSave before dismiss() runs.
                libraryOptions.onSave.invoke(libraryOptions.showType, libraryOptions.sortType, libraryOptions.sortOrder);
                libraryOptions.dismiss();
                break;
            default:
                AlbumDetailFragment fragment = (AlbumDetailFragment) this.target;
                AlbumDetail albumDetail = fragment.getViewModel().uiState.getValue().detail;
                // When the view model's state holds no detail yet, the click does nothing.
                if (albumDetail != null) {
                    SparseBottomSheetDialogFragment albumOptionsSheet = new AlbumOptionsSheet(albumDetail.getAlbumTitle(), albumDetail.getAlbumArtist(), albumDetail.getPhoto(), fragment.getAppFonts().getProFont(fragment.getAppPreference().isFarsi()), new AlbumDetailActionHandler(1, fragment, albumDetail), 40);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Throws NullPointerException with this message if the fragment returns no
                    // child manager.
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    albumOptionsSheet.show(childFragmentManager);
                    break;
                }
                break;
        }
    }
}
