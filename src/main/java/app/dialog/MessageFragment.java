/*
 * Shows a message with an OK button. The binding is inflated through a lambda on the first
 * getBinding call and styled with the pro font, then filled with the title and the message. The OK
 * button goes to CallbackClickListener, which calls onConfirm if it is set and then dismissSafely.
 * The constructor fixes title to an empty string, so onViewCreated always hides the title view.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks.MessageOkAction;
import app.core.AppFonts;
import app.ui.binding.DialogFragmentJustMessageBinding;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class MessageFragment extends HiltTermsDialogBase {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    public final String title;
    public final String message;
    public final Function0<Unit> onConfirm;
    public final Object bindingLazy;

    public MessageFragment(final String message, final MessageOkAction onConfirm) {
        this.title = "";
        this.message = message;
        // MessageOkAction is stored as a Function0<Unit>, so CallbackClickListener can call it
        // without knowing its concrete type; a null value is skipped there.
        this.onConfirm = onConfirm;
        // getLayoutInflater is read inside the lambda, so inflation waits until the first
        // getBinding call instead of running in the constructor.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> DialogFragmentJustMessageBinding.inflate(getLayoutInflater())); // app.register.viewmodel.ViewBindingFactory kind 2
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MaterialCardView root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        ViewUtils.applyTypeface(root, fonts.getProFont(preferences.isFarsi()));
        root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = this.getBinding().messageDialogTitle;
        String title = this.title;
        // The text is set even when empty; the view is then hidden below.
        titleView.setText(title);
        this.getBinding().messageDialogMsg.setText(this.message);
        // Example: the title "" has length 0, so the title view is hidden and only the message
        // shows.
        if (title.length() == 0) {
            ViewUtils.hide(this.getBinding().messageDialogTitle);
        }

        this.getBinding().messageDialogOk.setOnClickListener(new CallbackClickListener(this));
    }

    /**
     * Every read shares the one Lazy, so the text, visibility and listener all reach the views
     * returned from onCreateView.
     */
    public final DialogFragmentJustMessageBinding getBinding() {
        return (DialogFragmentJustMessageBinding) ((Lazy) this.bindingLazy).getValue();
    }
}
