/*
 * Two-argument callback the sort sheet invokes with the chosen sort type and order. It launches a
 * SortAlbumsTask in the view model's scope with no extra context, so it runs on that scope's main
 * dispatcher, and returns Unit. Null arguments throw before anything is launched.
 */
package app.albums;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import sort.SortBottomSheetFragment;

public final class SortChangedListener implements Function2 {
    public final UserAlbumsFragment fragment;

    public SortChangedListener(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SortBottomSheetFragment.SortType newType = (SortBottomSheetFragment.SortType) obj;
        SortBottomSheetFragment.SortOrder newOrder = (SortBottomSheetFragment.SortOrder) obj2;
        Intrinsics.checkNotNullParameter(newType, "newType");
        Intrinsics.checkNotNullParameter(newOrder, "newOrder");
        UserAlbumsViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortAlbumsTask(viewModel, newType, newOrder, null));
        return Unit.INSTANCE;
    }
}
