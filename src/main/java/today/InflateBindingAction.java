/*
 * Supplies a FragmentTodayBinding for the fragment, inflating a new one from the fragment's layout
 * inflater on each invoke call.
 */
package today;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import app.ui.binding.FragmentTodayBinding;

import kotlin.jvm.functions.Function0;

public final class InflateBindingAction implements Function0 {

    public final TodayFragment fragment;

    public InflateBindingAction(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentTodayBinding.inflate(fragment.getLayoutInflater());
    }
}
