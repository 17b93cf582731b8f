package sort;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.BottomSheetUserAlbumsFilterBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the library albums (bottom_sheet_user_albums_filter_layout): one sort type and one
 * order are checked; save hands both to onSave and closes the sheet.
 */
public final class SortBottomSheetFragment extends SparseBottomSheetDialogFragment {
    /** Keys are the values stored in the "user_album_sort_type" preference. */
    public enum SortType {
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

    public SortType sortType;
    public SortOrder sortOrder;
    public final Typeface typeface;
    public final Function2<SortType, SortOrder, ?> onSave;
    public BottomSheetUserAlbumsFilterBinding binding;

    public SortBottomSheetFragment(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetUserAlbumsFilterBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        binding.sortWithRecentlyAddedLayout.setOnClickListener(v -> selectType(SortType.Default));
        binding.sortWithTitleLayout.setOnClickListener(v -> selectType(SortType.Title));
        binding.sortWithArtistLayout.setOnClickListener(v -> selectType(SortType.Artist));
        binding.sortWithReleaseAtLayout.setOnClickListener(v -> selectType(SortType.Date));
        binding.orderWithAscLayout.setOnClickListener(v -> selectOrder(SortOrder.Ascending));
        binding.orderWithDescLayout.setOnClickListener(v -> selectOrder(SortOrder.Descending));
        binding.neverMindButton.setOnClickListener(v -> dismiss());
        binding.saveButton.setOnClickListener(v -> {
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
        selectType(sortType);
        selectOrder(sortOrder);
        return binding.rootView;
    }

    private void selectType(SortType type) {
        sortType = type;
        check(binding.sortWithRecentlyAddedCheck, type == SortType.Default);
        check(binding.sortWithTitleCheck, type == SortType.Title);
        check(binding.sortWithArtistCheck, type == SortType.Artist);
        check(binding.sortWithReleaseAtCheck, type == SortType.Date);
    }

    private void selectOrder(SortOrder order) {
        sortOrder = order;
        check(binding.orderWithAscCheck, order == SortOrder.Ascending);
        check(binding.orderWithDescCheck, order == SortOrder.Descending);
    }

    private static void check(ImageView view, boolean checked) {
        view.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
