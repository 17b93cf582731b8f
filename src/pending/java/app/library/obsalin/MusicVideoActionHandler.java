package app.library.obsalin;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.ui.listeners2.SongOptionsSheet;

import main.MainViewModel;

import app.media2.IntentUtils;

import app.playback.events.PlayerAction;

import app.report.ui.VideoType;

/**
 * Handles one option from the video menu sheet; ordinals map to share, delete, saved, add, remove,
 * download, copy and playlist.
 */
public final class MusicVideoActionHandler implements kk.l_2 {
    public final MusicVideoEntity item;
    public final LibraryObsaLinFragment fragment;

    public MusicVideoActionHandler(MusicVideoEntity item, LibraryObsaLinFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        SongOptionsSheet.VideoMenuItem it = (SongOptionsSheet.VideoMenuItem) o;
        lk.k_2.e(it, "it");

        // The cases depend on the enum's declaration order; reordering VideoMenuItem changes which
        // action runs.
        switch(it.ordinal()) {
            case 0: {
                // Share text is built as "<title> by <artists> - Tunebox".
                String text = item.getTitle() + " by " + item.getArtists() + " - Tunebox";
                Context context = this.fragment.requireContext();
                lk.k_2.d(context, "requireContext(...)");
                String pathM = item.getVideoPath();
                // Share needs a local file; a null path throws here.
                lk.k_2.b(pathM);
                IntentUtils.share(context, pathM, text);
                break;
            }
            case 1: {
                // The row is reset before the delete task runs, so the UI does not show a file
                // that is being removed.
                this.fragment.mVideosAdapter.updateDownloadState(item.getVideoId(), (String)null, false);
                String videoPath = item.getVideoPath();
                // A caption event is only emitted when a non-empty path exists.
                if (videoPath != null && videoPath.length() > 0) {
                    this.fragment.getActivityViewModel().emitEvent((PlayerAction)(new PlayerAction.OnSetCaption(item.getVideoPath())));
                }

                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                fl.c_2 dispatcher = xk.y0_2.a;
                // Deletion runs in the view model scope, so it continues if the sheet closes.
                ja.a_2.f(viewModelScope, fl.b_2.k, new DeleteItemTask(viewModel, this.item, null), 2);
                break;
            }
            case 2:
                this.fragment.onVideoSaved(item.getArtistId(), item.getArtistName(), item.getPhoto());
                break;
            case 3: {
                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                fl.c_2 dispatcher = xk.y0_2.a;
                ja.a_2.f(viewModelScope, fl.b_2.k, new AddToLibraryTask(viewModel, this.item, null), 2);
                break;
            }
            case 4: {
                LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
                xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                fl.c_2 dispatcher = xk.y0_2.a;
                ja.a_2.f(viewModelScope, fl.b_2.k, new DeleteFromLibraryTask(viewModel, this.item, null), 2);
                break;
            }
            case 5: {
                MainViewModel activityViewModel = this.fragment.getActivityViewModel();
                String videoPath = item.getVideoPath();
                // A missing path is sent as an empty string, because the download call takes a
                // non-null value.
                activityViewModel.downloadVideo(item.getVideoId(), item.getTitle(), item.getArtists(), videoPath == null ? "" : videoPath);
                break;
            }
            case 6:
                this.fragment.getActivityViewModel().copyVideoToInternal(item.getVideoId());
                break;
            case 7:
                VideoType type = VideoType.Videos;
                this.fragment.getActivityViewModel().savePlaylistInfo(this.item.getVideoId(), type, this.item.getTitle(), this.item.getArtists(), this.item.getPhoto());
                break;
            default:
                // Any ordinal not listed is treated as unreachable and throws.
                throw new vj.k_2(0);
        }

        return vj.d0_2.a;
    }


}
