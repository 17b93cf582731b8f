/*
 * Single-method contract for applying an action to a MyPlayListDetailFragment.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

public interface PlaylistFragmentListener {
    void applyTo(MyPlayListDetailFragment fragment);
}
