package ui.hilt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valnodex.data.local.models.song.Song;

import app.ui.binding.SongMoreBottomSheetBinding;
import kotlin.jvm.functions.Function1;
import ui.actions.SettingQualityClickListener;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * The song menu (bottom_sheet_song_more), written from its callers: each row hands its Action to
 * the caller's onAction (app.mainactivity.MenuActionHandler, app.mylibrary.SongActionHandler) and
 * closes the sheet. The file rows show only for a downloaded song (move out of the app's folder or
 * copy into it, by where the file is), and of each pair the row that fits whether the song is
 * liked, in the library, or in the play queue.
 */
public final class SongActionDelegate extends SparseBottomSheetDialogFragment {
    /**
     * The rows. MenuActionHandler and SongActionHandler switch on the ordinal: keep this order.
     * (The pending listeners of app/ui/fragments name this enum SongAction.)
     */
    public enum Action {
        AddToPlaylist, ShareFile, ShareSong, DeleteFile, AddToQueue, GoToAlbum, GoToArtist, LikeSong, UnlikeSong,
        AddToLibrary, CopyToInternalStorage, DeleteLyricFromCache, DeleteFromSongs, MoveToExternalStorage,
        ReportIssue, SleepTimer
    }

    public final Song song;
    public final boolean isInQueue;
    public final boolean isLiked;
    public final boolean isInLibrary;
    public final Typeface typeface;
    public final Function1<Action, ?> onAction;

    /**
     * All state is fixed at construction. The rows reflect the song as it was when the sheet
     * opened.
     */
    public SongActionDelegate(Song song, boolean isInQueue, boolean isLiked, boolean isInLibrary, Typeface typeface,
                              Function1<Action, ?> onAction) {
        this.song = song;
        this.isInQueue = isInQueue;
        this.isLiked = isLiked;
        this.isInLibrary = isInLibrary;
        this.typeface = typeface;
        this.onAction = onAction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SongMoreBottomSheetBinding binding = SongMoreBottomSheetBinding.inflate(inflater, container, false);
        // A null typeface leaves the layout's own fonts.
        if (typeface != null) {
            ViewUtils.applyTypeface(binding.root, typeface);
        }
        // View binding makes a field nullable when the view is missing from some layout
        // configuration, which is why these fields are checked.
        if (binding.songTitle != null) {
            binding.songTitle.setText(song.getTitle());
        }
        if (binding.songArtist != null) {
            binding.songArtist.setText(song.getArtists());
        }
        if (binding.songCover != null) {
            Glide.with(binding.songCover).load(song.getPhoto()).into(binding.songCover);
        }
        // Needs both the downloaded flag and a non-empty path. The file rows below depend on it.
        boolean downloaded = isDownloaded(song);
        // A downloaded file under the app's private files directory counts as in the app folder.
        boolean inAppFolder = downloaded && song.getSongPath().startsWith(requireContext().getFilesDir().getAbsolutePath());
        // ui.hilt.ActionClickListener mode 0, app.ui.fragments.ActionClickListener
        // kind 1, ContentClickListener kind 1, SongClickListener kind 1, LibraryClickListener, SongsClickListener kind 1,
        // AlbumClickListener, PlaybackClickListener kind 1, ui.library.LibraryActionClickListener kind 1,
        // ui.actions.QualityAutoClickListener kind 1: merged with screens that exist nowhere, it stays
        // pending with the others; their rows are done here.
        show(binding.shareFile, downloaded);
        binding.shareFile.setOnClickListener(new ShareFileClickListener(this, 0));
        show(binding.deleteFile, downloaded);
        binding.deleteFile.setOnClickListener(new DeleteFileClickListener(this));
        // Moving out is offered only for a file already in the app folder.
        show(binding.moveToExternal, inAppFolder);
        binding.moveToExternal.setOnClickListener(new MoveToExternalClickListener(this));
        // Copying in is offered only for a downloaded file outside it. For a downloaded song
        // exactly one of move and copy shows; otherwise neither does.
        row(binding.copyToInternal, Action.CopyToInternalStorage, downloaded && !inAppFolder);
        row(binding.deleteLyricFromCache, Action.DeleteLyricFromCache, true);
        row(binding.shareSong, Action.ShareSong, true);
        // Hidden when the song is already queued.
        row(binding.addToQueue, Action.AddToQueue, !isInQueue);
        binding.addToPlaylist.setOnClickListener(new SettingQualityClickListener(this, 1));
        // Each of these pairs shows exactly one row, chosen by isLiked or isInLibrary.
        row(binding.iLikeIt, Action.LikeSong, !isLiked);
        row(binding.imNotLikeIt, Action.UnlikeSong, isLiked);
        row(binding.addToSongs, Action.AddToLibrary, !isInLibrary);
        row(binding.deleteFromSongs, Action.DeleteFromSongs, isInLibrary);
        row(binding.goToAlbum, Action.GoToAlbum, true);
        row(binding.goToArtist, Action.GoToArtist, true);
        binding.sleepTimer.setOnClickListener(new SleepTimerClickListener(this, 0));
        binding.reportIssue.setOnClickListener(new ReportIssueClickListener(this));
        binding.neverMind.setOnClickListener(new DialogClickListener(this, 0));
        return binding.root;
    }

    /** A song whose file is on the device (the rows that work on the file need one). */
    public static boolean isDownloaded(Song song) {
        // An empty path counts as not downloaded, even when the flag is set.
        return song.isDownloaded() && !song.getSongPath().isEmpty();
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener is set even on a hidden row. A GONE view gets no taps, so it only fires once
     * shown.
     */
    private void row(View view, Action action, boolean shown) {
        show(view, shown);
        view.setOnClickListener(v -> {
            // The action is handed on before the sheet closes.
            onAction.invoke(action);
            dismissSheet();
        });
    }

    public void dismissSheet() {
        // Closes the sheet the same way every row does after its action.
        dismiss();
    }
}
