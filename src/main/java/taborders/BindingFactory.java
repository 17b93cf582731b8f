package taborders;

import app.ui.binding.FragmentLibraryTabOrdersBinding;
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the tab-orders layout with the fragment's own inflater, on the first read of its lazy
 * binding.
 */
public final class BindingFactory implements Function0<FragmentLibraryTabOrdersBinding> {
    public final LibraryTabOrdersFragment fragment;

    public BindingFactory(LibraryTabOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final FragmentLibraryTabOrdersBinding invoke() {
        // Fragment.getLayoutInflater throws before the fragment is attached, so the lazy binding
        // must first be read after attach.
        return FragmentLibraryTabOrdersBinding.inflate(this.fragment.getLayoutInflater());
    }
}
