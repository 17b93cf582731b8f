/*
 * Dialog fragment whose onCreateView inflates BottomSheetDownloadMoreBinding and keeps it in
 * binding. It then applies to the root the pro font chosen by the Farsi setting. onViewCreated
 * wires the neverMind button to dismiss, and the cancelAll button to run the DownloadsInitTask and
 * then dismiss. Fonts and preferences arrive by injection during onAttach, so the view must not be
 * created before attach.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.download.viewmodel.DownloadsInitTask;
import app.ui.binding.BottomSheetDownloadMoreBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class LibraryTabFragment extends InjectableTabFragment {
    public BottomSheetDownloadMoreBinding binding;
    public AppFonts fonts;
    public AppPreference preferences;
    public final DownloadsInitTask viewModel;

    /**
     * Set once here; SongsClickListener kind 0 reads it directly when cancelAll is clicked.
     */
    public LibraryTabFragment(DownloadsInitTask downloadsInitTask) {
        this.viewModel = downloadsInitTask;
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BottomSheetDownloadMoreBinding inflate = BottomSheetDownloadMoreBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.fonts;
        // fonts and preferences are filled only by injection in onAttach. If injection has not
        // run, this throws UninitializedPropertyAccessException, and the throw null after it is
        // never reached.
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference appPreference = this.preferences;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // isFarsi selects which pro font getProFont returns before it is applied to the root.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreference.isFarsi()));
        BottomSheetDownloadMoreBinding bottomSheetDownloadMoreBinding = this.binding;
        if (bottomSheetDownloadMoreBinding != null) {
            ConstraintLayout root2 = bottomSheetDownloadMoreBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            return root2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override 
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BottomSheetDownloadMoreBinding bottomSheetDownloadMoreBinding = this.binding;
        if (bottomSheetDownloadMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both listeners use kind 0, which for LibraryClickListener dismisses this sheet and for
        // SongsClickListener invokes viewModel before dismissing.
        bottomSheetDownloadMoreBinding.neverMind.setOnClickListener(new LibraryClickListener(this, 0));
        BottomSheetDownloadMoreBinding bottomSheetDownloadMoreBinding2 = this.binding;
        if (bottomSheetDownloadMoreBinding2 != null) {
            bottomSheetDownloadMoreBinding2.cancelAll.setOnClickListener(new SongsClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
