/*
 * Shows a change-password dialog card. onCreateView inflates the layout and applies fonts chosen
 * by the app's language setting, then onViewCreated wires the cancel and change-password buttons.
 * appFonts and appPreferences must be set before onCreateView, since a missing value ends in a
 * thrown exception there. The binding stored by onCreateView is what onViewCreated reads, so the
 * view must be created first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import ui.hilt.ActionClickListener;
import app.core.AppFonts;
import app.profile.support.PasswordChangeAction;
import app.ui.fragments.SongsClickListener;
import app.ui.binding.ChangePasswordBinding;
import app.util.ViewUtils;

import lk.k_2;

public final class WelcomeFragment extends WelcomeFragmentBase {
    public final PasswordChangeAction callback;
    /**
     * Null until onCreateView stores the inflated layout, and read again by onViewCreated.
     */
    public ChangePasswordBinding binding;
    public AppFonts appFonts;
    public AppPreference appPreferences;

    public WelcomeFragment(PasswordChangeAction callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.e(inflater, "inflater");
        ChangePasswordBinding binding = ChangePasswordBinding.inflate(inflater, container, false);
        k_2.d(binding, "inflate(...)");
        // The binding is stored before the preference and font checks, so every later step, and
        // onViewCreated, reads it through the field.
        this.binding = binding;
        AppPreference preferences = appPreferences;
        boolean isFarsi;
        // A missing appPreferences leads to throw null, which in Java throws a
        // NullPointerException. Each null check below ends the same way, so the method either
        // returns the root or throws.
        if (preferences == null) {
            k_2.j("appPreferences");
            throw null;
        }else{
            // The language flag is read once and used for all three font lookups, keeping the card
            // and both headings consistent.
            isFarsi = preferences.isFarsi();
            binding = this.binding;
            if (binding == null) {
                k_2.j("binding");
                throw null;
            }else{
                MaterialCardView root = binding.getRoot();
                k_2.d(root, "getRoot(...)");
                AppFonts fonts = appFonts;
                if (fonts == null) {
                    k_2.j("appFonts");
                    throw null;
                }else{
                    // The pro font is applied across the whole card first. The title and
                    // changePassword views are then given the bold typeface, which is applied last
                    // to those two views.
                    ViewUtils.applyFont(root, fonts.getProFont(isFarsi));
                    binding = this.binding;
                    if (binding == null) {
                        k_2.j("binding");
                        throw null;
                    }else{
                        TextView textView = binding.title;
                        fonts = appFonts;
                        if (fonts == null) {
                            k_2.j("appFonts");
                            throw null;
                        }else{
                            textView.setTypeface(fonts.getBoldFont(isFarsi));
                            binding = this.binding;
                            if (binding == null) {
                                k_2.j("binding");
                                throw null;
                            }else{
                                textView = binding.changePassword;
                                fonts = appFonts;
                                if (fonts == null) {
                                    k_2.j("appFonts");
                                    throw null;
                                }else{
                                    textView.setTypeface(fonts.getBoldFont(isFarsi));
                                    binding = this.binding;
                                    if (binding == null) {
                                        k_2.j("binding");
                                        throw null;
                                    }else{
                                        // Returns the styled card root as this fragment's view.
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        // Calls the superclass first, then reads the binding that onCreateView stored.
        super.onViewCreated(view, savedInstanceState);
        ChangePasswordBinding currentBinding = binding;
        if (currentBinding == null) {
            k_2.j("binding");
            throw null;
        }else{
            // Cancel gets a SongsClickListener and change-password an ActionClickListener. Both
            // are built from this fragment and an int argument, passed as given.
            currentBinding.cancel.setOnClickListener(new SongsClickListener(this, 2));
            currentBinding = binding;
            if (currentBinding == null) {
                k_2.j("binding");
                throw null;
            }else{
                currentBinding.changePassword.setOnClickListener(new ActionClickListener(this, 1));
            }
        }
    }
}
