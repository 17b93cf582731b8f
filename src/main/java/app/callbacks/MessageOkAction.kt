package app.callbacks

/** What a message dialog (app.dialog.MessageFragment) runs when its OK button is pressed. */
interface MessageOkAction : () -> Unit
