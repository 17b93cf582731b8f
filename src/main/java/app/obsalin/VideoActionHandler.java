/*
 * Handles a choice from the video options menu for one MusicVideoEntity shown in ObsaLinComponent.
 * invoke switches on the VideoMenuItem's ordinal and maps each of its eight positions to one
 * action: share the file; clear the row's download state and launch MoreClickCoroutine; call
 * onVideoSaved; add the video to or delete it from the library through ArtistDetailViewModel
 * coroutines; start a download; call copyVideoToInternal; or save playlist info. Because it
 * matches on ordinals, reordering the VideoMenuItem constants changes which action runs. Each
 * branch reads the fragment field it needs at click time and throws
 * UninitializedPropertyAccessException if that field is unset.
 */
package app.obsalin;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.artist.AddVideoToLibraryAction;
import app.artist.ArtistDetailViewModel;
import app.artist.DeleteVideoFromLibraryAction;
import app.mainactivity.MainViewModel;
import app.media2.IntentUtils;
import app.belvozo.MusicVideoAdapter;
import app.playback.events.PlayerAction;
import app.report.ui.VideoType;
import app.ui.listeners2.SongOptionsSheet;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import app.coroutines.CoroutineLaunchers;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;

public final class VideoActionHandler implements Function1 {
    public final MusicVideoEntity video;
    public final ObsaLinComponent fragment;

    public VideoActionHandler(MusicVideoEntity musicVideoEntity, ObsaLinComponent obsaLinFragment) {
        this.video = musicVideoEntity;
        this.fragment = obsaLinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SongOptionsSheet.VideoMenuItem it = (SongOptionsSheet.VideoMenuItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int ordinal = it.ordinal();
        MusicVideoEntity musicVideoEntity = this.video;
        ObsaLinComponent obsaLinComponent = this.fragment;
        switch (ordinal) {
            case 0:
                // The share text is the title, " by ", the artists and a fixed suffix; title
                // "Song" with artists "A" gives "Song by A" followed by that suffix.
                String str = musicVideoEntity.getTitle() + " by " + musicVideoEntity.getArtists() + " - Sparse";
                Context context = obsaLinComponent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String videoPath = musicVideoEntity.getVideoPath();
                // A null videoPath throws NullPointerException here, before anything is shared, so
                // this branch needs a video that has a local file.
                Intrinsics.checkNotNull(videoPath);
                IntentUtils.shareVideo(context, videoPath, str);
                return Unit.INSTANCE;
            case 1:
                MusicVideoAdapter videosAdapter = obsaLinComponent.videosAdapter;
                if (videosAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                // The row is marked not downloaded, with a null path, first, so the list updates
                // at once while the file work runs later on the IO dispatcher.
                videosAdapter.updateDownloadState(musicVideoEntity.getVideoId(), null, false);
                String videoPath2 = musicVideoEntity.getVideoPath();
                // The caption event is sent only when a non-empty path exists; a null or "" path
                // skips it.
                if (videoPath2 != null && videoPath2.length() > 0) {
                    MainViewModel mainViewModel = obsaLinComponent.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    String videoPath3 = musicVideoEntity.getVideoPath();
                    Intrinsics.checkNotNull(videoPath3);
                    mainViewModel.emitEvent(new PlayerAction.OnSetCaption(videoPath3));
                }
                CoroutineScope scope = obsaLinComponent.scope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scope");
                    throw null;
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // MoreClickCoroutine runs on Dispatchers.IO inside the fragment's scope, so
                // cancelling that scope cancels the work.
                CoroutineLaunchers.launch(scope, Dispatchers.getIO(), new MoreClickCoroutine(obsaLinComponent, musicVideoEntity, null), 2);
                return Unit.INSTANCE;
            case 2:
                // Passes the artist's id and name with an empty string as the third argument.
                obsaLinComponent.onVideoSaved(musicVideoEntity.getArtistId(), musicVideoEntity.getArtistName(), "");
                return Unit.INSTANCE;
            case 3:
                ArtistDetailViewModel artistDetailViewModel = obsaLinComponent.viewModel;
                if (artistDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This check only asserts the entity is non-null before AddVideoToLibraryAction is
                // launched in the view model's scope, which outlives the fragment's views.
                Intrinsics.checkNotNullParameter(musicVideoEntity, "item");
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(artistDetailViewModel), null, new AddVideoToLibraryAction(artistDetailViewModel, musicVideoEntity, null), 3);
                return Unit.INSTANCE;
            case 4:
                ArtistDetailViewModel artistDetailViewModel2 = obsaLinComponent.viewModel;
                if (artistDetailViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Same pattern as the add branch, but it launches DeleteVideoFromLibraryAction.
                Intrinsics.checkNotNullParameter(musicVideoEntity, "item");
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(artistDetailViewModel2), null, new DeleteVideoFromLibraryAction(artistDetailViewModel2, musicVideoEntity, null), 3);
                return Unit.INSTANCE;
            case 5:
                MainViewModel mainViewModel2 = obsaLinComponent.mainViewModel;
                if (mainViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                String videoId = musicVideoEntity.getVideoId();
                String title = musicVideoEntity.getTitle();
                String artists = musicVideoEntity.getArtists();
                String videoPath4 = musicVideoEntity.getVideoPath();
                // A missing path becomes "", so downloadVideo always receives a non-null fourth
                // argument.
                if (videoPath4 == null) {
                    videoPath4 = "";
                }
                mainViewModel2.downloadVideo(videoId, title, artists, videoPath4);
                return Unit.INSTANCE;
            case 6:
                MainViewModel mainViewModel3 = obsaLinComponent.mainViewModel;
                if (mainViewModel3 != null) {
                    mainViewModel3.copyVideoToInternal(musicVideoEntity.getVideoId());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            case 7:
                MainViewModel mainViewModel4 = obsaLinComponent.mainViewModel;
                if (mainViewModel4 != null) {
                    // VideoType.Videos tags the saved info as coming from a video, alongside its
                    // id, title, artists and photo.
                    mainViewModel4.savePlaylistInfo(musicVideoEntity.getVideoId(), VideoType.Videos, musicVideoEntity.getTitle(), musicVideoEntity.getArtists(), musicVideoEntity.getPhoto());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            default:
                // Any ordinal above 7 throws NoWhenBranchMatchedException instead of silently
                // doing nothing.
                throw new NoWhenBranchMatchedException();
        }
    }
}
