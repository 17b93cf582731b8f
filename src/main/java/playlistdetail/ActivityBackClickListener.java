/*
 * Routes a tap through the host activity's back-press dispatcher, so registered back callbacks run
 * exactly as they would for a system back press.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final MyPlayListDetailFragment fragment;

    public ActivityBackClickListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
