package app.dialog.rationale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.ui.binding.DialogChooseStorageTypeBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import storage.StorageLocation;
import views.ViewUtils;

/**
 * The storage-type chooser (dialog_fragment_choose_storage_type), shown while no storage type is
 * chosen: external or internal storage for the downloads; the choice goes to the callback and the
 * dialog closes. Written from its callers (SheetHiltBase, BindingInflater, the External and
 * Internal click listeners, MyLibraryActivity's RationaleDialog): the app's own class exists
 * nowhere. Its fonts and preferences come from the Hilt base, as its sibling dialogs' do.
 */
public final class FetchManager extends SheetHiltBase {
    public final Function1<StorageLocation, ?> callback;
    public AppFonts appFonts;
    public AppPreference appPreferences;
    public final Lazy<DialogChooseStorageTypeBinding> binding;

    @SuppressWarnings("unchecked")
    public FetchManager(Function1<? super StorageLocation, ?> callback) {
        // The cast only narrows the generic type; the same callback object is stored.
        this.callback = (Function1<StorageLocation, ?>) callback;
        // The binding is built on first use without locking. It is read only from the view
        // callbacks below.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (DialogChooseStorageTypeBinding) new BindingInflater(this, 0).invoke());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root comes from the lazy binding, so the layout is inflated once, and onViewCreated
        // reuses the same binding.
        View root = binding.getValue().getRoot();
        // The font depends on the Farsi setting. appFonts and appPreferences must be set before
        // this runs.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreferences.isFarsi()));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The click listeners are attached only after the view exists. Both use the same binding.
        super.onViewCreated(view, bundle);
        binding.getValue().externalStorageBtn.setOnClickListener(new ExternalClickListener(this));
        binding.getValue().internalStorageBtn.setOnClickListener(new InternalClickListener(this));
    }

    public final void showDialog(FragmentManager fragmentManager) {
        showSafely(fragmentManager);
    }

    /** Closes the chooser (DialogFragment's dismissInternal: with state loss allowed or not). */
    public final void dismissSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        // Calling dismiss() after the state is saved throws. allowStateLoss picks the variant that
        // does not throw.
        if (allowStateLoss) dismissAllowingStateLoss();
        else dismiss();
    }
}
