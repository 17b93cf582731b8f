package app.ui.dialog;

/**
 * Contract that BaseEditTitleDialog casts its generated component to, so it can inject an
 * EditTitleDialog.
 */
public interface EditTitleDialogInjector {
    void injectEditTitleDialog(EditTitleDialog editTitleDialog);
}
