/*
 * Carries out the option the user picked in a video's options sheet for one MusicVideoEntity. The
 * picked VideoMenuItem is matched by its ordinal: some choices act on the fragment or the
 * activity's MainViewModel directly, while others launch a task in the library view model's scope
 * on the IO dispatcher. Any ordinal outside 0–7 throws NoWhenBranchMatchedException, so a new enum
 * constant needs a new case here.
 */
package app.library.obsalin;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.ui.listeners2.SongOptionsSheet;

import app.mainactivity.MainViewModel;

import app.media2.IntentUtils;

import app.playback.events.PlayerAction;

import app.report.ui.VideoType;

import app.coroutines.CoroutineLaunchers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class MusicVideoActionHandler implements Function1 {
    public final MusicVideoEntity item;
    public final LibraryObsaLinFragment fragment;

    public MusicVideoActionHandler(MusicVideoEntity item, LibraryObsaLinFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        SongOptionsSheet.VideoMenuItem it = (SongOptionsSheet.VideoMenuItem) o;
        Intrinsics.checkNotNullParameter(it, "it");

        // The cases depend on the enum's declaration order; reordering VideoMenuItem constants
        // changes which action runs.
        switch(it.ordinal()) {
            case 0: {
                // Share text is built as "<title> by <artists> - Sparse".
                String text = item.getTitle() + " by " + item.getArtists() + " - Sparse";
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String pathM = item.getVideoPath();
                // Sharing needs a local file: a null video path throws here before any intent is
                // built.
                Intrinsics.checkNotNull(pathM);
                IntentUtils.shareVideo(context, pathM, text);
                break;
            }
            case 1: {
                // The adapter row is reset to not downloaded before the delete task runs, so the
                // UI changes at once rather than waiting for the background work.
                this.fragment.mVideosAdapter.updateDownloadState(item.getVideoId(), (String)null, false);
                String videoPath = item.getVideoPath();
                // The OnSetCaption event is sent only for a non-empty path; a null or "" path
                // skips it, and the DeleteItemTask is launched either way.
                if (videoPath != null && videoPath.length() > 0) {
                    this.fragment.getActivityViewModel().emitEvent((PlayerAction)(new PlayerAction.OnSetCaption(item.getVideoPath())));
                }

                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineLaunchers.launch(viewModelScope, Dispatchers.getIO(), new DeleteItemTask(viewModel, this.item, null), 2);
                break;
            }
            case 2:
                // Passes the item's artist id and name, with an empty string as the third
                // argument.
                this.fragment.onVideoSaved(item.getArtistId(), item.getArtistName(), "");
                break;
            case 3: {
                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Adding to the library and removing from it (next case) differ only in the task
                // launched; both run in the view model's scope.
                CoroutineLaunchers.launch(viewModelScope, Dispatchers.getIO(), new AddToLibraryTask(viewModel, this.item, null), 2);
                break;
            }
            case 4: {
                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineLaunchers.launch(viewModelScope, Dispatchers.getIO(), new DeleteFromLibraryTask(viewModel, this.item, null), 2);
                break;
            }
            case 5: {
                MainViewModel activityViewModel = this.fragment.getActivityViewModel();
                String videoPath = item.getVideoPath();
                // A null video path is sent as "" because downloadVideo receives a non-null string
                // here.
                activityViewModel.downloadVideo(item.getVideoId(), item.getTitle(), item.getArtists(), videoPath == null ? "" : videoPath);
                break;
            }
            case 6:
                this.fragment.getActivityViewModel().copyVideoToInternal(item.getVideoId());
                break;
            case 7:
                VideoType type = VideoType.Videos;
                // The playlist info is always tagged as VideoType.Videos, along with the item's
                // id, title, artists and photo.
                this.fragment.getActivityViewModel().savePlaylistInfo(this.item.getVideoId(), type, this.item.getTitle(), this.item.getArtists(), this.item.getPhoto());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }


}
