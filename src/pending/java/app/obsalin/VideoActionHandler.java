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
import dl.f_2;
import kk.Function1;
import lk.Intrinsics;
import vj.Unit;
import xk.y0_2;

/**
 * Handles a chosen video menu item by its ordinal, so the case order must match the order of the
 * menu enum.
 */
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
        Intrinsics.e(it, "it");
        int ordinal = it.ordinal();
        MusicVideoEntity musicVideoEntity = this.video;
        ObsaLinComponent obsaLinComponent = this.fragment;
        switch (ordinal) {
            case 0:
                // Share text reads "title by artists - Sparse"; the video path must not be null.
                String str = musicVideoEntity.getTitle() + " by " + musicVideoEntity.getArtists() + " - Sparse";
                Context context = obsaLinComponent.getContext();
                Intrinsics.d(context, "getContext(...)");
                String videoPath = musicVideoEntity.getVideoPath();
                Intrinsics.b(videoPath);
                IntentUtils.shareVideo(context, videoPath, str);
                return Unit.a;
            case 1:
                MusicVideoAdapter videosAdapter = obsaLinComponent.videosAdapter;
                if (videosAdapter == null) {
                    Intrinsics.j("videosAdapter");
                    throw null;
                }
                // Marks the video as no longer downloaded and clears its path in the adapter
                // before the caption and the coroutine run.
                videosAdapter.setDownloadState(musicVideoEntity.getVideoId(), null, false);
                String videoPath2 = musicVideoEntity.getVideoPath();
                // A caption event is only sent when a path is present and not empty.
                if (videoPath2 != null && videoPath2.length() > 0) {
                    MainViewModel mainViewModel = obsaLinComponent.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.j("mainViewModel");
                        throw null;
                    }
                    String videoPath3 = musicVideoEntity.getVideoPath();
                    Intrinsics.b(videoPath3);
                    mainViewModel.emitEvent(new PlayerAction.OnSetCaption(videoPath3));
                }
                f_2 scope = obsaLinComponent.scope;
                if (scope == null) {
                    Intrinsics.j("scope");
                    throw null;
                }
                fl.c_2 dispatcher = y0_2.a;
                // Launches the follow-up work on the component's own scope.
                ja.a_2.f(scope, fl.b_2.k, new MoreClickCoroutine(obsaLinComponent, musicVideoEntity, null), 2);
                return Unit.a;
            case 2:
                obsaLinComponent.onVideoSaved(musicVideoEntity.getArtistId(), musicVideoEntity.getArtistName(), musicVideoEntity.getPhoto());
                return Unit.a;
            case 3:
                ArtistDetailViewModel artistDetailViewModel = obsaLinComponent.viewModel;
                if (artistDetailViewModel == null) {
                    Intrinsics.j("viewModel");
                    throw null;
                }
                // The entity is checked for null before it is handed to the add action.
                Intrinsics.e(musicVideoEntity, "item");
                ja.a_2.f(ViewModelKt.getViewModelScope(artistDetailViewModel), null, new AddVideoToLibraryAction(artistDetailViewModel, musicVideoEntity, null), 3);
                return Unit.a;
            case 4:
                ArtistDetailViewModel artistDetailViewModel2 = obsaLinComponent.viewModel;
                if (artistDetailViewModel2 == null) {
                    Intrinsics.j("viewModel");
                    throw null;
                }
                Intrinsics.e(musicVideoEntity, "item");
                // Add and delete run on the view model scope, so they outlive this menu.
                ja.a_2.f(ViewModelKt.getViewModelScope(artistDetailViewModel2), null, new DeleteVideoFromLibraryAction(artistDetailViewModel2, musicVideoEntity, null), 3);
                return Unit.a;
            case 5:
                MainViewModel mainViewModel2 = obsaLinComponent.mainViewModel;
                if (mainViewModel2 == null) {
                    Intrinsics.j("mainViewModel");
                    throw null;
                }
                String videoId = musicVideoEntity.getVideoId();
                String title = musicVideoEntity.getTitle();
                String artists = musicVideoEntity.getArtists();
                String videoPath4 = musicVideoEntity.getVideoPath();
                // A missing path is passed to the download as an empty string.
                if (videoPath4 == null) {
                    videoPath4 = "";
                }
                mainViewModel2.downloadVideo(videoId, title, artists, videoPath4);
                return Unit.a;
            case 6:
                MainViewModel mainViewModel3 = obsaLinComponent.mainViewModel;
                if (mainViewModel3 != null) {
                    mainViewModel3.copyVideoToInternal(musicVideoEntity.getVideoId());
                    return Unit.a;
                }
                // Each case throws if the field it needs has not been set yet.
                Intrinsics.j("mainViewModel");
                throw null;
            case 7:
                MainViewModel mainViewModel4 = obsaLinComponent.mainViewModel;
                if (mainViewModel4 != null) {
                    mainViewModel4.savePlaylistInfo(musicVideoEntity.getVideoId(), VideoType.Videos, musicVideoEntity.getTitle(), musicVideoEntity.getArtists(), musicVideoEntity.getPhoto());
                    return Unit.a;
                }
                Intrinsics.j("mainViewModel");
                throw null;
            default:
                // An ordinal with no case here fails loudly instead of being ignored.
                throw new vj.k_2(0);
        }
    }
}
