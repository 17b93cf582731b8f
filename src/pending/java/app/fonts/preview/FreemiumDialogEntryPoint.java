/*
 * Entry point that GeneratedFreemiumDialog casts the result of e() to, in order to inject a
 * FreemiumDialog.
 */
package app.fonts.preview;

public interface FreemiumDialogEntryPoint {
    void inject(FreemiumDialog freemiumDialog);
}
