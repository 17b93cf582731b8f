/*
 * Runs the action picked from a music video's option menu, dispatching on the ordinal of the
 * chosen item. Each action works on the stored MusicVideoEntity through the fragment: sharing,
 * clearing the download state and deleting the file, opening the artist, adding to or removing
 * from the library, downloading, copying, and saving playlist info. Background work runs on
 * Dispatchers.IO in the fragment's lifecycleScope, so it is tied to the fragment's lifecycle.
 */
package app.search.allresult;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.mainactivity.MainViewModel;

import app.media2.IntentUtils;

import app.belvozo.MusicVideoAdapter;

import app.playback.events.PlayerAction;

import app.report.ui.VideoType;

import app.ui.listeners2.SongOptionsSheet.VideoMenuItem;

import app.coroutines.CoroutineLaunchers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MusicVideoActionHandler implements kotlin.jvm.functions.Function1 {
    public final MusicVideoEntity musicVideoEntity;
    public final DeepSearchAllResultFragment fragment;

    public MusicVideoActionHandler(MusicVideoEntity musicVideoEntity, DeepSearchAllResultFragment deepSearchAllResultFragment) {
        this.musicVideoEntity = musicVideoEntity;
        this.fragment = deepSearchAllResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoMenuItem videoMenuItem = (VideoMenuItem) obj;
        Intrinsics.checkNotNullParameter(videoMenuItem, "it");
        int ordinal = videoMenuItem.ordinal();
        MusicVideoEntity musicVideoEntity = this.musicVideoEntity;
        DeepSearchAllResultFragment deepSearchAllResultFragment = this.fragment;
        // Branches follow the declaration order of VideoMenuItem, so reordering that enum changes
        // which action each item runs. An ordinal above 7 reaches the default branch and throws
        // NoWhenBranchMatchedException.
        switch (ordinal) {
            case 0: {
                // The share text has the form "<title> by <artists> - Sparse".
                String shareText = musicVideoEntity.getTitle() + " by " + musicVideoEntity.getArtists() + " - Sparse";
                Context context = deepSearchAllResultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String videoPath = musicVideoEntity.getVideoPath();
                // Sharing needs a stored file path; a null path throws here, before shareVideo is
                // called.
                Intrinsics.checkNotNull(videoPath);
                IntentUtils.shareVideo(context, videoPath, shareText);
                break;
            }
            case 1: {
                MusicVideoAdapter musicVideoAdapter = deepSearchAllResultFragment.videosAdapter;
                // videosAdapter is assigned after construction; if it is still null, the call
                // aborts with an exception.
                if (musicVideoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                // The row's download state is reset in the adapter on the calling thread, before
                // the file deletion is launched.
                musicVideoAdapter.updateDownloadState(musicVideoEntity.getVideoId(), null, false);
                String videoPath = musicVideoEntity.getVideoPath();
                // The caption event is sent only when the path is non-null and not zero-length. A
                // null or zero-length path skips the event, but the delete task below is still
                // launched.
                if (videoPath != null) {
                    if (videoPath.length() > 0) {
                        MainViewModel mainViewModel = deepSearchAllResultFragment.getMainViewModel();
                        String captionPath = musicVideoEntity.getVideoPath();
                        Intrinsics.checkNotNull(captionPath);
                        mainViewModel.emitEvent(new PlayerAction.OnSetCaption(captionPath));
                    }
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(deepSearchAllResultFragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Deletion runs off the main thread on IO. The task receives both the entity and
                // the fragment.
                CoroutineLaunchers.launch(lifecycleScope, Dispatchers.getIO(), new DeleteVideoFileTask(null, musicVideoEntity, deepSearchAllResultFragment), 2);
                break;
            }
            case 2:
                // The artist is opened by ID and name, with an empty string as the third argument.
                deepSearchAllResultFragment.openArtist(musicVideoEntity.getArtistId(), musicVideoEntity.getArtistName(), "");
                break;
            case 3: {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(deepSearchAllResultFragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Adding to the library here and removing from it in case 4 both run as IO tasks
                // in the lifecycle scope, like the delete above.
                CoroutineLaunchers.launch(lifecycleScope, Dispatchers.getIO(), new AddVideoToLibraryTask(null, musicVideoEntity, deepSearchAllResultFragment), 2);
                break;
            }
            case 4: {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(deepSearchAllResultFragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineLaunchers.launch(lifecycleScope, Dispatchers.getIO(), new DeleteVideoFromLibraryTask(null, musicVideoEntity, deepSearchAllResultFragment), 2);
                break;
            }
            case 5: {
                MainViewModel mainViewModel = deepSearchAllResultFragment.getMainViewModel();
                String videoId = musicVideoEntity.getVideoId();
                String title = musicVideoEntity.getTitle();
                String artists = musicVideoEntity.getArtists();
                String videoPath = musicVideoEntity.getVideoPath();
                // A null video path is sent as an empty string, because downloadVideo is given a
                // non-null value.
                mainViewModel.downloadVideo(videoId, title, artists, videoPath == null ? "" : videoPath);
                break;
            }
            case 6:
                // Only the video ID is passed for the copy; no other entity field is sent.
                deepSearchAllResultFragment.getMainViewModel().copyVideoToInternal(musicVideoEntity.getVideoId());
                break;
            case 7:
                // Playlist info is saved under VideoType.Videos with the entity's ID, title,
                // artists and photo.
                deepSearchAllResultFragment.getMainViewModel().savePlaylistInfo(musicVideoEntity.getVideoId(), VideoType.Videos, musicVideoEntity.getTitle(), musicVideoEntity.getArtists(), musicVideoEntity.getPhoto());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Every handled item returns Unit, the value this function type expects.
        return Unit.INSTANCE;
    }
}
