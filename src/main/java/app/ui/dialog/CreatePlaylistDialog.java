package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.BaseDialogFragment;
import app.ui.binding.CreatePlaylistDialogBinding;
import app.util.FileNameUtils;

import kotlin.jvm.functions.Function1;

/**
 * The create playlist dialog (create_playlist_dialog): confirm hands a typed title to onCreate
 * and closes the dialog, cancel closes it. Written from its caller (ImportDialogAction).
 */
public final class CreatePlaylistDialog extends BaseDialogFragment {
    /**
     * Receives the typed title on confirm, before the dialog closes.
     */
    public final Function1<String, ?> onCreate;

    public CreatePlaylistDialog(Function1<String, ?> onCreate) {
        this.onCreate = onCreate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CreatePlaylistDialogBinding binding = CreatePlaylistDialogBinding.inflate(inflater, container, false);
        // Cancel closes without calling onCreate.
        binding.cancelButton.setOnClickListener(v -> dismissSafely());
        // An empty title leaves the dialog open, as SimpleConfirmDialog's confirm does.
        binding.confirmButton.setOnClickListener(v -> {
            String title = FileNameUtils.textOf(binding.playlistTitle);
            if (title.length() > 0) {
                // onCreate runs before dismissSafely, so if it throws the dialog stays open.
                onCreate.invoke(title);
                dismissSafely();
            }
        });
        return binding.rootView;
    }
}
