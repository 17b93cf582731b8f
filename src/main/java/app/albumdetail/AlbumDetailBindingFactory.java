/*
 * Supplies an AlbumDetailBinding on demand: each invoke inflates a new binding with the held
 * fragment's layout inflater, so two calls yield two separate view trees.
 */
package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.ui.binding.AlbumDetailBinding;
import kotlin.jvm.functions.Function0;

public final class AlbumDetailBindingFactory implements Function0 {
    public final AlbumDetailFragment fragment;

    public AlbumDetailBindingFactory(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AlbumDetailBinding.inflate(fragment.getLayoutInflater());
    }
}
