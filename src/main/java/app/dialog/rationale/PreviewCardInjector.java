/*
 * Contract the Hilt component is cast to for injecting PreviewCardFragment's fields.
 */
package app.dialog.rationale;

public interface PreviewCardInjector {
    void injectPreviewCard(PreviewCardFragment fragment);
}
