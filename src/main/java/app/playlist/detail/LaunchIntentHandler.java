/*
 * Function1 callback that takes an Intent and launches it through the fragment's resultLauncher.
 * PlaylistMenuActionHandler installs it on the action sheet in its online-only branch.
 */
package app.playlist.detail;

import android.content.Intent;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Launches intent from the ActionSheet callback. */
public final class LaunchIntentHandler implements Function1 {
    public final PlayListDetailFragment fragment;

    public LaunchIntentHandler(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intent it = (Intent) obj;
        // A null Intent fails here with an exception, before anything is launched.
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.resultLauncher.launch(it);
        return Unit.INSTANCE;
    }
}
