/*
 * Two-argument callback fired by the sort sheet with the chosen sort type and order. It launches
 * SortPlaylistsContinuation with those values in the playlists view model's scope.
 */
package app.library.playlist;

import androidx.lifecycle.ViewModelKt;

import app.ui.fragments3.LibrarySort;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaylistTypeOrderCallback implements Function2 {
    public final UserPlaylistsFragment fragment;

    public PlaylistTypeOrderCallback(UserPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LibrarySort.SortType newType = (LibrarySort.SortType) obj;
        LibrarySort.SortOrder newOrder = (LibrarySort.SortOrder) obj2;
        // Both arguments must be non-null; a null type or order throws before any coroutine
        // starts.
        Intrinsics.checkNotNullParameter(newType, "newType");
        Intrinsics.checkNotNullParameter(newOrder, "newOrder");
        UserPlaylistsViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // EmptyCoroutineContext keeps the scope's own dispatcher, unlike the create and search
        // paths, which switch to IO.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortPlaylistsContinuation(viewModel, newType, newOrder, null));
        return Unit.INSTANCE;
    }
}
