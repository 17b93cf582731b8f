/*
 * Wraps DiscoverFragment.loadContent as a Kotlin no-argument function, so a reload can be handed
 * over as a callback; invoke always returns Unit.
 */
package app.discover;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DiscoverRetryAction implements Function0 {

    public final DiscoverFragment mFragment;

    public DiscoverRetryAction(DiscoverFragment discoverFragment) {
        mFragment = discoverFragment;
    }

    @Override
    public final Object invoke() {
        mFragment.loadContent();
        return Unit.INSTANCE;
    }
}
