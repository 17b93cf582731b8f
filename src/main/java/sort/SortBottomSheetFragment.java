/*
 * Library album sort sheet: bind inflates the layout and registers its four type rows, two order
 * rows and two buttons with SortSheet. SortSheet's onCreateView calls bind, applies the typeface
 * and then marks the starting type and order, so the checks exist before they are shown or hidden.
 */
package sort;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.BottomSheetUserAlbumsFilterBinding;
import kotlin.jvm.functions.Function2;
import sheet.SortSheet;

/**
 * Sort sheet of the library albums (bottom_sheet_user_albums_filter_layout): one sort type and one
 * order are checked; save hands both to onSave and closes the sheet.
 */
public final class SortBottomSheetFragment extends SortSheet<SortBottomSheetFragment.SortType, SortBottomSheetFragment.SortOrder> {
    /** Keys are the values stored in the "user_album_sort_type" preference. */
    public enum SortType {
        /**
         * Each constant's key serves as both getKey and getValue; for example, Date is stored as
         * "release_at".
         */
        Default("recently_added"), Title("title"), Artist("artist"), Date("release_at");
        public final String key;
        SortType(String key) { this.key = key; }
        public String getKey() { return key; }
        public String getValue() { return key; }
    }

    /** Keys are the values stored in the "user_album_sort_order" preference. */
    public enum SortOrder {
        Ascending("asc"), Descending("desc");
        public final String key;
        SortOrder(String key) { this.key = key; }
        public String getKey() { return key; }
        public String getValue() { return key; }
    }

    /**
     * Stays null until bind runs from onCreateView, and each new view replaces it.
     */
    public BottomSheetUserAlbumsFilterBinding binding;

    public SortBottomSheetFragment(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        super(sortType, sortOrder, typeface, onSave);
    }

    @Override
    protected View bind(LayoutInflater inflater, ViewGroup container) {
        binding = BottomSheetUserAlbumsFilterBinding.inflate(inflater, container, false);
        // typeRow maps this check view to its type; SortSheet then shows only the check whose
        // value is the same constant as sortType.
        typeRow(binding.sortWithRecentlyAddedLayout, binding.sortWithRecentlyAddedCheck, SortType.Default);
        typeRow(binding.sortWithTitleLayout, binding.sortWithTitleCheck, SortType.Title);
        typeRow(binding.sortWithArtistLayout, binding.sortWithArtistCheck, SortType.Artist);
        typeRow(binding.sortWithReleaseAtLayout, binding.sortWithReleaseAtCheck, SortType.Date);
        orderRow(binding.orderWithAscLayout, binding.orderWithAscCheck, SortOrder.Ascending);
        orderRow(binding.orderWithDescLayout, binding.orderWithDescCheck, SortOrder.Descending);
        // Save hands the currently chosen type and order to onSave and then dismisses the sheet;
        // never mind only dismisses it.
        buttons(binding.neverMindButton, binding.saveButton);
        return binding.rootView;
    }
}
