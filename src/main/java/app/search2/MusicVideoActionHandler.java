/*
 * Runs the action a user picked from a music video's option menu. It uses the video it was built
 * with and the search component that owns the video adapter, view models and coroutine scope. Each
 * branch reads the host field it needs and throws UninitializedPropertyAccessException if that
 * field is still unset. When no branch throws, the result is Unit.
 */
package app.search2;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.mainactivity.MainViewModel;
import app.media2.IntentUtils;
import app.belvozo.MusicVideoAdapter;
import app.playback.events.PlayerAction;
import app.report.ui.VideoType;
import app.search.AddVideoCoroutine;
import app.search.DeleteVideoFromLibrary;
import app.search.SearchViewModel;
import app.ui.listeners2.SongOptionsSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.CoroutineLaunchers;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MusicVideoActionHandler implements Function1 {
    public final MusicVideoEntity video;
    public final SearchObsaLinComponent host;

    public MusicVideoActionHandler(MusicVideoEntity video, SearchObsaLinComponent host) {
        this.video = video;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        SongOptionsSheet.VideoMenuItem it = (SongOptionsSheet.VideoMenuItem) obj;
        // invoke gets an untyped Object through Function1. The cast rejects anything but a
        // VideoMenuItem, and the check rejects null.
        Intrinsics.checkNotNullParameter(it, "it");
        int ordinal = it.ordinal();
        MusicVideoEntity video = this.video;
        SearchObsaLinComponent host = this.host;

        // Options are dispatched by their position in the option enum
        switch (ordinal) {
            // Share: the text is built from title and artists plus a fixed suffix, and the file at
            // videoPath is shared. A null path fails the not-null check before anything is shared.
            case 0: {
                String data = video.getTitle() + " by " + video.getArtists() + " - Sparse";
                Context context = host.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String videoPath = video.getVideoPath();
                Intrinsics.checkNotNull(videoPath);
                IntentUtils.shareVideo(context, videoPath, data);
                break;
            }
            // Three steps in order. First, clear the row's download state in the adapter. Second,
            // for a non-empty path, send that path to the player as OnSetCaption. Third, launch
            // MoreClickCoroutine on the IO dispatcher in the host scope. An unset adapter stops
            // the branch before any event or coroutine.
            case 1: {
                MusicVideoAdapter musicVideoAdapter = host.videosAdapter;
                if (musicVideoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                musicVideoAdapter.updateDownloadState(video.getVideoId(), null, false);
                String videoPath = video.getVideoPath();
                if (videoPath != null && videoPath.length() > 0) {
                    MainViewModel mainViewModel = host.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    String captionPath = video.getVideoPath();
                    Intrinsics.checkNotNull(captionPath);
                    mainViewModel.emitEvent(new PlayerAction.OnSetCaption(captionPath));
                }

                CoroutineScope scope = host.scope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scope");
                    throw null;
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineLaunchers.launch(scope, Dispatchers.getIO(), new SearchObsaLinComponent.MoreClickCoroutine(host, video, null), 2);
                break;
            }
            // Hands the artist id and name to the host's onVideoSaved, with an empty third
            // argument.
            case 2:
                host.onVideoSaved(video.getArtistId(), video.getArtistName(), "");
                break;
            // Runs AddVideoCoroutine in the search view model's own scope, so the work follows the
            // view model's lifetime rather than the host scope.
            case 3: {
                SearchViewModel searchViewModel = host.viewModel;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                Intrinsics.checkNotNullParameter(video, "item");
                CoroutineScope scope = ViewModelKt.getViewModelScope(searchViewModel);
                CoroutineLaunchers.launch(scope, null, new AddVideoCoroutine(searchViewModel, video, null), 3);
                break;
            }
            // Same shape as the add branch, but runs DeleteVideoFromLibrary.
            case 4: {
                SearchViewModel searchViewModel = host.viewModel;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                Intrinsics.checkNotNullParameter(video, "item");
                CoroutineScope scope = ViewModelKt.getViewModelScope(searchViewModel);
                CoroutineLaunchers.launch(scope, null, new DeleteVideoFromLibrary(searchViewModel, video, null), 3);
                break;
            }
            // A null path is sent as an empty string, e.g. a video with no stored path is
            // requested with "".
            case 5: {
                MainViewModel mainViewModel = host.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                String videoPath = video.getVideoPath();
                mainViewModel.downloadVideo(video.getVideoId(), video.getTitle(), video.getArtists(), videoPath == null ? "" : videoPath);
                break;
            }
            // Asks the main view model to copy the video to internal storage, by id alone.
            case 6: {
                MainViewModel mainViewModel = host.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                mainViewModel.copyVideoToInternal(video.getVideoId());
                break;
            }
            // Saves id, title, artists and photo under VideoType.Videos.
            case 7: {
                MainViewModel mainViewModel = host.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                mainViewModel.savePlaylistInfo(video.getVideoId(), VideoType.Videos, video.getTitle(),
                        video.getArtists(), video.getPhoto());
                break;
            }
            // Reached only for an ordinal above 7, such as a menu entry that has no branch.
            default:
                throw new NoWhenBranchMatchedException();
        }


        return Unit.INSTANCE;
    }
}
