/*
 * Handles a tap on an album's artist: it builds artist arguments from the album, tags them with an
 * analytics event naming this album's id, and navigates from the album detail destination to the
 * artist detail destination.
 */
package app.albumdetail;

import android.os.Bundle;
import android.view.View;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import app.data.mapper.ArtistMapper;

import com.valnodex.R;
import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import extensions.NavigationExtensions;

import androidx.navigation.fragment.NavHostFragment;

public final class AlbumArtistClickListener implements View.OnClickListener {
    public final AlbumDetail album;
    public final AlbumDetailFragment fragment;

    public AlbumArtistClickListener(AlbumDetail album, AlbumDetailFragment fragment) {
        this.album = album;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlbumDetailFragment f = fragment;
        // The bundle carries the album's artist id, artist name and the album photo; the event is
        // added to this same bundle, which is then passed to navigation.
        Bundle bundle = ArtistMapper.createArtistArgs(album.getAlbumArtistId(), album.getAlbumArtist(), album.getPhoto());
        AnalyticsEvent event = new AnalyticsEvent("album", f.getArgs().albumId);
        AnalyticsLogger.putEvent(bundle, event);
        NavigationExtensions.navigate(NavHostFragment.findNavController(f), R.id.albumDetailFragment, R.id.artistDetailFragment, bundle);
    }
}
