/*
 * Function0 that inflates the liked songs view binding from the fragment's current layout
 * inflater. Nothing is cached, so each invoke builds a new binding and view tree.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.ui.binding.UserLikedSongsFragmentBinding;
import kotlin.jvm.functions.Function0;

public final class BindingInflater implements Function0<UserLikedSongsFragmentBinding> {
   public final UserLikedSongsFragment fragment;

   public BindingInflater(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final UserLikedSongsFragmentBinding invoke() {
      UserLikedSongsFragmentBinding binding = UserLikedSongsFragmentBinding.inflate(this.fragment.getLayoutInflater());
      return binding;
   }
}
