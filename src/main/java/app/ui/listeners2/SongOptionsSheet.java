package app.ui.listeners2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import app.ui.binding.MusicVideoMoreBinding;
import kotlin.jvm.functions.Function1;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Options sheet of a music video (music_video_more): each row hands its menu item to the
 * caller's callback and closes the sheet. File rows show only for a downloaded video (move only
 * when the file is in the app's own folder, copy only when it isn't, as the song menu), and the
 * library row that fits whether the video is in the library.
 */
public final class SongOptionsSheet extends SparseBottomSheetDialogFragment {
    /** Callers dispatch on the ordinal: keep this order. */
    public enum VideoMenuItem {
        /**
         * The ordinals run from ShareFile 0 to ReportIssue 7. Add new items after ReportIssue, or
         * callers switching on the ordinal run the wrong action.
         */
        ShareFile, DeleteFile, GoToArtist, AddToLibrary, DeleteFromLibrary, MoveToExternal, CopyToInternal, ReportIssue
    }

    public final MusicVideoEntity item;
    public final Typeface typeface;
    public final Function1<VideoMenuItem, ?> menuItemCallback;

    public SongOptionsSheet(MusicVideoEntity item, Typeface typeface, Function1<VideoMenuItem, ?> menuItemCallback) {
        this.item = item;
        this.typeface = typeface;
        this.menuItemCallback = menuItemCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MusicVideoMoreBinding binding = MusicVideoMoreBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        // The title and cover views can be null in this binding, so they are guarded; the artist
        // view is used directly.
        if (binding.songTitle != null) {
            binding.songTitle.setText(item.getTitle());
        }
        binding.songArtist.setText(item.getArtists());
        if (binding.songCover != null) {
            Glide.with(binding.songCover).load(item.getPhoto()).into(binding.songCover);
        }
        // Both the flag and a path are required, so the startsWith below never sees a null path.
        boolean downloaded = item.isDownloaded() && item.getVideoPath() != null;
        // A plain prefix test: "<filesDir>/v/a.mp4" counts as in the app folder, any other
        // location does not.
        boolean inAppFolder = downloaded && item.getVideoPath().startsWith(requireContext().getFilesDir().getAbsolutePath());
        row(binding.shareFile, VideoMenuItem.ShareFile, downloaded);
        row(binding.deleteFile, VideoMenuItem.DeleteFile, downloaded);
        // For a downloaded video exactly one of move and copy shows. Neither shows when it is not
        // downloaded.
        row(binding.moveToExternal, VideoMenuItem.MoveToExternal, inAppFolder);
        row(binding.copyToInternal, VideoMenuItem.CopyToInternal, downloaded && !inAppFolder);
        row(binding.goToArtist, VideoMenuItem.GoToArtist, true);
        // Exactly one of the add and delete library rows shows.
        row(binding.addToLibrary, VideoMenuItem.AddToLibrary, !item.isInLibrary());
        row(binding.deleteFromLibrary, VideoMenuItem.DeleteFromLibrary, item.isInLibrary());
        row(binding.reportIssue, VideoMenuItem.ReportIssue, true);
        binding.neverMind.setOnClickListener(v -> dismissSheet());
        return binding.rootView;
    }

    private void row(View view, VideoMenuItem menuItem, boolean shown) {
        // GONE frees the row's space, so hidden rows leave no gap.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            // The callback runs while the sheet is still attached, then the sheet closes.
            menuItemCallback.invoke(menuItem);
            dismissSheet();
        });
    }

    public void dismissSheet() {
        dismiss();
    }
}
