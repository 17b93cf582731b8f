/*
 * Bottom sheet that offers playlist download options and reports the user's pick through the
 * onDownloadStateChanged callback. onCreateView inflates the layout and applies a font chosen from
 * the injected AppFonts and AppPreference, which the Hilt base class must have set during
 * onAttach. onViewCreated then wires the rows to the shared click listeners with kind 0, so each
 * listener invokes the callback with its option and dismisses the sheet. showsDownloadToggle
 * decides which of the two auto-download rows stays visible.
 */
package app.ui.fragments3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import com.valnodex.utils.AppPreference;
import app.ui.binding.PlaylistDownloadOptionsBinding;
import app.core.AppFonts;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class PlaylistDownloadStateFragment extends PlaylistHiltFragment {
    /**
     * Set in onCreateView; every later access checks for null and throws
     * UninitializedPropertyAccessException if the view was not created yet.
     */
    public PlaylistDownloadOptionsBinding binding;
    /**
     * appFonts and appPreferences are filled by injection during onAttach and are first read in
     * onCreateView, so onAttach must have run by then.
     */
    public AppFonts appFonts;
    public AppPreference appPreferences;
    /**
     * Receives the picked option; the click listeners call it before they dismiss the sheet.
     */
    public final Function1<PlaylistDownloadStateOptions, Unit> onDownloadStateChanged;
    /**
     * When true the auto-download-on row is hidden; when false the auto-download-off row is
     * hidden.
     */
    public final boolean showsDownloadToggle;

    public PlaylistDownloadStateFragment(Function1<PlaylistDownloadStateOptions, Unit> onDownloadStateChanged, boolean showsDownloadToggle) {
        super();
        this.showsDownloadToggle = showsDownloadToggle;
        this.onDownloadStateChanged = onDownloadStateChanged;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        PlaylistDownloadOptionsBinding binding = PlaylistDownloadOptionsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference appPreference = this.appPreferences;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // The Farsi setting from preferences selects which font is applied across the whole
        // inflated view tree.
        ViewUtils.applyTypeface(
            root,
            appFonts.getProFont(appPreference.isFarsi())
        );
        // Reads back the binding stored above, so the root returned is the one that was just
        // styled.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PlaylistDownloadOptionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each listener gets this fragment with kind 0, the branch that calls
        // onDownloadStateChanged and then dismisses.
        binding.autoDownloadOff.setOnClickListener(new AutoDownloadOffClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.autoDownloadOn.setOnClickListener(new AutoDownloadOnClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.removeAllFiles.setOnClickListener(new DownloadFilterClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The never-mind row closes the sheet (kind 1 of SortOrderClickListener, which waits).
        binding.neverMind.setOnClickListener(v -> dismiss());
        // Only one of the two auto-download options is offered.
        if (showsDownloadToggle) {
            // For example, with showsDownloadToggle true only autoDownloadOff remains clickable
            // among the two auto-download rows.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.autoDownloadOn.setVisibility(View.GONE);
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.autoDownloadOff.setVisibility(View.GONE);
        }
    }
}
