/*
 * Handles a bottom-sheet option for one playlist by sharing its link as plain text through the
 * system chooser. Only ordinal 0 of PlaylistOptionAction does anything; any other option returns
 * Unit with no effect. The share text is built the same way as in the share branch of
 * PlaylistActionHandler.
 */
package playlistdetail;

import android.content.Context;
import android.content.Intent;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sheet.PlaylistBottomSheetAction;

public final class PlaylistShareAction implements Function1 {

    public final MyPlayListDetailFragment fragment;
    public final PlaylistDetail playlist;


    public PlaylistShareAction(MyPlayListDetailFragment fragment, PlaylistDetail playlistDetail) {
        this.fragment = fragment;
        this.playlist = playlistDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaylistBottomSheetAction.PlaylistOptionAction action = (PlaylistBottomSheetAction.PlaylistOptionAction) obj;
        Intrinsics.checkNotNullParameter(action, "action");
        // Dispatch is by ordinal, so the first declared option is the share action.
        switch (action.ordinal()) {
            case 0:
                MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
                String string = myPlayListDetailFragment.getString(R.string.share_playlist_link_formatter);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                PlaylistDetail playlistDetail = playlist;
                // Two arguments fill the formatter in order: playlist title first, share link
                // second.
                String format = String.format(string, Arrays.copyOf(new Object[]{playlistDetail.getTitle(), playlistDetail.getShareLink()}, 2));
                Context requireContext = myPlayListDetailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", format);
                // createChooser shows the app picker titled by share_choose_title; requireContext
                // throws IllegalStateException if the fragment is no longer attached.
                requireContext.startActivity(Intent.createChooser(intent, requireContext.getString(R.string.share_choose_title)));
                break;
        }
        return Unit.INSTANCE;
    }
}
