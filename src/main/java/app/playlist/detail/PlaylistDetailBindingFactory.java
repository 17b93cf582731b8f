/*
 * Supplies the playlist detail screen's view binding as a no-argument function, inflating the
 * layout with the fragment's own layout inflater each time it is invoked.
 */
package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.ui.binding.PlayListDetailFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDetailBindingFactory implements Function0<PlayListDetailFragmentBinding> {
    public final PlayListDetailFragment fragment;

    public PlaylistDetailBindingFactory(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PlayListDetailFragmentBinding invoke() {
        final PlayListDetailFragmentBinding inflate = PlayListDetailFragmentBinding.inflate(fragment.getLayoutInflater());
        // Throws, naming inflate, if the call yields null.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
