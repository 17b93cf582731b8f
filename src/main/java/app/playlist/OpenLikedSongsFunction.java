/*
 * Handles the header's liked-songs entry by navigating from the library screen to the liked-songs
 * screen with an empty argument bundle.
 */
package app.playlist;

import android.os.Bundle;

import com.valnodex.R;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.Unit;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenLikedSongsFunction extends FunctionReferenceImpl implements Function0 {
    public OpenLikedSongsFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        MyPlaylistsFragment fragment = (MyPlaylistsFragment) this.receiver;
        // Throws IllegalStateException if the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(fragment);
        // Builds an empty Bundle from zero pairs.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        NavDestination currentDestination = navController.getCurrentDestination();
        // Navigate only when the current destination offers this action.
        if (currentDestination != null && currentDestination.getAction(R.id.action_libraryFragment_to_userLikedSongsFragment) != null) {
            navController.navigate(R.id.action_libraryFragment_to_userLikedSongsFragment, bundle);
        }
        return Unit.INSTANCE;
    }
}
