/*
 * Receives the new title from EditTitleDialog. It clears the view model's shouldLoadOnStart flag
 * and then asks the view model to change the title.
 */
package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Handles playlist title change from the edit dialog. */
public final class TitleChangeHandler implements Function1 {
    public final PlayListDetailFragment fragment;

    public TitleChangeHandler(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        String newTitle = (String) obj;
        // A null title throws here, before the flag or the title is touched.
        Intrinsics.checkNotNullParameter(newTitle, "newTitle");
        PlayListDetailFragment fragment2 = this.fragment;
        // The flag is cleared first, then changeTitle runs; this order is kept in the code.
        fragment2.getPlaylistViewModel().shouldLoadOnStart = false;
        fragment2.getPlaylistViewModel().changeTitle(newTitle);
        return Unit.INSTANCE;
    }
}
