package app.lyrics;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ArtistsFilterSheetBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the library artists (artists_filter_sheet): recently added or alphabetical, in
 * ascending or descending order. Each row shows its check, hides the other one and keeps its
 * value; apply hands both to onApplyCallback and closes the sheet (the app.lyrics listeners).
 */
public final class FilterDialogFragment extends SparseBottomSheetDialogFragment {
    /** Values are those stored in the "user_artist_sort_type" preference. */
    public enum FilterType {
        /**
         * The strings are the stored preference values; renaming one leaves saved choices
         * unreadable.
         */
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

    /**
     * The current choice: set from the constructor, changed by the row clicks, read when applying.
     */
    public FilterType filterType;
    public FilterOrder filterOrder;
    public final Typeface typeface;
    public final Function2<FilterType, FilterOrder, ?> onApplyCallback;
    public ArtistsFilterSheetBinding binding;

    public FilterDialogFragment(FilterType sortType, FilterOrder sortOrder, Typeface typeface, Function2<FilterType, FilterOrder, ?> onSave) {
        this.filterType = sortType;
        this.filterOrder = sortOrder;
        this.typeface = typeface;
        this.onApplyCallback = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog adds the root view itself.
        binding = ArtistsFilterSheetBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        // The checks are set before any click, so the sheet opens with the passed choice shown;
        // binding must exist first.
        showType(filterType);
        showOrder(filterOrder);
        // RecentlyAddedClickListener and DescendingClickListener (kind 0) wait with the dialog
        // they also serve (app.dialog.AppearanceFragment): their rows, here.
        binding.sortWithRecentlyAdded.setOnClickListener(v -> {
            // The field changes before the checks are redrawn, so apply hands over exactly what
            // the sheet shows.
            filterType = FilterType.RecentlyAdded;
            showType(filterType);
        });
        binding.sortWithTitle.setOnClickListener(new TitleSortClickListener(this));
        binding.orderWithAsc.setOnClickListener(new AscendingClickListener(this));
        binding.orderWithDesc.setOnClickListener(v -> {
            filterOrder = FilterOrder.Descending;
            showOrder(filterOrder);
        });
        binding.neverMind.setOnClickListener(new DismissClickListener(this, 0));
        binding.save.setOnClickListener(new ApplyClickListener(this));
        return binding.rootView;
    }

    /**
     * Exactly one check per group is visible; GONE collapses the hidden check's space instead of
     * leaving a gap.
     */
    private void showType(FilterType type) {
        binding.recentlyAddedCheck.setVisibility(type == FilterType.RecentlyAdded ? View.VISIBLE : View.GONE);
        binding.titleCheck.setVisibility(type == FilterType.Alphabetically ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs binding, so it is only called after inflation in onCreateView.
     */
    private void showOrder(FilterOrder order) {
        binding.ascendingCheck.setVisibility(order == FilterOrder.Ascending ? View.VISIBLE : View.GONE);
        binding.descendingCheck.setVisibility(order == FilterOrder.Descending ? View.VISIBLE : View.GONE);
    }
}
