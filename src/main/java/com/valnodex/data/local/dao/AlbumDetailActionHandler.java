/*
 * Implements a one-argument Kotlin function whose body is chosen by kind. Kind 0 passes the SQLite
 * connection argument, with the captured MusicVideoDao_Impl and List, to that DAO's insert lambda.
 * Any other kind handles a playlist option picked for an album, which needs first to be an
 * AlbumDetailFragment and second an AlbumDetail. The option's ordinal then selects one of three
 * actions: share a formatted link through a chooser, queue the album's songs with
 * PlayerEvent.ShareFiles, or save the album as playlist info. Captured objects of the wrong type
 * for the kind make the casts throw ClassCastException.
 */
package com.valnodex.data.local.dao;

import android.content.Context;
import android.content.Intent;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteConnection;

import app.playback.events.PlayerAction;

import app.playback.events.PlayerEvent;

import app.report.ui.VideoType;

import sheet.PlaylistBottomSheetAction;

import kotlin.Unit;

public final class AlbumDetailActionHandler implements Function1 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * Receiver: the DAO for kind 0, the fragment for every other kind.
     */
    public final Object first;
    /**
     * Payload: the list to insert for kind 0, the album for every other kind.
     */
    public final Object second;

    public AlbumDetailActionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The DAO lambda's return value is passed back unchanged instead of Unit.
                return MusicVideoDao_Impl.insertDownloadedVideosTask$lambda$13((MusicVideoDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            default:
                PlaylistBottomSheetAction.PlaylistOptionAction action = (PlaylistBottomSheetAction.PlaylistOptionAction) obj;
                Intrinsics.checkNotNullParameter(action, "action");
                // The branches follow enum declaration order, so reordering PlaylistOptionAction
                // constants changes which action runs; any ordinal other than 0, 1 or 2 does
                // nothing.
                int i = action.ordinal();
                if (i == 0) {
                    String string = ((AlbumDetailFragment) this.first).getString(com.valnodex.R.string.share_album_link_formatter);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Arguments fill the formatter in the order title, artist, share link; copyOf
                    // with length 3 only hands the same three values on as varargs.
                    String format = String.format(string, Arrays.copyOf(new Object[]{((AlbumDetail) this.second).getAlbumTitle(), ((AlbumDetail) this.second).getAlbumArtist(), ((AlbumDetail) this.second).getShareLink()}, 3));
                    Context requireContext = ((AlbumDetailFragment) this.first).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", format);
                    // requireContext throws if the fragment is detached, and createChooser shows
                    // the picker titled share_choose_title each time.
                    requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(com.valnodex.R.string.share_choose_title)));
                } else if (i == 1) {
                    ((AlbumDetailFragment) this.first).getPlayerViewModel().emitEvent(new PlayerAction.OnSetQueue(((AlbumDetail) this.second).getSongsList(), PlayerEvent.ShareFiles));
                } else if (i == 2) {
                    ((AlbumDetailFragment) this.first).getPlayerViewModel().savePlaylistInfo(((AlbumDetail) this.second).getId(), VideoType.Albums, ((AlbumDetail) this.second).getAlbumTitle(), ((AlbumDetail) this.second).getAlbumArtist(), ((AlbumDetail) this.second).getPhoto());
                }
                // The option path returns Unit whichever branch ran.
                return Unit.INSTANCE;
        }
    }
}
