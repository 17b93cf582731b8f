/*
 * Callback that takes a ready Intent and launches it through the fragment's cover result launcher,
 * so the result returns to that fragment. PlaylistActionHandler hands it to
 * ActionSheetBuilder.createIntent in its crop branch.
 */
package playlistdetail;

import android.content.Intent;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityLauncher implements Function1 {

    public final MyPlayListDetailFragment fragment;

    public ActivityLauncher(MyPlayListDetailFragment myPlayListDetailFragment) {
        this.fragment = myPlayListDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // A null intent fails here with NullPointerException, before anything is launched.
        Intrinsics.checkNotNullParameter(intent, "it");
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        myPlayListDetailFragment.coverActivityResultLauncher.launch(intent);
        return Unit.INSTANCE;
    }

}
