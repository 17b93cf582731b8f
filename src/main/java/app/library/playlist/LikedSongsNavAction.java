/*
 * Function reference that moves the bound UserPlaylistsFragment's NavController to the liked-songs
 * screen through the library-to-liked-songs action. It passes an empty argument bundle and returns
 * Unit.
 */
package app.library.playlist;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.valnodex.R;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class LikedSongsNavAction extends FunctionReferenceImpl implements Function0 {

    public LikedSongsNavAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        UserPlaylistsFragment p0 = (UserPlaylistsFragment) this.receiver;
        p0.getClass();
        NavController navController = NavHostFragment.findNavController(p0);
        // bundleOf over an empty pair array yields an empty Bundle, so the liked-songs screen gets
        // no arguments.
        Bundle args = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Navigate only when the current destination offers this action
        NavDestination currentDestination = navController.getCurrentDestination();
        // When there is no current destination, or it lacks this action id, nothing happens,
        // instead of navigate throwing for an unknown action.
        if (currentDestination != null && currentDestination.getAction(R.id.action_libraryFragment_to_userLikedSongsFragment) != null) {
            navController.navigate(R.id.action_libraryFragment_to_userLikedSongsFragment, args);
        }
        return Unit.INSTANCE;
    }
}
