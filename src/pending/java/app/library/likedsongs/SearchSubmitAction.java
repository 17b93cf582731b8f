package app.library.likedsongs;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import helpers.FileNameUtils;
import vj.d0_2;

/**
 * Reads the search field and runs the liked songs search in the view model scope.
 */
public final class SearchSubmitAction implements kk.a_2 {
   public final UserLikedSongsFragment fragment;

   public SearchSubmitAction(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      UserLikedSongsFragment fragment = this.fragment;
      // The text is read when the action fires, not when the listener is made.
      String searchText = FileNameUtils.getText(fragment.getBinding().searchView);
      LikedSongsViewModel viewModel = fragment.getViewModel();
      ja.a_2.f(ViewModelKt.getViewModelScope(viewModel), null, new SearchLikedSongsTask(searchText, viewModel, null), 3);
      return d0_2.a;
   }
}
