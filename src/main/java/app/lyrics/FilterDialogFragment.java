package app.lyrics;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ArtistsFilterSheetBinding;
import kotlin.jvm.functions.Function2;
import sheet.SortSheet;

/**
 * Sort sheet of the library artists (artists_filter_sheet): recently added or alphabetical, in
 * ascending or descending order; save hands both to onSave and closes the sheet.
 */
public final class FilterDialogFragment extends SortSheet<FilterDialogFragment.FilterType, FilterDialogFragment.FilterOrder> {
    /** Values are those stored in the "user_artist_sort_type" preference. */
    public enum FilterType {
        RecentlyAdded("recently_added"), Alphabetically("alphabetically");
        public final String value;
        FilterType(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    /** Values are those stored in the "user_artist_sort_order" preference. */
    public enum FilterOrder {
        Ascending("asc"), Descending("desc");
        public final String value;
        FilterOrder(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public ArtistsFilterSheetBinding binding;

    public FilterDialogFragment(FilterType sortType, FilterOrder sortOrder, Typeface typeface, Function2<FilterType, FilterOrder, ?> onSave) {
        super(sortType, sortOrder, typeface, onSave);
    }

    @Override
    protected View bind(LayoutInflater inflater, ViewGroup container) {
        binding = ArtistsFilterSheetBinding.inflate(inflater, container, false);
        typeRow(binding.sortWithRecentlyAdded, binding.recentlyAddedCheck, FilterType.RecentlyAdded);
        typeRow(binding.sortWithTitle, binding.titleCheck, FilterType.Alphabetically);
        orderRow(binding.orderWithAsc, binding.ascendingCheck, FilterOrder.Ascending);
        orderRow(binding.orderWithDesc, binding.descendingCheck, FilterOrder.Descending);
        buttons(binding.neverMind, binding.save);
        return binding.rootView;
    }
}
