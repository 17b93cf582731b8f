package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

/** Injection entry point of the user's playlist detail (HiltFragmentBase casts the component to it). */
public interface MyPlayListDetailFragmentInjector {
    /**
     * Implemented by the generated component; it sets the fragment's injected fields.
     */
    void injectFragment(MyPlayListDetailFragment fragment);
}
