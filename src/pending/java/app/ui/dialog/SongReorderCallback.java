package app.ui.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drag-to-reorder for the song list; swiping does nothing.
 */
public final class SongReorderCallback extends ItemTouchHelper.Callback {
   public final SongsDialog songsDialog;

   public SongReorderCallback(SongsDialog songsDialog) {
      this.songsDialog = songsDialog;
   }

   @Override
   public final boolean e() {
      // Returning false turns off the helper's own long-press drag; a drag starts only when asked
      // for.
      return false;
   }

   @Override
   public final int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // drag up and down, no swiping
      return 196608;
   }

   /**
    * Each step of a drag swaps neighbours in the adapter list and in the dialog's list. Both must
    * move together so that saving sees the on-screen order.
    */
   @Override
   public final boolean f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      int from = viewHolder.b();
      int to = target.b();
      Collections.swap(songsDialog.songsAdapter.songs, from, to);
      songsDialog.songsAdapter.a0(from, to);
      Collections.swap(songsDialog.songs, from, to);
      return true;
   }

   @Override
   public final void g(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }
}
