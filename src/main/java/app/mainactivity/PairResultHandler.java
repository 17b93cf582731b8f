/*
 * Callback that receives a pair of strings. It calls copyVideoFile with the stored key and both
 * strings, but only when neither string is null.
 */
package app.mainactivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PairResultHandler implements Function2 {
    public final MainViewModel viewModel;
    public final String key;

    public PairResultHandler(MainViewModel mainViewModel, String str) {
        this.viewModel = mainViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // If either value is null, nothing happens and Unit is still returned.
        if (!(str == null || str2 == null)) {
            this.viewModel.copyVideoFile(this.key, str, str2);
        }
        return Unit.INSTANCE;
    }
}
