/*
 * Implements a one-argument Kotlin function whose body is chosen by kind. Kind 0 passes the SQLite
 * connection, with the captured ArtworkDao_Impl and List, to that DAO's insert lambda. Any other
 * kind treats first as an ArtistDetailFragment and second as an ArtistDetail, and acts on a chosen
 * playlist option. Ordinal 0 shares the artist's name and link through a chooser, and ordinal 2
 * saves the artist as playlist info.
 */
package com.valnodex.data.local.dao;

import android.content.Context;
import android.content.Intent;

import com.valnodex.data.local.models.artist.ArtistDetail;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import androidx.sqlite.SQLiteConnection;

import app.report.ui.VideoType;

import sheet.PlaylistBottomSheetAction;

import kotlin.Unit;

public final class ArtistShareActionHandler implements Function1 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ArtistShareActionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns the DAO lambda's result as is.
                return ArtworkDao_Impl.insertArtworkTask$lambda$16((ArtworkDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            default:
                PlaylistBottomSheetAction.PlaylistOptionAction action = (PlaylistBottomSheetAction.PlaylistOptionAction) obj;
                Intrinsics.checkNotNullParameter(action, "action");
                // No branch exists for ordinal 1, so that option, and any ordinal above 2, does
                // nothing for artists and still returns Unit.
                int i = action.ordinal();
                if (i == 0) {
                    String string = ((ArtistDetailFragment) this.first).getString(com.valnodex.R.string.share_artist_link_formatter);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Two placeholders are filled, name then share link, so the artist formatter
                    // must expect exactly that order.
                    String format = String.format(string, Arrays.copyOf(new Object[]{((ArtistDetail) this.second).getName(), ((ArtistDetail) this.second).getShareLink()}, 2));
                    Context requireContext = ((ArtistDetailFragment) this.first).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", format);
                    requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(com.valnodex.R.string.share_choose_title)));
                } else if (i == 2) {
                    ((ArtistDetailFragment) this.first).mainViewModelLazy.getValue().savePlaylistInfo(((ArtistDetail) this.second).getArtistId(), VideoType.Artists, ((ArtistDetail) this.second).getName(), ((ArtistDetail) this.second).getSubtitle(), ((ArtistDetail) this.second).getPhoto());
                }
                return Unit.INSTANCE;
        }
    }
}
