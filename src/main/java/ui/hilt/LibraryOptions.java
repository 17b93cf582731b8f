/*
 * Stores one choice in each of three groups (which songs to show, sort type and sort order) and
 * keeps each group's check icons in step with that choice. The constructor seeds the three fields.
 * onCreateView inflates the layout, sets the typeface, wires every row to its group's select
 * method, and then replays the seeded values so the sheet opens with them marked. Each select
 * method both stores its value and redraws its group's icons, so a tap changes the field and the
 * screen together.
 */
package ui.hilt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import kotlin.jvm.functions.Function3;
import sheet.SparseBottomSheetDialogFragment;
import ui.player.ActionClickListener;
import views.ViewUtils;

/**
 * Options sheet of the library songs (bottom_sheet_user_songs_filter_layout): which songs to show,
 * the sort type and the order; save hands the three to onSave and closes the sheet.
 */
public final class LibraryOptions extends SparseBottomSheetDialogFragment {
    /** Keys are the values stored in the "user_songs_show_type" preference. */
    public enum ShowType {
        All("all"), Songs("songs"), DownloadsInCollection("downloads_in_collection"), AllDownloads("all_downloads");
        public final String key;
        ShowType(String key) { this.key = key; }
        public String getKey() { return key; }
    }

    /** Keys are the values stored in the "user_songs_sort_type" preference. */
    public enum SortType {
        RecentlyAdded("recently_added"), Title("title"), Downloaded("downloaded"), MostPlayed("most_played"), LastPlayed("last_played");
        public final String key;
        SortType(String key) { this.key = key; }
        public String getKey() { return key; }
    }

    /** Keys are the values stored in the "user_songs_sort_order" preference. */
    public enum SortOrder {
        Ascending("asc"), Descending("desc");
        public final String key;
        SortOrder(String key) { this.key = key; }
        public String getKey() { return key; }
    }

    /**
     * These fields hold the current picks, replaced by each tap on a row of their group; the
     * enum's key is the matching stored preference string.
     */
    public ShowType showType;
    public SortType sortType;
    public SortOrder sortOrder;
    public final Typeface typeface;
    /**
     * The return type is left open (?), so any Kotlin lambda taking the three picks fits.
     */
    public final Function3<ShowType, SortType, SortOrder, ?> onSave;
    /**
     * Set in onCreateView; the select methods read it, so none of them may run before the view is
     * created.
     */
    public BottomSheetUserSongsFilterBinding binding;

    public LibraryOptions(ShowType showType, SortType sortType, SortOrder sortOrder, Typeface typeface, Function3<ShowType, SortType, SortOrder, ?> onSave) {
        this.showType = showType;
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetUserSongsFilterBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        binding.showAll.setOnClickListener(v -> selectShow(ShowType.All));
        binding.showSongs.setOnClickListener(v -> selectShow(ShowType.Songs));
        binding.showDownloaded.setOnClickListener(v -> selectShow(ShowType.DownloadsInCollection));
        binding.showAllDownloaded.setOnClickListener(v -> selectShow(ShowType.AllDownloads));
        binding.sortWithRecentlyAdded.setOnClickListener(v -> selectSort(SortType.RecentlyAdded));
        binding.sortWithTitle.setOnClickListener(v -> selectSort(SortType.Title));
        binding.sortWithDownloaded.setOnClickListener(v -> selectSort(SortType.Downloaded));
        binding.sortWithMostPlayed.setOnClickListener(v -> selectSort(SortType.MostPlayed));
        binding.sortWithLastPlayed.setOnClickListener(new LastPlayedClickListener(this, 0));
        binding.orderWithAsc.setOnClickListener(v -> selectOrder(SortOrder.Ascending));
        binding.orderWithDesc.setOnClickListener(v -> selectOrder(SortOrder.Descending));
        // Closes the sheet without calling onSave, so any picks made on the sheet are dropped.
        binding.neverMind.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(new ActionClickListener(this, 2));
        // These calls must come after binding is assigned; they mark the constructor's values, so
        // a sheet built with SortType.Title opens with only the title check shown.
        selectShow(showType);
        selectSort(sortType);
        selectOrder(sortOrder);
        return binding.rootView;
    }

    /**
     * Each check compares against the same type, so exactly one icon of the group is visible;
     * selectShow(Songs) shows showSongsCheck and hides the other three.
     */
    private void selectShow(ShowType type) {
        showType = type;
        check(binding.showAllCheck, type == ShowType.All);
        check(binding.showSongsCheck, type == ShowType.Songs);
        check(binding.showDownloadedCheck, type == ShowType.DownloadsInCollection);
        check(binding.allDownloadedCheck, type == ShowType.AllDownloads);
    }

    /**
     * With five comparisons, selectSort(MostPlayed) shows sortWithMostPlayedCheck and hides the
     * other four.
     */
    private void selectSort(SortType type) {
        sortType = type;
        check(binding.sortWithRecentlyAddedCheck, type == SortType.RecentlyAdded);
        check(binding.sortWithTitleCheck, type == SortType.Title);
        check(binding.sortWithDownloadedCheck, type == SortType.Downloaded);
        check(binding.sortWithMostPlayedCheck, type == SortType.MostPlayed);
        check(binding.sortWithLastPlayedCheck, type == SortType.LastPlayed);
    }

    private void selectOrder(SortOrder order) {
        sortOrder = order;
        check(binding.orderWithAscCheck, order == SortOrder.Ascending);
        check(binding.orderWithDescCheck, order == SortOrder.Descending);
    }

    /**
     * Uses GONE rather than INVISIBLE, so an unchecked icon takes no room in its row.
     */
    private static void check(ImageView view, boolean checked) {
        view.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
