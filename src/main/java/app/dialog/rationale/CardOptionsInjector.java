/*
 * Contract the Hilt component is cast to so CardOptionsFragment can be injected.
 */
package app.dialog.rationale;

public interface CardOptionsInjector {
    void injectCardOptions(CardOptionsFragment fragment);
}
