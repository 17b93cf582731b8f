/*
 * Opens search mode on the playlist detail screen by setting the fragment's isSearchOpen flag and
 * swapping the default toolbar for the search toolbar; MultiActionClickListener's action 0
 * reverses these steps.
 */
package playlistdetail;

import android.view.View;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSearchToolbarClickListener implements View.OnClickListener {
    public final MyPlayListDetailFragment fragment;

    public ShowSearchToolbarClickListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var fragment = this.fragment;
        // The flag is set before the toolbars are swapped, so it already matches the search
        // toolbar being shown.
        fragment.isSearchOpen = true;
        var defaultToolbar = fragment.getBinding().defaultToolbar;
        Intrinsics.checkNotNullExpressionValue(defaultToolbar, "defaultToolbar");
        ViewUtils.hide(defaultToolbar);
        var searchToolbar = fragment.getBinding().searchToolbar;
        Intrinsics.checkNotNullExpressionValue(searchToolbar, "searchToolbar");
        ViewUtils.show(searchToolbar);
    }

}
