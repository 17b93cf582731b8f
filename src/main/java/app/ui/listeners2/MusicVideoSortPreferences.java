package app.ui.listeners2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ObsaLinFilterSheetBinding;
import kotlin.jvm.functions.Function2;
import sheet.SortSheet;

/**
 * Sort sheet of the library music videos (bottom_sheet_user_music_videos_filter_layout): one sort
 * type and one order are checked; save hands both to onSave and closes the sheet. Written from its
 * callers (app/library/obsalin SortDialogClickListener, SortChangeHandler); the other library sort
 * sheets have no download-date row.
 */
public final class MusicVideoSortPreferences extends SortSheet<MusicVideoSortPreferences.SortType, MusicVideoSortPreferences.SortOrder> {
    /**
     * Values are those stored in the "user_music_video_sort_type" preference; the view model's
     * sortVideos dispatches on the ordinal: keep this order.
     */
    public enum SortType {
        /**
         * The ordinals are Title 0, RecentlyAdded 1, DownloadAt 2 and Artist 3. A new type goes at
         * the end, or the stored choices map to other sorts.
         */
        Title("title"), RecentlyAdded("recently_added"), DownloadAt("download_at"), Artist("artist");
        public final String value;
        SortType(String value) { this.value = value; }
    }

    /** Values are those stored in the "user_music_video_sort_order" preference. */
    public enum SortOrder {
        /**
         * Ascending is 0 and Descending is 1; the strings are the stored preference values.
         */
        Ascending("asc"), Descending("desc");
        public final String value;
        SortOrder(String value) { this.value = value; }
    }

    public ObsaLinFilterSheetBinding binding;

    public MusicVideoSortPreferences(SortType sortType, SortOrder sortOrder, Typeface typeface, Function2<SortType, SortOrder, ?> onSave) {
        super(sortType, sortOrder, typeface, onSave);
    }

    @Override
    protected View bind(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the sheet's container adds the returned root.
        binding = ObsaLinFilterSheetBinding.inflate(inflater, container, false);
        typeRow(binding.sortWithTitle, binding.sortWithTitleCheck, SortType.Title);
        typeRow(binding.sortWithRecentlyAdded, binding.sortWithRecentlyAddedCheck, SortType.RecentlyAdded);
        // Only this sheet has the download-date row.
        typeRow(binding.sortWithDownloadAt, binding.sortWithDownloadAtCheck, SortType.DownloadAt);
        typeRow(binding.sortWithArtist, binding.sortWithArtistCheck, SortType.Artist);
        orderRow(binding.orderWithAsc, binding.orderWithAscCheck, SortOrder.Ascending);
        orderRow(binding.orderWithDesc, binding.orderWithDescCheck, SortOrder.Descending);
        buttons(binding.neverMind, binding.save);
        return binding.rootView;
    }
}
