package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import storage.StorageLocation;
import com.valnodex.ui.views.my_library.MyLibraryActivity;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Mode 0 renames the profile through ProfileFragment. Any other mode stores the chosen storage
 * location on MyLibraryActivity.
 */
public final class ProfileSelectionHandler implements kk.l_2 {
    public final int mode;
    public final Object target;

    public ProfileSelectionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                ProfileFragment fragment = (ProfileFragment) this.target;
                String name = (String) p1;
                lk.k_2.e(name, "it");
                ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                xk.g0_2 scope = ViewModelKt.getViewModelScope(viewModel);
                fl.c_2 dispatcher = xk.y0_2.a;
                ja.a_2.f(scope, fl.b_2.k.plus(CoroutineErrors.handler), new ChangeNameJob(null, viewModel, name), 2);
                return vj.d0_2.a;
            default:
                MyLibraryActivity activity = (MyLibraryActivity) this.target;
                StorageLocation location = (StorageLocation) p1;
                int i = MyLibraryActivity.DEFAULT_INT;
                lk.k_2.e(location, "it");
                // Applied at once, with no job and no confirmation step.
                activity.getAppPreferences().setStorageLocation(location);
                return vj.d0_2.a;
        }
    }
}
