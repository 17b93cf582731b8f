/*
 * Callback that receives an AlbumDetailFragment through its single method.
 */
package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

public interface AlbumDetailCallback {

    void onDetailFragment(AlbumDetailFragment albumFrag);
}
