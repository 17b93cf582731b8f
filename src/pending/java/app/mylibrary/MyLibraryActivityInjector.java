package app.mylibrary;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

/**
 * Registered by the activity constructor; runs injection once when the callback fires.
 */
public final class MyLibraryActivityInjector implements e.b_2 {

    public final BaseMyLibraryActivity activity;

    public MyLibraryActivityInjector(BaseMyLibraryActivity baseMyLibraryActivity) {
        this.activity = baseMyLibraryActivity;
    }

    @Override
    public final void a(d.v_2 context) {
        BaseMyLibraryActivity baseMyLibraryActivity = this.activity;
        // Guarded by the flag so a repeated callback does not inject twice.
        if (!baseMyLibraryActivity.injected) {
            baseMyLibraryActivity.injected = true;
            ((ActivityCallback) baseMyLibraryActivity.e()).onActivity((MyLibraryActivity) baseMyLibraryActivity);
        }
    }
}
