/*
 * Click listener that empties the fragment's search field. The binding is looked up at click time,
 * not when the listener is built.
 */
package app.library.likedsongs;

import android.view.View;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

public final class ClearSearchClickListener implements View.OnClickListener {
   public final UserLikedSongsFragment fragment;

   public ClearSearchClickListener(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getBinding().searchView.setText("");
   }
}
