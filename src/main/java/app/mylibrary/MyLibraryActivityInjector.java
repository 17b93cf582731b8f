/*
 * Injects the library activity's dependencies the first time its context becomes available, by
 * handing the activity to the generated component.
 */
package app.mylibrary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

public final class MyLibraryActivityInjector implements OnContextAvailableListener {

    public final BaseMyLibraryActivity activity;

    public MyLibraryActivityInjector(BaseMyLibraryActivity baseMyLibraryActivity) {
        this.activity = baseMyLibraryActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseMyLibraryActivity baseMyLibraryActivity = this.activity;
        // The flag is set before injecting, so later context events skip this step even if
        // injection throws.
        if (!baseMyLibraryActivity.injected) {
            baseMyLibraryActivity.injected = true;
            ((ActivityCallback) baseMyLibraryActivity.generatedComponent()).onActivity((MyLibraryActivity) baseMyLibraryActivity);
        }
    }
}
