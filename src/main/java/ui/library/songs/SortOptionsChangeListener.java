/*
 * Callback that the library options sheet invokes with the chosen show type, sort type and sort
 * order. It checks that none of the three is null, then hands them to the view model's
 * applySortOptions. It returns Unit, as the Kotlin three-argument function type expects.
 */
package ui.library.songs;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ui.hilt.LibraryOptions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SortOptionsChangeListener implements Function3 {
    public final LibrarySongsFragment fragment;

    public SortOptionsChangeListener(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final Object invoke(Object showTypeValue, Object sortTypeValue, Object sortOrderValue) {
        // The casts throw ClassCastException if other types are passed, before the null checks
        // run.
        LibraryOptions.ShowType showType = (LibraryOptions.ShowType) showTypeValue;
        LibraryOptions.SortType sortType = (LibraryOptions.SortType) sortTypeValue;
        LibraryOptions.SortOrder sortOrder = (LibraryOptions.SortOrder) sortOrderValue;
        // A null argument throws an exception naming the parameter, so applySortOptions never
        // receives a partial set of options.
        Intrinsics.checkNotNullParameter(showType, "newShowType");
        Intrinsics.checkNotNullParameter(sortType, "newType");
        Intrinsics.checkNotNullParameter(sortOrder, "newOrder");
        UserSongsViewModel viewModel = fragment.getSongsViewModel();
        viewModel.applySortOptions(showType, sortType, sortOrder);
        return Unit.INSTANCE;
    }
}
