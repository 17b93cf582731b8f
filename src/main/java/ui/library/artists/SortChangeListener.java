/*
 * Receives the sort type and order picked in the filter dialog and launches ApplySortAction in the
 * view model's scope to apply them. Both arguments must be non-null; a null makes
 * checkNotNullParameter throw before anything is launched.
 */
package ui.library.artists;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLaunchers;
import app.lyrics.FilterDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SortChangeListener implements Function2 {
  public SortChangeListener(UserArtistsFragment fragment) {
    this.fragment = fragment;
  }

  public final UserArtistsFragment fragment;

  @Override
  public final Object invoke(Object p1, Object p2) {
    FilterDialogFragment.FilterType newType = (FilterDialogFragment.FilterType)p1;
    FilterDialogFragment.FilterOrder newOrder = (FilterDialogFragment.FilterOrder)p2;
    Intrinsics.checkNotNullParameter(newType, "newType");
    Intrinsics.checkNotNullParameter(newOrder, "newOrder");
    UserArtistsViewModel viewModel = fragment.getViewModel();
    CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, new ApplySortAction(viewModel,
            newType, newOrder, null), 3);
    return Unit.INSTANCE;
  }
}
