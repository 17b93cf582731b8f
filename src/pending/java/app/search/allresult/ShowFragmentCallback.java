/*
 * Zero-argument callback that tells the fragment to show its results and returns Unit, so it can
 * be passed wherever a no-argument function is expected.
 */
package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import kk.Function0;

import vj.Unit;

public final class ShowFragmentCallback implements Function0 {
    public final DeepSearchAllResultFragment fragment;

    public ShowFragmentCallback(DeepSearchAllResultFragment deepSearchAllResultFragment) {
        this.fragment = deepSearchAllResultFragment;
    }

    @Override
    public final Object invoke() {
        fragment.showResults();
        return Unit.INSTANCE;
    }
}
