/*
 * Holds the suspended state of RegisterViewModel.checkForFocus between resumptions: the value
 * delivered on resume, the label field, and the view model that the call belongs to.
 */
package app.register.viewmodel;

@ck.e_2(c = "com.valnodex.ui.views.activity_auth.register.RegisterViewModel", f = "RegisterViewModel.kt", l = 76, m = "checkForFocus")
public final class CheckForFocusContinuation extends ck.c_2 {
    public Object result;
    public final RegisterViewModel outer;
    public int label;

    public CheckForFocusContinuation(RegisterViewModel outerA, ck.c_2 completion) {
        super(completion);
        this.outer = outerA;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming stores the delivered value, sets the sign bit of label, and re-enters
        // checkForFocus with this same object so the call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return RegisterViewModel.checkForFocus(this.outer, this);
    }
}
