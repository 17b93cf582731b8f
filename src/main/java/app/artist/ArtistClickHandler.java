package app.artist;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;

/* Function1: Kotlin function reference */
public final class ArtistClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Artist artist = (Artist) obj;
        Intrinsics.checkNotNullParameter(artist, "p0");
        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.receiver;
        artistDetailFragment.getClass();
        Bundle bundle = new Bundle();
        // These four keys must all be present for ArtistDetailFragmentArgs.fromBundle, and it also
        // rejects a null id, name or photo.
        bundle.putString("artistId", artist.getArtistId());
        bundle.putString("name", artist.getName());
        bundle.putString("photo", artist.getPhoto());
        bundle.putBoolean("fromLibrary", false);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DEFAULT;
        AnalyticsLogger.putEvent(bundle, new AnalyticsEvent("artist", artistDetailFragment.getArgs().artistId));
        NavController findNavController = NavHostFragment.findNavController(artistDetailFragment);
        int fromId = com.valnodex.R.id.artistDetailFragment;
        // The artist-detail id is passed as both source and target, and the new bundle carries the
        // clicked artist.
        NavigationExtensions.navigate(findNavController, fromId, fromId, bundle);
        return Unit.INSTANCE;
    }

    public ArtistClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
