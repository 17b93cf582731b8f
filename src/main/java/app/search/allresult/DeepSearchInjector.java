package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

/**
 * Injection entry point that the component returned by generatedComponent() must implement for this fragment.
 */
public interface DeepSearchInjector {
    void inject(DeepSearchAllResultFragment deepSearchAllResultFragment);
}
