/*
 * ViewPager2 adapter whose pages come from a list of string keys. setKeys replaces the list and
 * refreshes, each page's id is its key's hashCode, and createFragment maps known keys to library
 * screens. FragmentStateAdapter uses getItemId and containsItem to decide which saved fragments to
 * keep. The two agree because both hash the same keys.
 */
package ui.keyed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StateKeyAdapter extends FragmentStateAdapter {
    /**
     * Raw list of String keys in page order. Duplicate keys would give equal item ids.
     */
    public final ArrayList keys = new ArrayList();

    public StateKeyAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return this.keys.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final long getItemId(int position) {
        // Ids depend only on the key text, so a page keeps the same id, and its fragment, when
        // keys are reordered. Two different keys with equal hashes would share an id.
        return ((String) this.keys.get(position)).hashCode();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long j) {
        ArrayList arrayList = this.keys;
        // An empty list can hold no id, so false is returned at once.
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            // The int hash is widened to long before comparison, matching how getItemId produced
            // the id.
            if (((String) obj).hashCode() == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page of each library tab key; a tab whose screen is not in the build yet gets an empty
     * page.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // A switch on a String throws NullPointerException if the key at this position is null.
        switch ((String) this.keys.get(position)) {
            case "Songs":
                return new ui.library.songs.LibrarySongsFragment();
            case "Albums":
                return new app.albums.UserAlbumsFragment();
            case "Artists":
                return new ui.library.artists.UserArtistsFragment();
            case "Playlists":
                return new app.library.playlist.UserPlaylistsFragment();
            case "MySongsFragment":
                return new app.mylibrary.mysongs.MySongsFragment();
            case "Videos":
                return new app.library.obsalin.LibraryObsaLinFragment();
            case "MyPlaylistsFragment":
                return new app.playlist.MyPlaylistsFragment();
            default:
                return new Fragment();
        }
    }

    public final void setKeys(List<String> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        ArrayList arrayList = this.keys;
        // The list is refilled in place, copying the caller's elements. notifyDataSetChanged then
        // makes FragmentStateAdapter recheck ids and remove fragments whose keys are gone.
        arrayList.clear();
        arrayList.addAll(keys);
        notifyDataSetChanged();
    }
}
