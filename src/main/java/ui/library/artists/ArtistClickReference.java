/*
 * Handles a tap on an artist in the library list. It stores the artist's name as the last artist
 * in preferences and builds a Bundle with the artist's id, name and photo, a fromLibrary flag and
 * an analytics event. It then navigates from the current destination to the artist detail screen.
 * The receiver must be a UserArtistsFragment whose appPreference has already been set.
 */
package ui.library.artists;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import extensions.NavigationExtensions;

import com.valnodex.R;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.utils.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

public final class ArtistClickReference extends FunctionReference
        implements Function1 {
  public ArtistClickReference(int arity, Object receiver, Class owner, String name, String signature,
                              int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p1) {
    Artist artist = (Artist)p1;
    Intrinsics.checkNotNullParameter(artist, "p0");
    // The receiver passed at construction is cast here; UserArtistsFragment passes itself, and any
    // other receiver fails with a ClassCastException.
    UserArtistsFragment fragment = (UserArtistsFragment)this.receiver;
    AppPreference preference = fragment.appPreference;
    // appPreference is filled during onAttach injection; if it is still null, the click throws an
    // uninitialized-property error and does not navigate.
    if (preference != null) {
      preference.setLastArtistName(artist.getName());
      Bundle bundle = new Bundle();
      bundle.putString("artistId", artist.getArtistId());
      bundle.putString("name", artist.getName());
      bundle.putString("photo", artist.getPhoto());
      bundle.putBoolean("fromLibrary", true);
      AnalyticsLogger.putEvent(bundle, new AnalyticsEvent("library", "artists"));
      NavController navController = NavHostFragment.findNavController(fragment);
      NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
      // The current back stack entry supplies the source destination id for navigateSafely; with
      // no entry, checkNotNull throws before navigating.
      Intrinsics.checkNotNull(currentEntry);
      NavigationExtensions.navigateSafely(navController, currentEntry.getDestination().getId(),
              R.id.artistDetailFragment, bundle);
      return Unit.INSTANCE;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("appPreference");
      throw null;
    }
  }
}
