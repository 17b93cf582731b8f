/*
 * Declares the single call that fills in a DiscoverFragment's injected dependencies.
 */
package app.discover;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

public interface DiscoverFragmentInjector {

    void injectFragment(DiscoverFragment fragment);
}
