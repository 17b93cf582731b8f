/*
 * Click listener whose field which picks one of two behaviours, with target and argument cast to
 * the types that behaviour needs. Value 0 opens the album sort sheet for a UserAlbumsFragment,
 * seeded with the view model's current sort type and order. Every other value forwards a
 * MusicVideoEntity to a library video view holder's listener. If target or argument has the wrong
 * type, a ClassCastException is thrown at click time, not at construction.
 */
package app.albums;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.belvozo.LibraryMusicVideoAdapter;

import sort.SortBottomSheetFragment;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int i, Object target, Object argument) {
        this.which = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            // The sheet receives a SortChangedListener, so the chosen type and order flow back
            // into this fragment's view model. It is shown on the child fragment manager, which
            // ties it to this fragment.
            case 0: {
                UserAlbumsFragment fragment = (UserAlbumsFragment) this.target;
                Typeface typeface = (Typeface) this.argument;
                SortBottomSheetFragment.SortType sortType = fragment.getViewModel().getSortType();
                SortBottomSheetFragment.SortOrder sortOrder = fragment.getViewModel().getSortOrder();
                SparseBottomSheetDialogFragment sheet = new SortBottomSheetFragment(sortType, sortOrder, typeface, new SortChangedListener(fragment));
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                sheet.show(childFragmentManager);
                return;
            }
            default: {
                LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder = (LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder) this.target;
                MusicVideoEntity video = (MusicVideoEntity) this.argument;
                holder.listener.onVideoUpdated(video);
                return;
            }
        }
    }
}
