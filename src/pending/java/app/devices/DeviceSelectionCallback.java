/*
 * Single-argument callback whose kind decides how the argument and the target are read. Kind 0
 * takes a uuid string and shows a ListFragment on the SettingDeviceFragment's child fragment
 * manager, carrying a LoadUuidAction for that fragment and string. Kind 1 builds playlist
 * arguments, attaches the fragment's analytics event and navigates from the deep search results to
 * the playlist detail screen. Any other kind returns whether owner.k lacks the key
 * destination.l.e.
 */
package app.devices;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.data.mapper.PlaylistMapper;
import app.dialog.BaseDialogFragment;
import app.dialog.ListFragment;
import app.util.NavigationExtensions;

import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

import l5.h0_2;
import s5.r0_2;
import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;
import v5.o_2;
import vj.d0_2;

public final class DeviceSelectionCallback implements kk.l_2 {
    public final Object target;
    public final int kind;

    public DeviceSelectionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kk.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                lk.k_2.e(str, "it");
                SettingDeviceFragment settingDeviceFragment = (SettingDeviceFragment) this.target;
                // LoadUuidAction only captures the fragment and the string here; its coroutine
                // starts only when that action is invoked.
                BaseDialogFragment listFragment = new ListFragment(new LoadUuidAction(settingDeviceFragment, str));
                FragmentManager childFragmentManager = settingDeviceFragment.getChildFragmentManager();
                lk.k_2.d(childFragmentManager, "getChildFragmentManager(...)");
                listFragment.showSafely(childFragmentManager);
                return d0_2.a;
            case 1:
                lk.k_2.e((Playlist) obj, "playlist");
                DeepSearchAllResultFragment deepSearchAllResultFragment = (DeepSearchAllResultFragment) this.target;
                Bundle bundle = PlaylistMapper.createPlaylistArgs((Playlist) obj, false);
                AnalyticsLogger.putEvent(bundle, (AnalyticsEvent) deepSearchAllResultFragment.analyticsEvent.getValue());
                NavigationExtensions.navigateSafely(h0_2.a(deepSearchAllResultFragment), com.valnodex.R.id.deepSearchAllResults, com.valnodex.R.id.playlistDetailFragment, bundle);
                return d0_2.a;
            default:
                r0_2 destination = (r0_2) obj;
                lk.k_2.e(destination, "destination");
                o_2 owner = (o_2) this.target;
                // This branch returns a boxed Boolean, while the other two return d0_2.a.
                return Boolean.valueOf(!owner.k.containsKey(destination.l.e));
        }
    }
}
