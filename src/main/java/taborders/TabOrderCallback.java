package taborders;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.TabOrdersAdapter;
import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;

import java.util.Collections;

/**
 * Drag (up or down, no swipe) of a library tab row: the row's tab moves to the place it is dropped
 * in the adapter's list, the list onPause saves.
 */
public final class TabOrderCallback extends ItemTouchHelper.SimpleCallback {
    public final LibraryTabOrdersFragment fragment;

    public TabOrderCallback(LibraryTabOrdersFragment fragment) {
        // Drag up and down only. The swipe flags are 0, so no swipe is ever reported to onSwiped.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.fragment = fragment;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        TabOrdersAdapter adapter = this.fragment.adapter;
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < to) {
            // Adjacent swaps move one tab and shift those in between: moving from 1 to 3 turns [a,
            // b, c, d] into [a, c, d, b].
            for (int i = from; i < to; i++) Collections.swap(adapter.tabs, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(adapter.tabs, i, i - 1);
        }
        // Notifies the same from and to that the list was changed by, keeping the adapter in step
        // with adapter.tabs.
        adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
