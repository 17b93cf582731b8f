package app.lyrics;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.ArtistsFilterSheetBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the library artists (artists_filter_sheet): recently added or alphabetical, in
 * ascending or descending order; save hands both to onSave and closes the sheet.
 */
public final class FilterDialogFragment extends SparseBottomSheetDialogFragment {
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

    public FilterType sortType;
    public FilterOrder sortOrder;
    public final Typeface typeface;
    public final Function2<FilterType, FilterOrder, ?> onSave;
    public ArtistsFilterSheetBinding binding;

    public FilterDialogFragment(FilterType sortType, FilterOrder sortOrder, Typeface typeface, Function2<FilterType, FilterOrder, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArtistsFilterSheetBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        binding.sortWithRecentlyAdded.setOnClickListener(v -> selectType(FilterType.RecentlyAdded));
        binding.sortWithTitle.setOnClickListener(v -> selectType(FilterType.Alphabetically));
        binding.orderWithAsc.setOnClickListener(v -> selectOrder(FilterOrder.Ascending));
        binding.orderWithDesc.setOnClickListener(v -> selectOrder(FilterOrder.Descending));
        binding.neverMind.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(v -> {
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
        selectType(sortType);
        selectOrder(sortOrder);
        return binding.rootView;
    }

    private void selectType(FilterType type) {
        sortType = type;
        check(binding.recentlyAddedCheck, type == FilterType.RecentlyAdded);
        check(binding.titleCheck, type == FilterType.Alphabetically);
    }

    private void selectOrder(FilterOrder order) {
        sortOrder = order;
        check(binding.ascendingCheck, order == FilterOrder.Ascending);
        check(binding.descendingCheck, order == FilterOrder.Descending);
    }

    private static void check(ImageView view, boolean checked) {
        view.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
