package app.ui.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import kotlin.jvm.functions.Function2;
import sheet.SortSheet;

/**
 * Sort sheet of the album detail (bottom_sheet_detail_filter_layout; missing in the tree, written
 * from its callers SortOptionClickListener, SortChangeAction and SaveSortAndOrderAction, and the
 * merged listeners ViewMode/FilterMode/FilterTitle/SortOrder/SortDirectionClickListener, which
 * name it ObserveArtistsAction): one sort type and one order are checked; save hands both to
 * onSave and closes the sheet. SortOptionClickListener names it bottomsheets.SortOptionsBottomSheet.
 */
public class SortOptions extends SortSheet<SortOptions.SortType, SortOptions.SortOrder> {
    /** Keys are the values stored in the "detail_album_sort_type" preference; SaveSortAndOrderAction sorts on the ordinal. */
    public enum SortType {
        /**
         * Key and value hold the same string. Each constant's ordinal is what gets sorted on, so
         * inserting or reordering constants changes the sort.
         */
        Default("default"), Artist("artist"), Title("title");
        /**
         * A fixed-size list over values() in declaration order; add and remove throw.
         */
        public static final List<SortType> ENTRIES = Arrays.asList(values());
        public final String key;
        public final String value;
        SortType(String key) { this.key = key; this.value = key; }
    }

    /** Keys are the values stored in the "detail_album_sort_order" preference. */
    public enum SortOrder {
        Ascending("asc"), Descending("desc");
        public static final List<SortOrder> ENTRIES = Arrays.asList(values());
        public final String key;
        public final String value;
        SortOrder(String key) { this.key = key; this.value = key; }
    }

    public BottomSheetDetailFilterLayoutBinding binding;

    public SortOptions(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        super(sortType, sortOrder, typeface, onSave);
    }

    @Override
    protected View bind(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here; the sheet's container adds the returned root itself.
        binding = BottomSheetDetailFilterLayoutBinding.inflate(inflater, container, false);
        // Each row ties one clickable view and its check mark to one constant.
        typeRow(binding.sortWithDefault, binding.sortWithDefaultCheck, SortType.Default);
        typeRow(binding.sortWithArtist, binding.sortWithArtistCheck, SortType.Artist);
        typeRow(binding.sortWithTitle, binding.sortWithTitleCheck, SortType.Title);
        orderRow(binding.orderWithAsc, binding.orderWithAscCheck, SortOrder.Ascending);
        orderRow(binding.orderWithDesc, binding.orderWithDescCheck, SortOrder.Descending);
        // Never mind closes without calling onSave; save hands the checked pair over.
        buttons(binding.neverMind, binding.save);
        return binding.root;
    }
}
