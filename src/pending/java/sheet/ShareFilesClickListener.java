package sheet;

import android.view.View;

public final class ShareFilesClickListener implements View.OnClickListener {
    public final ObserveStatusAction shareOwner;

    public ShareFilesClickListener(ObserveStatusAction shareOwner) {
        this.shareOwner = shareOwner;
    }

    @Override
    public final void onClick(View v) {
        // The selection is reported first, then the sheet dismisses itself.
        shareOwner.onOptionSelected.invoke(ObserveStatusAction.Option.ShareFiles);
        shareOwner.h0();
    }
}
