package sheet;

import android.view.View;

public final class ClonePlaylistClickListener implements View.OnClickListener {
    public final ObserveStatusAction cloneOwner;

    public ClonePlaylistClickListener(ObserveStatusAction cloneOwner) {
        this.cloneOwner = cloneOwner;
    }

    @Override
    public final void onClick(View v) {
        // The selection is reported first, then the sheet dismisses itself.
        cloneOwner.onOptionSelected.invoke(ObserveStatusAction.Option.ClonePlaylist);
        cloneOwner.h0();
    }
}
