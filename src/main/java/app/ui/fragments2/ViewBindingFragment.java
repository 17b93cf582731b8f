/*
 * Sleep-timer bottom sheet that passes each chosen value to the SleepTimerHandler given at
 * construction. The binding is inflated and stored in onCreateView, and onViewCreated then
 * attaches one click listener per row. That means onViewCreated depends on onCreateView having run
 * first. The off and five-minute rows send their value and dismiss directly; the 15, 30 and 60
 * rows use listeners built with this sheet.
 */
package app.ui.fragments2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainactivity.SleepTimerHandler;
import app.ui.binding.SleepTimerBottomSheetBinding;

import playlistdetail.DownloadOptionsClickListener;
import playlistdetail.EditPlaylistClickListener;
import playlistdetail.FollowButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

public final class ViewBindingFragment extends sheet.SparseBottomSheetDialogFragment {
    /**
     * Null until onCreateView. Every read checks it and throws
     * UninitializedPropertyAccessException if the view was never inflated.
     */
    public app.ui.binding.SleepTimerBottomSheetBinding binding;
    /**
     * Receives each choice as an int through invoke, before the sheet is dismissed.
     */
    public final app.mainactivity.SleepTimerHandler callback;

    public ViewBindingFragment(app.mainactivity.SleepTimerHandler callback) {
        super();
        this.callback = callback;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        SleepTimerBottomSheetBinding inflated = SleepTimerBottomSheetBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SleepTimerBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each row hands its minutes to the handler and closes the sheet; off sends 0 (its
        // CloseClickListener exists nowhere).
        binding.timerOff.setOnClickListener(v -> choose(0));
        SleepTimerBottomSheetBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ContinueClickListener sends 5 and dismisses, the same steps choose(5) takes.
        binding1.timer5.setOnClickListener(new ContinueClickListener(this));
        SleepTimerBottomSheetBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These three listeners get this sheet and an int 1; the value each one sends is decided
        // in its own class.
        binding2.timer60.setOnClickListener(new DownloadOptionsClickListener(this, 1));
        SleepTimerBottomSheetBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.timer30.setOnClickListener(new EditPlaylistClickListener(this, 1));
        SleepTimerBottomSheetBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.timer15.setOnClickListener(new FollowButtonClickListener(this, 1));
    }

    /**
     * Handler first, dismiss second, so the value is delivered while the sheet is still showing.
     */
    private void choose(int minutes) {
        callback.invoke(minutes);
        dismiss();
    }
}
