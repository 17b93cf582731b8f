package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import storage.StorageLocation;
import kotlin.Unit;

/**
 * Stores the user's storage location choice in the app preferences. Once a choice other than
 * MustSelect is saved, AuthStateHandler's storage condition for the verification prompt is met.
 */
public final class SelectionHandler implements Function1 {
    public final MainActivity activity;

    public SelectionHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        StorageLocation storageLocation = (StorageLocation) obj;
        int i = MainActivity.NO_FLAGS;
        // A null choice throws at once, so the preference is never set to null.
        Intrinsics.checkNotNullParameter(storageLocation, "it");
        // The previous choice is overwritten with no comparison, so choosing the same location
        // again just writes it again.
        this.activity.getAppPreference().setStorageType(storageLocation);
        return Unit.INSTANCE;
    }
}
