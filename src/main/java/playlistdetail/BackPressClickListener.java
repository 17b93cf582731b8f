/*
 * Click handler that asks the hosting activity's back-press dispatcher to handle back, so any
 * registered back callbacks run before default back navigation.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final MyPlayListDetailFragment fragment;

    public BackPressClickListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
