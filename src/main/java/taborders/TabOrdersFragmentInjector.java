package taborders;

import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;

/**
 * BaseFragment casts its generated component to this type and calls it once per instance.
 */
public interface TabOrdersFragmentInjector {
    /**
     * Called from BaseFragment's onAttach, at most once per fragment instance because of the
     * injected flag.
     */
    void injectTabOrders(LibraryTabOrdersFragment fragment);
}
