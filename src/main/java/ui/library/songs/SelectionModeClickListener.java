/*
 * Enters multi-select mode: it shows the select-all and done buttons, hides the button that opened
 * the mode, and switches the song adapter into selection mode. ShowSongDialogClickListener sets
 * these three buttons back.
 */
package ui.library.songs;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.FragmentLibrarySongsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.songlist.BaseSongAdapter;
import views.ViewUtils;

public final class SelectionModeClickListener implements View.OnClickListener {
    public final LibrarySongsFragment fragment;

    public SelectionModeClickListener(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentLibrarySongsBinding binding = this.fragment.getBinding();

        MaterialButton selectAllButton = binding.selectAll;
        Intrinsics.checkNotNullExpressionValue(selectAllButton, "selectAll");
        ViewUtils.show(selectAllButton);

        MaterialButton selectDoneButton = binding.selectDone;
        Intrinsics.checkNotNullExpressionValue(selectDoneButton, "selectDone");
        ViewUtils.show(selectDoneButton);

        MaterialButton selectionModeButton = binding.selectionMode;
        Intrinsics.checkNotNullExpressionValue(selectionModeButton, "selectionMode");
        ViewUtils.hide(selectionModeButton);

        // songAdapter must be set before this click arrives. If it is null, the call throws an
        // uninitialized-property exception instead of doing nothing.
        BaseSongAdapter adapter = this.fragment.songAdapter;
        if (adapter != null) {
            adapter.setSelectionMode(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        }
    }
}
