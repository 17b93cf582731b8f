package app.discover;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

import app.ui.binding.DiscoverFragmentBinding;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the discover screen's binding with the fragment's layout inflater (kind 1, the one
 * DiscoverFragment asks for).
 */
public final class BindingProducer implements Function0 {
    public final DiscoverFragment fragment;
    public final int kind;

    public BindingProducer(DiscoverFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The binding is returned as Object because the raw Function0 interface declares Object.
     */
    @Override
    public final Object invoke() {
        // Each call inflates a new binding, so the caller keeps the one it gets instead of calling
        // again.
        return DiscoverFragmentBinding.inflate(fragment.getLayoutInflater());
    }
}
