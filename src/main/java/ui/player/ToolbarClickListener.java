/*
 * Dispatches a click by selector: it toggles the player controls on the stream activity, sends
 * delete-playlist on a CloneActionDelegate, and selects the downloads-in-collection filter on
 * LibraryOptions. Showing the controls also brings back the system bars. It uses
 * WindowInsetsController on Android 11 and later and the older system UI flags below that, then
 * reschedules the activity's handler tasks.
 */
package ui.player;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;

import app.ui.binding.ActivityStreamMusicVideoBinding;

import app.ui.binding.BottomSheetUserSongsFilterBinding;

import app.ui.fragments3.CloneActionDelegate;

import kotlin.jvm.internal.Intrinsics;

import ui.hilt.LibraryOptions;

// Click handler shared by several screens; selector chooses the action.
public final class ToolbarClickListener implements View.OnClickListener{
    /**
     * 0 and 1 have their own branches; every other value takes the library filter branch.
     */
    public final int selector;
    public final Object target;

    public ToolbarClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StreamMusicVideoActivity activity = (StreamMusicVideoActivity) this.target;
                // controlsVisible sets the direction: true hides through hideControls, false runs
                // the show sequence below.
                if (activity.controlsVisible) {
                    activity.hideControls();
                } else {
                    Handler handler = activity.handler;
                    // Build.VERSION_CODES.R is API 30; below it the deprecated
                    // setSystemUiVisibility path is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ActivityStreamMusicVideoBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        WindowInsetsController windowInsetsController = binding.playerView.getWindowInsetsController();
                        if (windowInsetsController != null) {
                            // OR-ing the two type masks shows the status and navigation bars in
                            // one call.
                            windowInsetsController.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        }
                    } else {
                        ActivityStreamMusicVideoBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // only the layout flags: content stays laid out under the system bars
                        binding2.playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    activity.controlsVisible = true;
                    activity.setControlsVisible(true);
                    // A pending hideControlsTask is removed so a hide scheduled earlier cannot
                    // undo this show; controlsTask then runs after 300 ms.
                    handler.removeCallbacks(activity.hideControlsTask);
                    handler.postDelayed(activity.controlsTask, 300L);
                    break;
                }
                break;
            case 1:
                ((CloneActionDelegate) this.target).getOnAction().invoke(CloneActionDelegate.PlaylistMenuAction.DeletePlaylist);
                break;
            default:
                LibraryOptions libraryOptions = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding filterBinding = libraryOptions.binding;
                if (filterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE takes no space, unlike INVISIBLE; only the
                // downloaded-in-collection check stays visible.
                filterBinding.showAllCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding filterBinding2 = libraryOptions.binding;
                if (filterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filterBinding2.allDownloadedCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding filterBinding3 = libraryOptions.binding;
                if (filterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filterBinding3.showSongsCheck.setVisibility(View.GONE);
                BottomSheetUserSongsFilterBinding filterBinding4 = libraryOptions.binding;
                if (filterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                filterBinding4.showDownloadedCheck.setVisibility(View.VISIBLE);
                // The choice is only recorded in showType; ActionClickListener's save branch later
                // passes it to onSave with the sort settings.
                libraryOptions.showType = LibraryOptions.ShowType.DownloadsInCollection;
                break;
        }
    }
}
