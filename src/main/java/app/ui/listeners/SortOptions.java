package app.ui.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the album detail (bottom_sheet_detail_filter_layout; missing in the tree, written
 * from its callers SortOptionClickListener, SortChangeAction and SaveSortAndOrderAction, and the
 * merged listeners ViewMode/FilterMode/FilterTitle/SortOrder/SortDirectionClickListener, which
 * name it ObserveArtistsAction): one sort type and one order are checked; save hands both to
 * onSave and closes the sheet. SortOptionClickListener names it bottomsheets.SortOptionsBottomSheet.
 */
public class SortOptions extends SparseBottomSheetDialogFragment {
    /** Keys are the values stored in the "detail_album_sort_type" preference; SaveSortAndOrderAction sorts on the ordinal. */
    public enum SortType {
        Default("default"), Artist("artist"), Title("title");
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

    public SortType sortType;
    public SortOrder sortOrder;
    public final Typeface typeface;
    public final Function2<SortType, SortOrder, ?> onSave;
    public BottomSheetDetailFilterLayoutBinding binding;

    public SortOptions(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetDetailFilterLayoutBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.root, typeface);
        binding.sortWithDefault.setOnClickListener(v -> selectType(SortType.Default));
        binding.sortWithArtist.setOnClickListener(v -> selectType(SortType.Artist));
        binding.sortWithTitle.setOnClickListener(v -> selectType(SortType.Title));
        binding.orderWithAsc.setOnClickListener(v -> selectOrder(SortOrder.Ascending));
        binding.orderWithDesc.setOnClickListener(v -> selectOrder(SortOrder.Descending));
        binding.neverMind.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(v -> {
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
        selectType(sortType);
        selectOrder(sortOrder);
        return binding.root;
    }

    private void selectType(SortType type) {
        sortType = type;
        check(binding.sortWithDefaultCheck, type == SortType.Default);
        check(binding.sortWithArtistCheck, type == SortType.Artist);
        check(binding.sortWithTitleCheck, type == SortType.Title);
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
