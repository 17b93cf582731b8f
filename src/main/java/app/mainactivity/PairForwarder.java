/*
 * Two-argument callback bound to a view model and a key. It forwards a pair of Strings to
 * moveSongFile under that key.
 */
package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairForwarder implements Function2 {
    public final MainViewModel viewModel;
    public final String key;

    public PairForwarder(MainViewModel mainViewModel, String str) {
        this.viewModel = mainViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        // A null in either position drops the pair without calling the view model.
        if (p0 != null && p1 != null) {
            this.viewModel.moveSongFile(this.key, p0, p1);
        }
        return Unit.INSTANCE;
    }
}
