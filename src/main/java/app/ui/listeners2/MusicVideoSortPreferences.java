package app.ui.listeners2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.ObsaLinFilterSheetBinding;
import kotlin.jvm.functions.Function2;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Sort sheet of the library music videos (bottom_sheet_user_music_videos_filter_layout): one sort
 * type and one order are checked; save hands both to onSave and closes the sheet. Written from its
 * callers (app/library/obsalin SortDialogClickListener, SortChangeHandler); the other library sort
 * sheets have no download-date row.
 */
public final class MusicVideoSortPreferences extends SparseBottomSheetDialogFragment {
    /**
     * Values are those stored in the "user_music_video_sort_type" preference; the view model's
     * sortVideos dispatches on the ordinal: keep this order.
     */
    public enum SortType {
        Title("title"), RecentlyAdded("recently_added"), DownloadAt("download_at"), Artist("artist");
        public final String value;
        SortType(String value) { this.value = value; }
    }

    /** Values are those stored in the "user_music_video_sort_order" preference. */
    public enum SortOrder {
        Ascending("asc"), Descending("desc");
        public final String value;
        SortOrder(String value) { this.value = value; }
    }

    public SortType sortType;
    public SortOrder sortOrder;
    public final Typeface typeface;
    public final Function2<SortType, SortOrder, ?> onSave;
    public ObsaLinFilterSheetBinding binding;

    public MusicVideoSortPreferences(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ObsaLinFilterSheetBinding.inflate(inflater, container, false);
        ViewUtils.applyTypeface(binding.rootView, typeface);
        binding.sortWithTitle.setOnClickListener(v -> selectType(SortType.Title));
        binding.sortWithRecentlyAdded.setOnClickListener(v -> selectType(SortType.RecentlyAdded));
        binding.sortWithDownloadAt.setOnClickListener(v -> selectType(SortType.DownloadAt));
        binding.sortWithArtist.setOnClickListener(v -> selectType(SortType.Artist));
        binding.orderWithAsc.setOnClickListener(v -> selectOrder(SortOrder.Ascending));
        binding.orderWithDesc.setOnClickListener(v -> selectOrder(SortOrder.Descending));
        binding.neverMind.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(v -> {
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
        selectType(sortType);
        selectOrder(sortOrder);
        return binding.rootView;
    }

    private void selectType(SortType type) {
        sortType = type;
        check(binding.sortWithTitleCheck, type == SortType.Title);
        check(binding.sortWithRecentlyAddedCheck, type == SortType.RecentlyAdded);
        check(binding.sortWithDownloadAtCheck, type == SortType.DownloadAt);
        check(binding.sortWithArtistCheck, type == SortType.Artist);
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
