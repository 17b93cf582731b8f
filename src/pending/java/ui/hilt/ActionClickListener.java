/*
 * Click handler with three modes. Mode 0 reports DeleteLyricFromCache to a SongActionDelegate and
 * closes its sheet. Mode 1 checks a WelcomeFragment's change-password form: with a non-empty old
 * password and matching new and confirm values, it passes old and new to the fragment's callback
 * and hides its dialog; otherwise it shows a short toast. Other modes use a MyCollectionFragment
 * with the settings action id and an empty Bundle.
 */
package ui.hilt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;

import app.ui.WelcomeFragment;
import app.ui.binding.ChangePasswordBinding;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import l5.h0_2;

import s5.e0_2;

import util.FileNameUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.DeleteLyricFromCache);
                songActionDelegate.dismissSheet();
                return;
            }
            case 1: {
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.fragment;
                // binding is checked on every read, and a null binding throws
                // UninitializedPropertyAccessException before any field is read.
                ChangePasswordBinding binding = welcomeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String h = FileNameUtils.textOf(binding.oldPasswordInput);
                ChangePasswordBinding binding2 = welcomeFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String h2 = FileNameUtils.textOf(binding2.newPasswordInput);
                ChangePasswordBinding binding3 = welcomeFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String h3 = FileNameUtils.textOf(binding3.confirmNewPasswordInput);
                // The old password is checked first. For example, old "x", new "y", confirm "y"
                // passes. An empty old password shows enter_old_password whatever the other fields
                // hold.
                if (h.length() > 0) {
                    // areEqual is null-safe equality, so new and confirm must match exactly, case
                    // included.
                    if (Intrinsics.areEqual(h2, h3)) {
                        welcomeFragment.callback.invoke(h, h2);
                        // Hiding is skipped when that dialog field is null.
                        Dialog dialog = welcomeFragment.v;
                        if (dialog != null) {
                            dialog.hide();
                        }
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(welcomeFragment.getContext(), welcomeFragment.getString(R.string.password_not_equal), 0).show();
                    }
                } else {
                    Toast.makeText(welcomeFragment.getContext(), welcomeFragment.getString(R.string.enter_old_password), 0).show();
                }
                return;
            }
            default: {
                e0_2 a = h0_2.a((MyCollectionFragment) this.fragment);
                // The empty Bundle means no arguments travel with the settings action.
                Bundle a2 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                a.getClass();
                a.b(R.id.action_myCollection_to_settingFragment, a2);
                return;
            }
        }
    }
}
