/*
 * Injection contract the generated component is cast to; InjectedFragment calls it once, on the
 * first attach.
 */
package app.purchase;

public interface FragmentInjector {
    void inject( PurchaseDialogFragment fragment);
}
