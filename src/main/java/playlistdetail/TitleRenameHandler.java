/*
 * Takes the title typed in EditTitleDialog and applies it through the playlist view model.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TitleRenameHandler implements Function1 {
    public final MyPlayListDetailFragment fragment;

    public TitleRenameHandler(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String newTitle = (String) obj;
        Intrinsics.checkNotNullParameter(newTitle, "newTitle");
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        // The flag goes false before changeTitle runs, so anything that checks it during or after
        // the rename sees load-on-start as off.
        myPlayListDetailFragment.getPlaylistViewModel().shouldLoadOnStart = false;
        myPlayListDetailFragment.getPlaylistViewModel().changeTitle(newTitle);
        return Unit.INSTANCE;
    }
}
