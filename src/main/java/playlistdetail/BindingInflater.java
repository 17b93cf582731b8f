/*
 * Supplies the fragment's view binding on demand: each invoke inflates a new
 * PlayListDetailFragmentBinding from the fragment's layout inflater and fails fast if inflation
 * yields null.
 */
package playlistdetail;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.ui.binding.PlayListDetailFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater implements Function0 {
    public final MyPlayListDetailFragment fragment;

    public BindingInflater(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        var binding = PlayListDetailFragmentBinding.inflate(fragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
