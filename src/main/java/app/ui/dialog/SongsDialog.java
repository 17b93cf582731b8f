/*
 * Full-screen dialog that lists songs for editing. Songs can be dragged into a new order through
 * SongReorderCallback, and each row's remove action goes through removeSong. The dialog keeps its
 * own copy of the songs, and that copy is copied again into SongsAdapter, so the reorder callback
 * and removeSong must keep the two lists in step. Cancel dismisses the dialog, and saving is
 * handled by SwitchClickListener, which receives this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import app.ui.binding.EditSongsDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.library.songs.SwitchClickListener;


import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import app.playlist.ui.SongsAdapter;

import kotlin.Unit;

public final class SongsDialog extends BaseSongsDialog {
   /**
    * The dialog's working copy. Reordering and removal change this list and never the list passed
    * to the constructor.
    */
   public final ArrayList<Song> songs;
   public final boolean selectable;
   public final Function1<List<Song>, Unit> onSongsChanged;
   public EditSongsDialogBinding binding;
   public SongsAdapter songsAdapter;
   public final SongReorderCallback reorderCallback;
   public AppFonts appFonts;
   public AppPreference appPreferences;

   public SongsDialog(ArrayList mSongsList, boolean selectable, Function1 onSongsChanged) {
      super();
      Intrinsics.checkNotNullParameter(mSongsList, "mSongsList");
      // Copying the caller's elements into a new list means the caller's list keeps its original
      // order and size.
      this.songs = new ArrayList<>();
      this.selectable = selectable;
      this.onSongsChanged = onSongsChanged;
      this.songs.addAll(mSongsList);
      // Created once in the constructor and reused by every ItemTouchHelper built in
      // onViewCreated.
      reorderCallback = new SongReorderCallback(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Dialog dialog = getDialog();
      // Each window step runs only when the dialog and its window exist, so calling this with no
      // dialog simply skips the styling.
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
               decorView.setBackground(null);
            }
         }
      }

      dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // The window is given its layout size here, after the background has been cleared.
            window.setLayout(-1, -1);
         }
      }

      EditSongsDialogBinding inflated = EditSongsDialogBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      binding = inflated;
      MaterialCardView root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The font follows the Farsi preference; appFonts and appPreferences must already be
      // injected.
      ViewUtils.applyTypeface(root, appFonts.getProFont(appPreferences.isFarsi()));
      root = binding.getRoot();
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      TextView songCount = binding.songCount;
      String format = getString(R.string.x_song);
      Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
      // The count string is formatted with the list size, e.g. 3 songs fills the format's
      // placeholder with 3.
      songCount.setText(String.format(format, Arrays.copyOf(new Object[]{songs.size()}, 1)));
      ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(this.reorderCallback);
      // The adapter receives the touch helper so its rows can start drags, the selectable flag,
      // and removeSong as its delete callback.
      SongsAdapter createdAdapter = new SongsAdapter(mItemTouchHelper, selectable, this::removeSong); // SongsActionListener's row 1
      songsAdapter = createdAdapter;
      ArrayList<Song> adapterSongs = createdAdapter.songs;
      // The adapter's list is replaced with the dialog's current songs, so a recreated view starts
      // from the latest edits.
      adapterSongs.clear();
      adapterSongs.addAll(songs);
      createdAdapter.notifyDataSetChanged();
      RecyclerView songsRecyclerView = binding.songsRecyclerView;
      // Throws IllegalStateException when the fragment is not attached, before any further setup.
      requireContext();
      songsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
      SongsAdapter adapter = songsAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         throw null;
      } else {
         songsRecyclerView.setAdapter(adapter);
         // The helper is attached after the adapter is set, so drags act on the populated list.
         mItemTouchHelper.attachToRecyclerView(songsRecyclerView);
         binding.cancel.setOnClickListener(new SongsDismissClickListener(this));
         binding.saveChanges.setOnClickListener(new SwitchClickListener(this, 1));
      }
   }


   /**
    * The row's delete button (SongsActionListener's row 1; that merged listener exists nowhere):
    * takes the song out of the dialog's list (the adapter then takes it out of its own) and updates
    * the count.
    */
   public final Unit removeSong(Integer position) {
      // Unboxing to int selects remove(int index) instead of remove(Object). For example, position
      // 2 removes the third song.
      songs.remove((int) position);
      // The count text is rebuilt from the new size, so removing one of 5 songs shows 4.
      binding.songCount.setText(String.format(getString(R.string.x_song), songs.size()));
      return Unit.INSTANCE;
   }

   /**
    * Closes the dialog (the name SwitchClickListener's save row calls the dismissal by; the flags
    * are the dialog fragment's own: state loss not allowed, not called from onDismiss).
    */
   public final void refreshSongs(boolean allowStateLoss, boolean fromOnDismiss) {
      // Both flags are ignored; the dialog is dismissed the same way every time.
      dismiss();
   }
}
