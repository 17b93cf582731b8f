/*
 * Text watcher that shows or hides the fragment's clear-search button as the search field is
 * edited. Only onTextChanged does any work.
 */
package app.library.likedsongs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import views.ViewUtils;

public final class SearchTextWatcher implements TextWatcher {
   public final UserLikedSongsFragment fragment;

   public SearchTextWatcher(UserLikedSongsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      UserLikedSongsFragment fragment = this.fragment;
      // Hide the clear button while the search text is empty
      if (count == 0) {
         ImageView clearSearch = fragment.getBinding().clearSearch;
         ViewUtils.hide(clearSearch);
         return;
      }

      ImageView clearSearch = fragment.getBinding().clearSearch;
      ViewUtils.show(clearSearch);
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }
}
