package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.ui.binding.PlayListDetailFragmentBinding;

/**
 * Supplies the fragment's view binding, inflated with the fragment's own layout inflater.
 */
public final class BindingInflater implements kk.a_2 {
    public final MyPlayListDetailFragment fragment;

    public BindingInflater(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        var binding = PlayListDetailFragmentBinding.inflate(fragment.getLayoutInflater());
        lk.k_2.d(binding, "inflate(...)");
        return binding;
    }
}
