package app.ui.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.SelectDoneSheetBinding;
import com.valnodex.utils.CustomGlideModule;
import kotlin.jvm.functions.Function1;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * The selection mode's action sheet (bottom_sheet_detail_select_done_layout; missing in the tree,
 * written from its callers): the selected songs' cover and count, and one row a MenuItem; the row
 * picked goes to onAction (app/albumdetail/SongActionHandler sends it on as a PlayerEvent) and the
 * sheet closes. The album detail's DownloadAllClickListener names it bottomsheets.DownloadAllOptionsSheet;
 * the rows' listeners (app/ui/listeners AddToPlaylist, AddToQueue, ShareFiles, AddToSongs,
 * DeleteFromSongs, AddAndDownloadClickListener, AscendingOrderClickListener: merged with screens
 * that exist nowhere, pending) name it AlbumDetailUiState and MenuItem VideoViewHolder.
 */
public class SongMenu extends SparseBottomSheetDialogFragment {
    /** In the rows' order: SongActionHandler maps the ordinals. */
    public enum MenuItem {
        /**
         * AddToPlaylistDialog.Option mirrors these by ordinal, so add or reorder in both.
         */
        AddToPlaylist, AddToQueue, ShareFiles, AddToSongs, DeleteFromSongs, AddAndDownloadToSongs
    }

    public final String photo;
    public final int count;
    public final Typeface typeface;
    public final Function1<MenuItem, ?> onAction;
    public SelectDoneSheetBinding binding;

    public SongMenu(String photo, int count, Typeface typeface, Function1<MenuItem, ?> onAction) {
        this.photo = photo;
        this.count = count;
        this.typeface = typeface;
        this.onAction = onAction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectDoneSheetBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.root, typeface);
        // When the layout has no albumCover, no image is loaded.
        if (binding.albumCover != null) CustomGlideModule.ImageLoader.load(photo, binding.albumCover, null, 12);
        // Shown as a bare number.
        binding.itemsCount.setText(String.valueOf(count));
        binding.addToPlaylist.setOnClickListener(v -> performAction(MenuItem.AddToPlaylist));
        binding.addToQueue.setOnClickListener(v -> performAction(MenuItem.AddToQueue));
        binding.shareFile.setOnClickListener(v -> performAction(MenuItem.ShareFiles));
        binding.addToLibrary.setOnClickListener(v -> performAction(MenuItem.AddToSongs));
        binding.removeFromLibrary.setOnClickListener(v -> performAction(MenuItem.DeleteFromSongs));
        binding.downloadAllAndAddToLibrary.setOnClickListener(v -> performAction(MenuItem.AddAndDownloadToSongs));
        // Closes without calling onAction.
        binding.neverMind.setOnClickListener(v -> dismiss());
        return binding.root;
    }

    /**
     * Final, so every row keeps this order: callback first, then dismiss. If onAction throws, the
     * sheet stays open.
     */
    public final void performAction(MenuItem item) {
        onAction.invoke(item);
        dismiss();
    }
}
