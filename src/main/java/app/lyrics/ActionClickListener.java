/*
 * Dispatches a click to one of three fragment actions, chosen by the integer passed at
 * construction, and casts the stored fragment to the type that action expects. Action 0 reports
 * "random" through a SongInfoFragment's sourceCallback and closes it. Action 1 shows a new
 * SimpleCardFragment on a SettingStorageFragment, then launches ApplySortAction on the IO
 * dispatcher in that fragment's lifecycle scope. Any other value dismisses a LyricsFragment.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.LyricsFragment;
import app.dialog.SimpleCardFragment;
import app.settings.storage.ApplySortAction;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the fragment passed with it must match that branch's cast, or
     * onClick throws ClassCastException.
     */
    public final int action;
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                {
                    SongInfoFragment songInfoFragment = (SongInfoFragment) fragment;
                    songInfoFragment.sourceCallback.invoke("random");
                    songInfoFragment.dismiss();
                    return;
                }
            case 1:
                SettingStorageFragment settingStorageFragment = (SettingStorageFragment) fragment;
                // The card goes into the fragment's refresher field as well as the local, so it
                // stays reachable from the fragment after this listener returns.
                SimpleCardFragment refresher = settingStorageFragment.refresher = new SimpleCardFragment(0);
                FragmentManager childFragmentManager = settingStorageFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                refresher.showSafely(childFragmentManager);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(settingStorageFragment);
                // Running in the lifecycle scope cancels the work when the fragment's lifecycle is
                // destroyed, and the IO dispatcher keeps it off the main thread.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ApplySortAction(settingStorageFragment, null));
                return;
            // Every action other than 0 and 1 lands here, so the fragment must be a
            // LyricsFragment.
            default:
                ((LyricsFragment) fragment).dismiss();
                return;
        }
    }
}
