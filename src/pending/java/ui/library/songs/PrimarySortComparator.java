/*
 * Orders songs by the value UserSongsViewModel.sortValueOf returns for the stored sort key.
 * Kotlin's compareValues ranks null before any non-null value. DownloadTieBreakComparator wraps
 * this comparator to break ties. Each element must be a Song, or the cast throws.
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PrimarySortComparator<T> implements Comparator<T> {
    public final UserSongsViewModel viewModel;
    public final String sortKey;

    public PrimarySortComparator(UserSongsViewModel userSongsViewModel, String sortKey) {
        this.viewModel = userSongsViewModel;
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(
            UserSongsViewModel.sortValueOf(this.viewModel, this.sortKey, (Song) first),
            UserSongsViewModel.sortValueOf(this.viewModel, this.sortKey, (Song) second)
        );
    }
}
