/*
 * Function0 that starts a search with the text of the fragment's search field. The text is read at
 * invoke time through FileNameUtils.textOf and passed to the view model's search, and Unit is
 * returned.
 */
package app.library.likedsongs;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.util.FileNameUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchSubmitAction implements Function0 {
   public final UserLikedSongsFragment fragment;

   public SearchSubmitAction(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      UserLikedSongsFragment fragment = this.fragment;
      String searchText = FileNameUtils.textOf(fragment.getBinding().searchView);
      // The view model is looked up from the fragment on each invoke, not captured when the action
      // is built.
      UserLikedSongsViewModel viewModel = fragment.getViewModel();
      viewModel.search(searchText);
      return Unit.INSTANCE;
   }
}
