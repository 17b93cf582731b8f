/*
 * Handles the action a user picks for one track in MyLibraryActivity. invoke switches on the
 * action's ordinal and reads lateinit-style fields from the activity, which throw if they have not
 * been set yet. A download-like path needs a network connection: it adjusts the bottom sheet and
 * then starts ObserveStatusAction on the activity's lifecycle scope. The other cases hand work to
 * the view model's scope, which either deletes the track, launches SongIdJob or moves the song, or
 * they queue the track to play next. Any ordinal not listed does nothing, and invoke returns Unit
 * in every case.
 */
package app.mylibrary;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.media2.NetworkHelper;
import app.player.PlayerUiHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.MyLibraryActivity;
import helpers.KeyboardHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.coroutines.CoroutineLaunchers;
import app.utils.BottomSheetUtils;
import ui.hilt.SongActionDelegate;

public final class SongActionHandler implements Function1<SongActionDelegate.Action, Unit> {
    public final MyLibraryActivity $this_initUi;
    public final Song $track;

    public SongActionHandler(MyLibraryActivity $this_initUi, Song song) {
        this.$this_initUi = $this_initUi;
        this.$track = song;
    }

    @Override
    public final Unit invoke(SongActionDelegate.Action it) {
        // actions are matched by their position in the enum
        switch (it.ordinal()) {
            case 0:
                // Read straight from the activity; if it is unset, the exception below ends invoke
                // before anything else runs.
                NetworkHelper networkHelper = this.$this_initUi.networkHelper;
                if (networkHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                    throw null;
                }
                if (!networkHelper.isConnected()) {
                    // When offline, only a message is shown and nothing is launched.
                    KeyboardHelper.showMessage(this.$this_initUi, com.valnodex.R.string.no_internet);
                    break;
                } else {
                    BottomSheetBehavior<ConstraintLayout> behavior = this.$this_initUi.behavior;
                    if (behavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("behavior");
                        throw null;
                    }
                    // The peek height and panel header are set before the coroutine starts, so the
                    // panel is already visible when status updates arrive.
                    BottomSheetUtils.setPeekHeight(behavior, this.$this_initUi.panelHeaderHeight);
                    this.$this_initUi.applyPanelHeader();
                    CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this.$this_initUi), Dispatchers.getIO(), new ObserveStatusAction(this.$this_initUi, this.$track, null), 2);
                    break;
                }
            case 4:
                PlayerUiHandler playerUiHandler = this.$this_initUi.playbackFragment;
                // If no playback fragment exists, the action is dropped silently.
                if (playerUiHandler != null) {
                    playerUiHandler.addToQueueAndPlayNext(this.$track);
                    break;
                }
                break;
            case 3:
                // The Uri is added to pendingUris before the launcher check, so it is recorded
                // even if the check below throws.
                this.$this_initUi.pendingUris.add(Uri.parse(this.$track.getSongPath()));
                MyLibraryViewModel viewModel = this.$this_initUi.getViewModel();
                ContentResolver contentResolver = this.$this_initUi.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = this.$this_initUi.deleteIntentSenderLauncher;
                if (activityResultLauncher != null) {
                    // Runs on the view model's scope on the IO dispatcher, so the deletion is tied
                    // to the view model, not the activity.
                    CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new DeleteSongJob(this.$track, viewModel, contentResolver, activityResultLauncher, null), 2);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteIntentSenderLauncher");
                    throw null;
                }
            case 12:
                MyLibraryViewModel viewModel2 = this.$this_initUi.getViewModel();
                String songId = this.$track.getSongId();
                // Unlike the other cases, no dispatcher is passed here.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel2), null, new SongIdJob(viewModel2, songId, null), 3);
                break;
            case 13:
                MyLibraryViewModel viewModel3 = this.$this_initUi.getViewModel();
                String songId2 = this.$track.getSongId();
                String title = this.$track.getTitle();
                String artists = this.$track.getArtists();
                String songPath = this.$track.getSongPath();
                // The track's fields are read on the calling thread and passed as values, so the
                // job does not read the Song object itself.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getIO(), new MoveSingleSongCoroutine(viewModel3, songPath, title, artists, songId2, null), 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
