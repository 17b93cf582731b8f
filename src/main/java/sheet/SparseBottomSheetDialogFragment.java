/*
 * Bottom sheet base that applies its own theme, opens fully expanded without a collapsed stop, and
 * can be dragged away. When dismissed it removes any child fragment tagged with its own tag. It
 * also dismisses itself whenever it pauses, so it never stays open across a pause. show(manager)
 * tags each instance with the current time in milliseconds.
 */
package sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

public class SparseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final int getTheme() {
        return R.style.Sparse_BottomSheetDialog_Theme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior behavior = dialog.getBehavior();
        // Expanded together with skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the peek height; this needs hideable set to true.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(true);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Looks for a child fragment that has this sheet's own tag; if there is none, nothing is
        // removed.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(getTag());
        if (fragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // where commit would throw IllegalStateException.
            transaction.commitAllowingStateLoss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onPause() {
        // Dismissing here means the sheet does not survive the app going to the background or a
        // configuration change.
        dismiss();
        super.onPause();
    }

    public final void show(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // The tag is the current time in milliseconds, so two shows in the same millisecond get
        // the same tag.
        show(manager, String.valueOf(System.currentTimeMillis()));
    }
}
