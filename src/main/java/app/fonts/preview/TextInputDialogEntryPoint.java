/*
 * Entry point that GeneratedTextInputDialog.onAttach casts its component to, in order to inject a
 * TextInputDialog.
 */
package app.fonts.preview;

public interface TextInputDialogEntryPoint {
    void inject(TextInputDialog textInputDialog);
}
