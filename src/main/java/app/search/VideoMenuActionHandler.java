/*
 * Handles a choice from a music video's options menu on the search screen. invoke maps the menu
 * item's ordinal to one action: share, save with a caption event, a listener callback with artist
 * details, add to or delete from the library, download, copy to internal storage, or save playlist
 * info. Saving, adding and deleting go to CoroutineLaunchers.launch with the fragment's scope or
 * the search view model's scope. The other actions call the main view model or the listener
 * directly. Each branch returns Unit.
 */
package app.search;

import android.content.Context;

import app.state.toggle.LibraryAdapter;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.playback.events.PlayerAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mainactivity.MainViewModel;

import app.media2.IntentUtils;

import app.ui.listeners2.SongOptionsSheet;

import app.report.ui.VideoType;

import app.coroutines.CoroutineLaunchers;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class VideoMenuActionHandler implements Function1 {
    public final MusicVideoEntity musicVideo;
    public final SearchFragment fragment;
    /**
     * Listener that receives the artist details for the third menu entry.
     */
    public final SearchVideoListener viewModelHolder;

    public VideoMenuActionHandler(MusicVideoEntity musicVideo, SearchFragment fragment, SearchVideoListener viewModelHolder) {
        this.musicVideo = musicVideo;
        this.fragment = fragment;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit;
        SongOptionsSheet.VideoMenuItem menuItem = (SongOptionsSheet.VideoMenuItem) o;
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // Branches follow the declaration order of SongOptionsSheet.VideoMenuItem, so reordering
        // or inserting constants there changes which action runs.
        int ordinal = menuItem.ordinal();

        MusicVideoEntity entity = musicVideo;
        SearchFragment searchFragment = fragment;

        SearchViewModel searchVm = null;
        MainViewModel mainVm = null;
        switch (ordinal) {
            case 0:
                // The share text is the title, " by ", the artists and a fixed suffix; for
                // example, title "Intro" with artists "A, B" gives "Intro by A, B" followed by the
                // suffix.
                StringBuilder sb = new StringBuilder();
                sb.append(entity.getTitle());
                sb.append(" by ");
                sb.append(entity.getArtists());
                sb.append(" - Sparse");
                String sb2 = sb.toString();
                Context context = searchFragment.getContext();
                // Throws NullPointerException when the fragment has no context or the video has no
                // local path.
                Intrinsics.checkNotNull(context);
                String path = entity.getVideoPath();
                Intrinsics.checkNotNull(path);
                IntentUtils.shareVideo(context, path, sb2);
                unit = Unit.INSTANCE;
                break;
            case 1:
                // The adapter's download state for this video is reset first; a missing adapter
                // just skips that step.
                LibraryAdapter videoAdapter = searchFragment.searchAdapter;
                if (videoAdapter != null) {
                    videoAdapter.updateVideoDownloadState(entity.getVideoId(), null, false);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }

                String existingPath = entity.getVideoPath();
                // A caption event is emitted only for a non-empty local path.
                if (existingPath != null && existingPath.length() > 0) {
                    mainVm = searchFragment.getShazamViewModel();

                    String path2 = entity.getVideoPath();
                    Intrinsics.checkNotNull(path2);
                    PlayerAction act = new PlayerAction.OnSetCaption(path2);
                    mainVm.emitEvent(act);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }

                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                SearchVideoListener.SaveVideoCoroutine s = new SearchVideoListener.SaveVideoCoroutine(
                        searchFragment, entity, null
                );
                // Saving is handed to CoroutineLaunchers.launch with the fragment's scope and the
                // IO dispatcher.
                CoroutineLaunchers.launch(searchFragment.scope, Dispatchers.getIO(),
                        s, 2);
                break;
            case 2:
                // Passes the entity's artist id, artist name and photo to the listener.
                String videoId = entity.getArtistId();
                String videoArtistName = entity.getArtistName();
                String videoPhoto = entity.getPhoto();
                viewModelHolder.onVideoSaved(
                        videoId,
                        videoArtistName,
                        videoPhoto
                );
                unit = Unit.INSTANCE;
                break;
            case 3:
                searchVm = searchFragment.getSearchViewModel();
                Intrinsics.checkNotNullParameter(entity, "item");
                // This branch uses the search view model's scope rather than the fragment's.
                AddVideoCoroutine addVideo = new AddVideoCoroutine(searchVm, entity, null);
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(searchVm), null,
                        addVideo, 3);
                unit = Unit.INSTANCE;
                break;
            case 4:
                searchVm = searchFragment.getSearchViewModel();
                Intrinsics.checkNotNullParameter(entity, "item");
                // Follows the same pattern as the add branch, but with the delete coroutine.
                DeleteVideoFromLibrary delVideo = new DeleteVideoFromLibrary(searchVm, entity, null);
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(searchVm),
                        null, delVideo, 3);
                unit = Unit.INSTANCE;
                break;
            case 5:
                mainVm = searchFragment.getShazamViewModel();
                String videoIdFinal = entity.getVideoId();
                String videoTitle = entity.getTitle();
                String videoArtists = entity.getArtists();
                String videoPath = entity.getVideoPath();
                // A missing local path is sent as an empty string.
                mainVm.downloadVideo(
                        videoIdFinal,
                        videoTitle,
                        videoArtists,
                        videoPath == null ? "" : videoPath
                );
                unit = Unit.INSTANCE;
                break;
            case 6:
                mainVm = searchFragment.getShazamViewModel();
                String videoId2 = entity.getVideoId();
                // Only the video id is needed for the copy.
                mainVm.copyVideoToInternal(videoId2);

                unit = Unit.INSTANCE;
                break;
            case 7:
                mainVm = searchFragment.getShazamViewModel();
                String videoId3 = entity.getVideoId();
                VideoType videoType = VideoType.Videos;
                String videoTitle2 = entity.getTitle();
                String videoArtists2 = entity.getArtists();
                String videoPhoto2 = entity.getPhoto();
                // Saved with the VideoType.Videos tag, together with the title, artists and photo.
                mainVm.savePlaylistInfo(
                        videoId3,
                        videoType,
                        videoTitle2,
                        videoArtists2,
                        videoPhoto2
                );
                unit = Unit.INSTANCE;
                break;
            default:
                // Thrown for an ordinal that has no branch.
                throw new NoWhenBranchMatchedException();
        }

        return unit;
    }
}
