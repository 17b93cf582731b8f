package app.ui.fragments3;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import kotlin.jvm.functions.Function2;
import sheet.SortSheet;

/**
 * Sort sheet of the library playlists (bottom_sheet_user_playlist_filter): one sort field (recently
 * added, title, updated at) and one order are checked; save hands both to onSave and closes the
 * sheet. Written from its caller (FontPickerClickListener); its choices are LibrarySort's.
 */
public final class PlaylistSortSheet extends SortSheet<LibrarySort.SortType, LibrarySort.SortOrder> {
    public BottomSheetUserPlaylistFilterBinding binding;

    public PlaylistSortSheet(LibrarySort.SortType sortType, LibrarySort.SortOrder sortOrder, Typeface typeface, Function2<LibrarySort.SortType, LibrarySort.SortOrder, ?> onSave) {
        super(sortType, sortOrder, typeface, onSave);
    }

    @Override
    protected View bind(LayoutInflater inflater, ViewGroup container) {
        // Replaced on every call, so the public field always holds the latest inflated views.
        binding = BottomSheetUserPlaylistFilterBinding.inflate(inflater, container, false);
        typeRow(binding.sortWithRecentlyAddedLayout, binding.sortWithRecentlyAddedCheck, LibrarySort.SortType.RecentlyAdded);
        // Alphabetical is bound to the title row.
        typeRow(binding.sortWithTitleLayout, binding.sortWithTitleCheck, LibrarySort.SortType.Alphabetical);
        // RecentlyPlayed is bound to the updated-at row; the row and constant names differ.
        typeRow(binding.sortWithUpdatedAtLayout, binding.sortWithUpdatedAtCheck, LibrarySort.SortType.RecentlyPlayed);
        orderRow(binding.orderWithAscLayout, binding.orderWithAscCheck, LibrarySort.SortOrder.Ascending);
        orderRow(binding.orderWithDescLayout, binding.orderWithDescCheck, LibrarySort.SortOrder.Descending);
        // Cancel and save are wired by SortSheet; save passes both choices to onSave.
        buttons(binding.neverMindButton, binding.save);
        return binding.rootView;
    }
}
