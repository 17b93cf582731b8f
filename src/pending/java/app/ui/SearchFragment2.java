/*
 * Shows a dialog for changing a name. The edit field is prefilled with the constructor's text,
 * fonts follow the app's language setting, and the cancel and change-name buttons get click
 * listeners. appFonts and appPreferences must be assigned before onCreateView runs, because each
 * is read there and a missing value ends in a thrown exception. onCreateView stores the binding
 * that onViewCreated later reads, so the two must run in that order.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import ui.library.LibraryActionClickListener;
import app.ui.fragments.SongClickListener;
import app.ui.binding.DialogFragmentChangeNameBinding;
import app.util.ViewUtils;

import lk.k_2;

public final class SearchFragment2 extends SearchFragmentBase {
    /**
     * The initial name shown in the edit field. It must be non-null, since onViewCreated reads its
     * length.
     */
    public final String text;
    public final app.profile.support.ProfileSelectionHandler listener;
    /**
     * Set in onCreateView and read again in onViewCreated; it stays null until the view exists.
     */
    public DialogFragmentChangeNameBinding binding;
    public AppFonts appFonts;
    public AppPreference appPreferences;

    public SearchFragment2(String text, app.profile.support.ProfileSelectionHandler listener) {
        super();
        this.text = text;
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.e(inflater, "inflater");
        DialogFragmentChangeNameBinding binding = DialogFragmentChangeNameBinding.inflate(inflater, container, false);
        k_2.d(binding, "inflate(...)");
        // The binding is stored in the field before any preference or font check, so every later
        // step, and onViewCreated, reads the same binding.
        this.binding = binding;
        AppPreference preferences = appPreferences;
        boolean isFarsi;
        // If appPreferences was never set, this branch reaches throw null, which in Java throws a
        // NullPointerException. Every null check below ends the same way, so onCreateView either
        // returns the root or throws.
        if (preferences == null) {
            k_2.j("appPreferences");
            throw null;
        }else{
            // isFarsi is read once and reused for all three font lookups, so the root and both
            // headings take fonts for the same language.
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
                    // The pro font goes on the whole card first. The bold typefaces set afterwards
                    // on title and changeName are applied later to those two views, so those two
                    // views end up bold.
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
                                textView = binding.changeName;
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
                                        // Returns the same card root that was styled above, which
                                        // becomes this fragment's view.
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
        // Calls the superclass before touching the binding, which the listeners below depend on.
        super.onViewCreated(view, savedInstanceState);
        DialogFragmentChangeNameBinding currentBinding = binding;
        if (currentBinding == null) {
            k_2.j("binding");
            throw null;
        }else{
            // If onCreateView has not stored a binding, this path throws as described above.
            currentBinding.newName.setText(text);
            currentBinding = binding;
            if (currentBinding == null) {
                k_2.j("binding");
                throw null;
            }else{
                EditText newName = currentBinding.newName;
                int length = text.length();
                // Places the cursor after the last character of the prefilled text. For example,
                // "Home" gives selection 4, so typing appends to the existing name rather than
                // inserting at the start.
                newName.setSelection(length);
                currentBinding = binding;
                if (currentBinding == null) {
                    k_2.j("binding");
                    throw null;
                }else{
                    // Listeners are attached only once the binding exists. Both receive this
                    // fragment and the int argument 2.
                    currentBinding.cancel.setOnClickListener(new SongClickListener(this, 2));
                    currentBinding = binding;
                    if (currentBinding == null) {
                        k_2.j("binding");
                        throw null;
                    }else{
                        currentBinding.changeName.setOnClickListener(new LibraryActionClickListener(this, 2));
                    }
                }
            }
        }
    }
}
