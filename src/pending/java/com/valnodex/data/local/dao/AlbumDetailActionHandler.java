package com.valnodex.data.local.dao;

import android.content.Context;
import android.content.Intent;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import java.util.Arrays;
import java.util.List;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import app.playback.events.PlayerAction;

import player.PlayerEvent;

import app.report.ui.VideoType;

import sheet.PlaylistBottomSheetAction;

import vj.d0_2;

/**
 * kind 0 inserts downloaded videos through the DAO lambda; any other kind handles a playlist
 * option action for an album detail screen.
 */
public final class AlbumDetailActionHandler implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final Object first;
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
                return MusicVideoDao_Impl.insertDownloadedVideosTask$lambda$13((MusicVideoDao_Impl) this.first, (List) this.second, (b_2) obj);
            default:
                PlaylistBottomSheetAction.PlaylistOptionAction action = (PlaylistBottomSheetAction.PlaylistOptionAction) obj;
                k_2.e(action, "action");
                // Dispatch is by ordinal, so reordering PlaylistOptionAction constants changes
                // which branch runs; ordinals other than 0, 1 and 2 do nothing.
                int i = action.ordinal();
                if (i == 0) {
                    String string = ((AlbumDetailFragment) this.first).getString(com.valnodex.R.string.share_album_link_formatter);
                    k_2.d(string, "getString(...)");
                    // The format arguments are title, artist and share link, in that order, so the
                    // formatter string must expect exactly three.
                    String format = String.format(string, Arrays.copyOf(new Object[]{((AlbumDetail) this.second).getAlbumTitle(), ((AlbumDetail) this.second).getAlbumArtist(), ((AlbumDetail) this.second).getShareLink()}, 3));
                    Context requireContext = ((AlbumDetailFragment) this.first).requireContext();
                    k_2.d(requireContext, "requireContext(...)");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", format);
                    // Wrapping the intent in a chooser shows the app picker every time instead of
                    // a remembered default.
                    requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(com.valnodex.R.string.share_choose_title)));
                } else if (i == 1) {
                    ((AlbumDetailFragment) this.first).getPlayerViewModel().emitEvent(new PlayerAction.OnSetQueue(((AlbumDetail) this.second).getSongsList(), PlayerEvent.ShareFiles));
                } else if (i == 2) {
                    ((AlbumDetailFragment) this.first).getPlayerViewModel().savePlaylistInfo(((AlbumDetail) this.second).getId(), VideoType.Albums, ((AlbumDetail) this.second).getAlbumTitle(), ((AlbumDetail) this.second).getAlbumArtist(), ((AlbumDetail) this.second).getPhoto());
                }
                return d0_2.a;
        }
    }
}
