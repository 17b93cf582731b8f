/*
 * Switches the stored app language between "en" and "fa", then starts a fresh AuthActivity and
 * finishes the current one.
 */
package auth;

import android.content.Intent;
import android.view.View;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_auth.AuthMethodFragment;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageToggleClickListener implements View.OnClickListener {
    public final AuthMethodFragment fragment;

    public LanguageToggleClickListener(AuthMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppPreference appPreference = fragment.appPreference;
        if (appPreference != null) {
            // Any stored value other than "en" switches to "en": "en" gives "fa", while "fa" or
            // anything else gives "en".
            String targetCode = appPreference.getAppLanguage().equals("en") ? "fa" : "en";
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the new activity already reads the new code.
            appPreference.prefs.edit().putString("app_language", targetCode).apply();
            fragment.startActivity(new Intent(fragment.getContext(), AuthActivity.class));
            fragment.requireActivity().finish();
        } else {
            // An unset appPreference throws UninitializedPropertyAccessException; the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
    }
}
