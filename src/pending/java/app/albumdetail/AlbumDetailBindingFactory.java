package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.ui.binding.AlbumDetailBinding;

public final class AlbumDetailBindingFactory implements kk.a_2 {
    public final AlbumDetailFragment fragment;

    public AlbumDetailBindingFactory(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Inflated with the fragment's layout inflater, so the binding gets the injection-wrapped
        // context.
        return AlbumDetailBinding.inflate(fragment.getLayoutInflater());
    }
}
