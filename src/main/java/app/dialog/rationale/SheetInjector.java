/*
 * Contract the Hilt component is cast to when SheetHiltBase injects FetchManager.
 */
package app.dialog.rationale;

public interface SheetInjector {
    void injectSheet(FetchManager sheet);
}
