/*
 * Reacts to changes in the storage-location radio group. Changes that arrive while the fragment's
 * ready flag is false are ignored. Either button first runs the storage-permission check. When it
 * fails, the view is rebound from stored info and ready stays off for 500 ms. When it passes, the
 * storage-type preference is saved and the view model gathers items, handing them to
 * ShowFilesGroupCallback for the internal button or ShowFilesCallback for the external one.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.mainactivity.MainViewModel;
import app.media2.MediaType;
import app.media2.PermissionUtils;
import storage.StorageLocation;
import app.ui.binding.StorageSettingBinding;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StorageLocationCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingStorageFragment fragment;

    public StorageLocationCheckListener(SettingStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(group, "<unused var>");
        SettingStorageFragment fragment = this.fragment;
        // With ready false, this returns before reading the binding or the checkedId.
        if (!fragment.ready) {
            return;
        } else {
            StorageSettingBinding binding = fragment.binding;
            if (binding == null) {
                // binding is a late-initialised property, so reading it before the view is bound
                // throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (checkedId == binding.internalStorage.getId()) {
                // Both branches check the External location for MediaType.Both with the flag
                // false, whichever button was chosen.
                StorageLocation location = StorageLocation.External;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                if (!PermissionUtils.checkAndRequestStoragePermission(location, activity, false, MediaType.Both)) {
                    // Permission is missing: the selection reverts to the stored choice (none while
                    // none is chosen) with ready off, and a delayed task restores state after 500 ms.
                    fragment.ready = false;
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The rebind runs while ready is false, so any check change it fires
                        // returns at the top of this method instead of re-entering it.
                        fragment.bindStorageInfo();
                        (new Handler(Looper.getMainLooper())).postDelayed(() -> fragment.ready = true, 500L); // app.actions.DeferredUiTask kind 2
                        return;
                    }
                } else {
                    // The internal button stores Internal, while the external branch stores its
                    // location variable, which is External.
                    fragment.getAppPreference().setStorageType(StorageLocation.Internal);
                    MainViewModel viewModel = fragment.getViewModel();
                    ShowFilesGroupCallback callback = new ShowFilesGroupCallback(fragment);
                    if (viewModel == null) {
                        throw null;
                    } else {
                        // Launched on the viewModel scope with Dispatchers.IO.
                        viewModel.checkItemsToCopy(callback);
                    }
                }
            } else {
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (checkedId == binding.externalStorage.getId()) {
                    StorageLocation location = StorageLocation.External;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    if (!PermissionUtils.checkAndRequestStoragePermission(location, activity, false, MediaType.Both)) {
                        fragment.ready = false;
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // Same recovery as the internal branch: rebind with ready off, then
                            // ready turns back on 500 ms later on the main thread.
                            fragment.bindStorageInfo();
                            (new Handler(Looper.getMainLooper())).postDelayed(() -> fragment.ready = true, 500L); // app.actions.DeferredUiTask kind 2
                            return;
                        }
                    } else {
                        fragment.getAppPreference().setStorageType(location);
                        MainViewModel viewModel = fragment.getViewModel();
                        ShowFilesCallback callback = new ShowFilesCallback(fragment);
                        if (viewModel == null) {
                            throw null;
                        } else {
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                            // ShowFilesCallback casts its two arguments to the song list and the
                            // video list, in that order.
                            viewModel.checkItemsToMove(callback);
                        }
                    }
                }
            }
        }
    }
}
