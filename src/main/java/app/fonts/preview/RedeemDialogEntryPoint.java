package app.fonts.preview;

/**
 * Injection hook of the gift-code dialog. GeneratedRedeemDialog calls it at most once, from onAttach.
 */
public interface RedeemDialogEntryPoint {
    /**
     * Fills the injected members of the dialog it is given; they are unset before this call.
     */
    void inject(RedeemCodeDialog redeemCodeDialog);
}
