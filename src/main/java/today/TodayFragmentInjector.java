/*
 * Hilt component contract used to inject a TodayFragment.
 */
package today;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

public interface TodayFragmentInjector {
    void injectFragment(TodayFragment fragment);
}
