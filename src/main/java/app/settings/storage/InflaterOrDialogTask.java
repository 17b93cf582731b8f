/*
 * A single Function0 serves two kinds of host, chosen by kind. Kind 0 treats the host as the
 * storage fragment, schedules DismissDialogRunnable on the main thread 500 ms later and returns
 * Unit. Any other kind treats the host as a SimpleCardFragment and returns its loading-dialog
 * binding, inflated with that fragment's layout inflater.
 */
package app.settings.storage;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.dialog.SimpleCardFragment;
import app.ui.binding.DialogFragmentLoadingBinding;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InflaterOrDialogTask implements Function0 {
    public final int kind;
    public final Fragment host;

    public InflaterOrDialogTask(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                SettingStorageFragment fragment = (SettingStorageFragment)this.host;

                    (new Handler(Looper.getMainLooper())).postDelayed(new DismissDialogRunnable(fragment), 500L);

                return Unit.INSTANCE;
            // Pairing a non-zero kind with a host of another type throws ClassCastException here.
            default:
                return DialogFragmentLoadingBinding.inflate(((SimpleCardFragment)this.host).getLayoutInflater());
        }
    }
}
