/*
 * One click listener class serves two uses, chosen by kind. Kind 0 treats target as a
 * NoInternetConnectionLayout and action as a Function0: it hides the layout, then runs the action.
 * Any other kind treats target as a RecyclerView.ViewHolder and action as a RetryState: binding
 * position 0 calls onNewPlaylistClick, and any other position calls onLikedSongsClick. If the
 * objects passed in do not match the kind, the casts throw ClassCastException on click.
 */
package app.obsalin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.ui.components.NoInternetConnectionLayout;

import app.playlist.ui.RetryState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object action;

    public MultiClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.action = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.action;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                NoInternetConnectionLayout noInternetConnectionLayout = (NoInternetConnectionLayout) obj2;
                Function0 function0 = (Function0) obj;
                int i2 = NoInternetConnectionLayout.DEFAULT_VALUE;
                // The layout is hidden before the action runs, so anything the action shows
                // appears without the offline layout over it.
                noInternetConnectionLayout.setVisibility(View.GONE);
                function0.invoke();
                return;
            default:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
                RetryState adapter = (RetryState) obj;
                // The position is read at click time, so moved rows route correctly. NO_POSITION
                // (-1) is not 0, so it falls through to onLikedSongsClick.
                if (holder.getBindingAdapterPosition() == 0) {
                    adapter.onNewPlaylistClick.invoke();
                    return;
                } else {
                    adapter.onLikedSongsClick.invoke();
                    return;
                }
        }
    }
}
