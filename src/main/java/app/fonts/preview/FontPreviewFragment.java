/*
 * Builds a dialog view from DialogRewardLayoutBinding, sets its fonts, then fills in its title and
 * wires its buttons. onCreateView inflates the binding into the binding field and reads the
 * isFarsi flag from appPreferences. That flag is passed to both AppFonts getters: the pro font
 * goes on the whole view tree and the bold font on the heading. onViewCreated then reads the same
 * binding to set the title text and to attach a listener, each built around this fragment, to the
 * close, primary and secondary buttons. appPreferences and appFonts must be assigned before
 * onCreateView runs.
 */
package app.fonts.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppFonts;
import app.ui.binding.DialogRewardLayoutBinding;
import views.ViewUtils;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;

public final class FontPreviewFragment extends GeneratedShareDialog {
    /**
     * Set in onCreateView; each later read throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public DialogRewardLayoutBinding binding;
    public AppFonts appFonts;
    public AppPreference appPreferences;
    /**
     * Text put into titleText by onViewCreated; fixed at construction.
     */
    public final String title;

    public FontPreviewFragment(String title) {
        this.title = title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container (false), because the fragment returns the root
        // for its host to add.
        DialogRewardLayoutBinding inflated = DialogRewardLayoutBinding.inflate(inflater, container, false);
        binding = inflated;
        AppPreference preference = appPreferences;
        // A null appPreferences throws UninitializedPropertyAccessException here, before any font
        // work is done.
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        boolean alternateFont = preference.isFarsi();
        DialogRewardLayoutBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = currentBinding.getRoot();
        ViewGroup rootGroup;
        // If the root is not a ViewGroup, the tree-wide typeface step is skipped, but the heading
        // still gets the bold face below.
        if (root instanceof ViewGroup) {
            rootGroup = (ViewGroup) root;
        } else {
            rootGroup = null;
        }
        if (rootGroup != null) {
            AppFonts fonts = appFonts;
            if (fonts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                throw null;
            }
            // Applies the body typeface to every view in the layout
            ViewUtils.applyTypeface(rootGroup, fonts.getProFont(alternateFont));
        }
        DialogRewardLayoutBinding headingBinding = binding;
        if (headingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView headingText = headingBinding.headingText;
        AppFonts fonts = appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        // Runs after the tree-wide call, so whatever face that call gave the heading is replaced
        // by the bold one.
        headingText.setTypeface(fonts.getBoldFont(alternateFont));
        DialogRewardLayoutBinding resultBinding = binding;
        if (resultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return resultBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogRewardLayoutBinding titleBinding = binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // binding is already set here because onCreateView runs before onViewCreated.
        titleBinding.titleText.setText(title);
        DialogRewardLayoutBinding closeBinding = binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        closeBinding.closeButton.setOnClickListener(new ShareDismissListener(this));
        DialogRewardLayoutBinding primaryBinding = binding;
        if (primaryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        primaryBinding.primaryButton.setOnClickListener(new ShareInviteListener(this));
        DialogRewardLayoutBinding secondaryBinding = binding;
        if (secondaryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        secondaryBinding.secondaryButton.setOnClickListener(new ShareAppLinkListener(this));
    }
}
