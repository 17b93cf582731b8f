/*
 * Click listener that starts a liked songs reload. It passes the view model's scope and a new
 * ReloadLikedSongsTask for the fragment's view model to ja.a_2.f.
 */
package app.library.likedsongs;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

public final class ReloadClickListener implements View.OnClickListener {
   public final UserLikedSongsFragment fragment;

   public ReloadClickListener(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LikedSongsViewModel viewModel = this.fragment.getViewModel();
      ja.a_2.f(ViewModelKt.getViewModelScope(viewModel), null, new ReloadLikedSongsTask(viewModel, null), 3);
   }
}
