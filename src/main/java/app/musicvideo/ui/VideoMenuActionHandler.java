/*
 * Function1 that turns a chosen video menu item into an action on one video: share, reset its
 * download state, call onVideoSaved with the artist, launch AddToLibraryAction or
 * DeleteFromLibraryAction, download, copy to internal storage, or save playlist info. The reset
 * and library work runs as IO coroutines in the view model's scope, and the rest goes through the
 * shared MainViewModel. Ordinals 0 through 7 are handled, and any other throws
 * NoWhenBranchMatchedException. It always returns Unit.
 */
package app.musicvideo.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;

import app.mainactivity.MainViewModel;
import app.media2.IntentUtils;
import app.playback.events.PlayerAction;
import app.report.ui.VideoType;
import app.belvozo.MusicVideoAdapter;
import app.ui.listeners2.SongOptionsSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.coroutines.CoroutineLaunchers;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Dispatchers;

public final class VideoMenuActionHandler implements Function1 {
    public final MusicVideoFragment fragment;
    public final MusicVideoEntity video;

    public VideoMenuActionHandler(MusicVideoEntity musicVideoEntity, MusicVideoFragment musicVideoFragment) {
        this.video = musicVideoEntity;
        this.fragment = musicVideoFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SongOptionsSheet.VideoMenuItem item = (SongOptionsSheet.VideoMenuItem) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // Dispatch uses the enum's ordinal, so reordering the VideoMenuItem constants changes
        // which action each item runs.
        int ordinal = item.ordinal();
        MusicVideoEntity video = this.video;
        MusicVideoFragment mvFragment = this.fragment;
        switch (ordinal) {
            case 0:
                // Example: title "Song" and artists "A" give the share text "Song by A - Sparse".
                String str = video.getTitle() + " by " + video.getArtists() + " - Sparse";
                Context contextRequireContext = mvFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                String videoPath2 = video.getVideoPath();
                // A null video path fails here before anything is shared.
                Intrinsics.checkNotNull(videoPath2);
                IntentUtils.shareVideo(contextRequireContext, videoPath2, str);
                break;
            case 1:
                MusicVideoAdapter musicVideoAdapter = mvFragment.videosAdapter;
                if (musicVideoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                // The adapter row is reset first. A caption event is emitted only for a non-empty
                // path, so both null and "" skip it.
                musicVideoAdapter.updateDownloadState(video.getVideoId(), null, false);
                String videoPath3 = video.getVideoPath();
                if (videoPath3 != null && videoPath3.length() > 0) {
                    MainViewModel mainViewModel2 = mvFragment.getSharedViewModel();
                    String videoPath4 = video.getVideoPath();
                    Intrinsics.checkNotNull(videoPath4);
                    mainViewModel2.emitEvent(new PlayerAction.OnSetCaption(videoPath4));
                }
                ObsaLinViewModel musicVideoViewModel3 = mvFragment.getMusicVideoViewModel();
                musicVideoViewModel3.getClass();
                // LinkRepository runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                // when the view model is cleared.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(musicVideoViewModel3), Dispatchers.getIO(), new LinkRepository(musicVideoViewModel3, video, null), 2);
                break;
            case 2:
                // Passes the artist id and name with an empty string as the third argument.
                mvFragment.onVideoSaved(video.getArtistId(), video.getArtistName(), "");
                break;
            case 3:
                ObsaLinViewModel viewModel = mvFragment.getMusicVideoViewModel();
                viewModel.getClass();
                // The video must be non-null before the coroutine is built.
                Intrinsics.checkNotNullParameter(video, "item");
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new AddToLibraryAction(viewModel, video, null), 2);
                break;
            case 4:
                ObsaLinViewModel musicVideoViewModel2 = mvFragment.getMusicVideoViewModel();
                musicVideoViewModel2.getClass();
                Intrinsics.checkNotNullParameter(video, "item");
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(musicVideoViewModel2), Dispatchers.getIO(), new DeleteFromLibraryAction(musicVideoViewModel2, video, null), 2);
                break;
            case 5:
                MainViewModel mainViewModel = mvFragment.getSharedViewModel();
                String videoId = video.getVideoId();
                String title = video.getTitle();
                String artists = video.getArtists();
                String videoPath = video.getVideoPath();
                if (videoPath == null) {
                    // A null path becomes "", so downloadVideo always receives a non-null string.
                    videoPath = "";
                }
                mainViewModel.downloadVideo(videoId, title, artists, videoPath);
                break;
            case 6:
                MainViewModel mainViewModel3 = mvFragment.getSharedViewModel();
                mainViewModel3.copyVideoToInternal(video.getVideoId());
                break;
            case 7:
                MainViewModel sharedViewModel2 = mvFragment.getSharedViewModel();
                String videoId2 = video.getVideoId();
                // Every playlist entry saved from this menu uses the VideoType.Videos type.
                VideoType videoType = VideoType.Videos;
                String title2 = video.getTitle();
                String artists2 = video.getArtists();
                String photo = video.getPhoto();
                sharedViewModel2.savePlaylistInfo(videoId2, videoType, title2, artists2, photo);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
