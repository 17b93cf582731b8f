/*
 * The generated component is cast to this type and called to inject the fragment.
 */
package app.library.likedsongs;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

public interface FragmentInjector {
   void injectFragment(UserLikedSongsFragment fragment);
}
