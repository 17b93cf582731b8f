/*
 * Drag handler for reordering songs in SongsDialog. Every move swaps the two positions in both the
 * adapter's list and the dialog's own list, keeping them in the same order. It does not start
 * drags on long press, and it ignores swipes.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class SongReorderCallback extends ItemTouchHelper.Callback {
   public final SongsDialog songsDialog;

   public SongReorderCallback(SongsDialog songsDialog) {
      this.songsDialog = songsDialog;
   }

   @Override
   public final boolean isLongPressDragEnabled() {
      // With long-press dragging off, a drag starts only when the ItemTouchHelper is told to start
      // one; SongsDialog passes that helper to SongsAdapter.
      return false;
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // drag up and down, no swiping
      return 196608;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      int from = viewHolder.getBindingAdapterPosition();
      int to = target.getBindingAdapterPosition();
      // The adapter's list and the dialog's list are separate, so both are swapped. For example,
      // moving from 0 to 1 exchanges the first two songs in each list, and notifyItemMoved
      // animates the change.
      Collections.swap(songsDialog.songsAdapter.songs, from, to);
      songsDialog.songsAdapter.notifyItemMoved(from, to);
      Collections.swap(songsDialog.songs, from, to);
      // Returning true accepts every move, so the same callback runs again for each further step
      // of the drag.
      return true;
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // Intentionally empty.
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }
}
