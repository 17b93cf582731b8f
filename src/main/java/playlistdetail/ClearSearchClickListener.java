/*
 * Click handler that empties the playlist screen's search input; it does not itself rerun a search
 * or close the search toolbar.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final MyPlayListDetailFragment fragment;

    public ClearSearchClickListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var binding = fragment.getBinding();
        binding.searchInput.setText("");
    }
}
