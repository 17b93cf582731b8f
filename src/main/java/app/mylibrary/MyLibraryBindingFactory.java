/*
 * Supplies the library activity's view binding. Each invoke inflates a new binding from the
 * activity's layout inflater, so keeping a single binding is up to the caller.
 */
package app.mylibrary;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

import app.ui.binding.MyLibraryActivityBinding;
import kotlin.jvm.functions.Function0;

public final class MyLibraryBindingFactory implements Function0 {

    public final MyLibraryActivity activity;

    public MyLibraryBindingFactory(MyLibraryActivity myLibraryActivity) {
        this.activity = myLibraryActivity;
    }

    @Override
    public final Object invoke() {
        int defaultInt = MyLibraryActivity.DEFAULT_INT;
        return MyLibraryActivityBinding.inflate(this.activity.getLayoutInflater());
    }
}
