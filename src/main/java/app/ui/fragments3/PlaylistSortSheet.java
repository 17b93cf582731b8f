package app.ui.fragments3;

import android.os.Bundle;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the library playlists (bottom_sheet_user_playlist_filter): one sort field (recently
 * added, title, updated at) and one order are checked; save hands both to onSave and closes the
 * sheet. Written from its caller (FontPickerClickListener); its choices are LibrarySort's.
 */
public final class PlaylistSortSheet extends SparseBottomSheetDialogFragment {
    public LibrarySort.SortType sortType;
    public LibrarySort.SortOrder sortOrder;
    public final Typeface typeface;
    public final Function2<LibrarySort.SortType, LibrarySort.SortOrder, ?> onSave;
    public BottomSheetUserPlaylistFilterBinding binding;

    public PlaylistSortSheet(LibrarySort.SortType sortType, LibrarySort.SortOrder sortOrder, Typeface typeface,
                             Function2<LibrarySort.SortType, LibrarySort.SortOrder, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetUserPlaylistFilterBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        binding.sortWithRecentlyAddedLayout.setOnClickListener(v -> selectType(LibrarySort.SortType.RecentlyAdded));
        binding.sortWithTitleLayout.setOnClickListener(v -> selectType(LibrarySort.SortType.Alphabetical));
        binding.sortWithUpdatedAtLayout.setOnClickListener(v -> selectType(LibrarySort.SortType.RecentlyPlayed));
        binding.orderWithAscLayout.setOnClickListener(v -> selectOrder(LibrarySort.SortOrder.Ascending));
        binding.orderWithDescLayout.setOnClickListener(v -> selectOrder(LibrarySort.SortOrder.Descending));
        binding.neverMindButton.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(v -> {
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
        selectType(sortType);
        selectOrder(sortOrder);
        return binding.rootView;
    }

    private void selectType(LibrarySort.SortType type) {
        sortType = type;
        check(binding.sortWithRecentlyAddedCheck, type == LibrarySort.SortType.RecentlyAdded);
        check(binding.sortWithTitleCheck, type == LibrarySort.SortType.Alphabetical);
        check(binding.sortWithUpdatedAtCheck, type == LibrarySort.SortType.RecentlyPlayed);
    }

    private void selectOrder(LibrarySort.SortOrder order) {
        sortOrder = order;
        check(binding.orderWithAscCheck, order == LibrarySort.SortOrder.Ascending);
        check(binding.orderWithDescCheck, order == LibrarySort.SortOrder.Descending);
    }

    private static void check(ImageView view, boolean checked) {
        view.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
