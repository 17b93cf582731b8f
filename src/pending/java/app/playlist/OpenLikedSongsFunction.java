package app.playlist;

import android.os.Bundle;

import com.valnodex.R;

import java.util.Arrays;

import l5.h0_2;

import s5.e0_2;
import s5.r0_2;

import kotlin.Unit;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the liked-songs click handler.
 */
public final class OpenLikedSongsFunction extends FunctionReferenceImpl implements Function0 {
    public OpenLikedSongsFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        MyPlaylistsFragment fragment = (MyPlaylistsFragment) this.l;
        e0_2 navController = h0_2.a(fragment);
        // An empty argument bundle; the liked songs screen gets no extras.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        // Checking the action first avoids a navigation exception when a quick second tap lands
        // after the destination has already changed.
        r0_2 currentDestination = navController.b.f();
        // Navigate only when the current destination offers this action.
        if (currentDestination != null && currentDestination.e(R.id.action_libraryFragment_to_userLikedSongsFragment) != null) {
            navController.b(R.id.action_libraryFragment_to_userLikedSongsFragment, bundle);
        }
        return d0_2.a;
    }
}
