package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.BaseDialogFragment;
import app.ui.binding.CreatePlaylistDialogBinding;

import kotlin.jvm.functions.Function1;

/**
 * The create playlist dialog (create_playlist_dialog): confirm hands the typed title to onCreate
 * and closes the dialog, cancel closes it. Written from its caller (ImportDialogAction).
 */
public final class CreatePlaylistDialog extends BaseDialogFragment {
    public final Function1<String, ?> onCreate;

    public CreatePlaylistDialog(Function1<String, ?> onCreate) {
        this.onCreate = onCreate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CreatePlaylistDialogBinding binding = CreatePlaylistDialogBinding.inflate(inflater, container, false);
        binding.cancelButton.setOnClickListener(v -> dismissSafely());
        binding.confirmButton.setOnClickListener(v -> {
            onCreate.invoke(binding.playlistTitle.getText().toString());
            dismissSafely();
        });
        return binding.rootView;
    }
}
