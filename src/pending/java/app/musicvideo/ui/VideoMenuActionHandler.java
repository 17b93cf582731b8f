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
import kk.Function1;
import lk.Intrinsics;
import vj.Unit;

/**
 * Handles a choice from the video options sheet. The ordinal of the menu item selects the action,
 * so reordering the enum changes behaviour.
 */
public final class VideoMenuActionHandler implements Function1 {
    public final MusicVideoFragment fragment;
    public final MusicVideoEntity video;

    public VideoMenuActionHandler(MusicVideoEntity musicVideoEntity, MusicVideoFragment musicVideoFragment) {
        this.video = musicVideoEntity;
        this.fragment = musicVideoFragment;
    }

    @Override // kk.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SongOptionsSheet.VideoMenuItem item = (SongOptionsSheet.VideoMenuItem) obj;
        Intrinsics.e(item, "it");
        int ordinal = item.ordinal();
        MusicVideoEntity video = this.video;
        MusicVideoFragment mvFragment = this.fragment;
        switch (ordinal) {
            case 0:
                // For example, title "A" by "B" gives "A by B - Sparse".
                String str = video.getTitle() + " by " + video.getArtists() + " - Sparse";
                Context contextRequireContext = mvFragment.requireContext();
                Intrinsics.d(contextRequireContext, "requireContext(...)");
                String videoPath2 = video.getVideoPath();
                // The share case requires a video path; a null path throws.
                Intrinsics.b(videoPath2);
                IntentUtils.a(contextRequireContext, videoPath2, str);
                break;
            case 1:
                MusicVideoAdapter musicVideoAdapter = mvFragment.videosAdapter;
                if (musicVideoAdapter == null) {
                    Intrinsics.j("videosAdapter");
                    throw null;
                }
                // The UI is reset first. The caption event is emitted only for a non-empty path,
                // and then the view-model coroutine runs.
                musicVideoAdapter.updateDownloadState(video.getVideoId(), null, false);
                String videoPath3 = video.getVideoPath();
                if (videoPath3 != null && videoPath3.length() > 0) {
                    MainViewModel mainViewModel2 = mvFragment.getSharedViewModel();
                    String videoPath4 = video.getVideoPath();
                    Intrinsics.b(videoPath4);
                    mainViewModel2.emitEvent(new PlayerAction.OnSetCaption(videoPath4));
                }
                ObsaLinViewModel musicVideoViewModel3 = mvFragment.getMusicVideoViewModel();
                musicVideoViewModel3.getClass();
                ja.a_2.f(ViewModelKt.getViewModelScope(musicVideoViewModel3), fl.b_2.k, new LinkRepository(musicVideoViewModel3, video, null), 2);
                break;
            case 2:
                mvFragment.onVideoSaved(video.getArtistId(), video.getArtistName(), video.getPhoto());
                break;
            case 3:
                ObsaLinViewModel viewModel = mvFragment.getMusicVideoViewModel();
                viewModel.getClass();
                Intrinsics.e(video, "item");
                ja.a_2.f(ViewModelKt.getViewModelScope(viewModel), fl.b_2.k, new AddToLibraryAction(viewModel, video, null), 2);
                break;
            case 4:
                ObsaLinViewModel musicVideoViewModel2 = mvFragment.getMusicVideoViewModel();
                musicVideoViewModel2.getClass();
                Intrinsics.e(video, "item");
                ja.a_2.f(ViewModelKt.getViewModelScope(musicVideoViewModel2), fl.b_2.k, new DeleteFromLibraryAction(musicVideoViewModel2, video, null), 2);
                break;
            case 5:
                MainViewModel mainViewModel = mvFragment.getSharedViewModel();
                String videoId = video.getVideoId();
                String title = video.getTitle();
                String artists = video.getArtists();
                String videoPath = video.getVideoPath();
                // A missing path is passed on as an empty string.
                if (videoPath == null) {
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
                VideoType videoType = VideoType.Videos;
                String title2 = video.getTitle();
                String artists2 = video.getArtists();
                String photo = video.getPhoto();
                sharedViewModel2.savePlaylistInfo(videoId2, videoType, title2, artists2, photo);
                break;
            default:
                // An unknown ordinal throws.
                throw new vj.k_2(0);
        }
        return unit;
    }
}
