/*
 * One callback serves two screens, picked by mode. Mode 0 treats target as a ProfileFragment and
 * the argument as a new display name, and starts ChangeNameJob on the IO dispatcher in the view
 * model's scope. Every other mode treats target as a MyLibraryActivity and the argument as a
 * StorageLocation, which is written straight into the activity's preferences.
 */
package app.profile.support;

import androidx.lifecycle.ViewModelKt;
import app.media2.CoroutineErrors;
import storage.StorageLocation;
import com.valnodex.ui.views.my_library.MyLibraryActivity;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class ProfileSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object target;

    public ProfileSelectionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // mode and target must agree. Mode 0 with a MyLibraryActivity target, or any other mode
        // with a ProfileFragment, fails with ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                ProfileFragment fragment = (ProfileFragment) this.target;
                String name = (String) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "it");
                ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO().plus(CoroutineErrors.handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangeNameJob(null, viewModel, name));
                return kotlin.Unit.INSTANCE;
            default:
                MyLibraryActivity activity = (MyLibraryActivity) this.target;
                StorageLocation location = (StorageLocation) p1;
                int i = MyLibraryActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "it");
                // This runs synchronously on the calling thread, unlike the name change, which
                // only schedules work.
                activity.appPreference.setStorageType(location);
                return kotlin.Unit.INSTANCE;
        }
    }
}
