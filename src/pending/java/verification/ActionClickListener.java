package verification;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.CreatePlaylistDialogBinding;

import result.dispatch.a1_2;

import app.ui.dialog.SimpleConfirmDialog;

import util.FileNameUtils;

/**
 * Shared click handler: type 0 calls c() through the activity, and other types confirm the
 * playlist dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public ActionClickListener(Fragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                AccountVerificationFragment fragment = (AccountVerificationFragment)this.owner;
                d.v_2 activity = fragment.getActivity();
                // If either the activity or the dispatcher is absent, the click does nothing.
                if (activity != null) {
                    a1_2 dispatcher = activity.b();
                    if (dispatcher != null) {
                        dispatcher.c();
                    }
                }

                return;
            }
            default: {
                SimpleConfirmDialog dialog = (SimpleConfirmDialog)this.owner;
                CreatePlaylistDialogBinding dialogBinding = dialog.binding;
                // Reaching this with no binding is an error, and the helper call below reports it
                // by throwing.
                if (dialogBinding == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                String name = FileNameUtils.getText(dialogBinding.playlistTitle);
                // An empty title leaves the dialog open with no callback; otherwise onConfirm gets
                // the title and then the dialog is dismissed.
                if (name.length() > 0) {
                    dialog.onConfirm.invoke(name);
                    dialog.i0(false, false);
                }

            }
        }
    }
}
