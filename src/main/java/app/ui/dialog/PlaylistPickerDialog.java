/*
 * Shows a dialog listing playlists to pick from. appFonts and appPreferences must be set before
 * onCreateView, which inflates the view and applies the font chosen by the isFarsi preference.
 * onViewCreated then fills a vertical list through a PlaylistAdapter whose callback holds this
 * dialog, and the cancel button dismisses it. onStart sizes the window relative to the screen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.playlist.ui.PlaylistAdapter;
import app.ui.binding.OwnedPlaylistsDialogBinding;
import views.ViewUtils;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.utils.AppPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistPickerDialog extends BasePlaylistDialog {

    /**
     * Checked non-null in the constructor and handed unchanged to the adapter in onViewCreated.
     */
    public final List<Playlist> playlists;
    /**
     * Only stored here; the constructor null-checks playlists but not this function.
     */
    public final Function1<String, Unit> onPlaylistPicked;
    public AppPreference appPreferences;
    /**
     * Set in onCreateView. Any later read throws the uninitialized-property error if it is still
     * null.
     */
    public OwnedPlaylistsDialogBinding binding;
    public PlaylistAdapter playlistsAdapter;
    public AppFonts appFonts;

    public PlaylistPickerDialog(
        List<Playlist> playlists,
        Function1<? super String, Unit> onPlaylistPicked
    ) {
        super();
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        this.playlists = playlists;
        // The unchecked cast only narrows the wildcard type and does nothing at run time, since
        // generics are erased.
        this.onPlaylistPicked = (Function1<String, Unit>) onPlaylistPicked;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final OwnedPlaylistsDialogBinding binding =
            OwnedPlaylistsDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        final MaterialCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A null appFonts or appPreferences throws instead of falling back, so both must be set
        // before the view is created.
        final AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        final AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        ViewUtils.applyTypeface(root, fonts.getProFont(preferences.isFarsi()));
        final OwnedPlaylistsDialogBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final MaterialCardView root2 = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // With no dialog or no window there is nothing to size, and onStart returns without
        // changes.
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            final boolean isPortrait =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            final int screenHeight = metrics.heightPixels;
            final int screenWidth = metrics.widthPixels;
            // Portrait uses the full width and landscape 70% of it, while height is always 70%.
            // Example: a 1080x2400 portrait screen gives 1080x1680, and the same screen in
            // landscape (2400x1080) gives 1680x756. The int casts truncate any fraction.
            final double width = isPortrait ? (screenWidth * 1.0) : (screenWidth * 0.7);
            window.setLayout((int) width, (int) (screenHeight * 0.7));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppPreference preference = this.appPreferences;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        final boolean isFarsi = preference.isFarsi();
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        // PlaylistSelectCallback is built around this dialog, so the adapter's selection callback
        // can reach it.
        final PlaylistAdapter adapter =
            new PlaylistAdapter(isFarsi, fonts, true, new PlaylistSelectCallback(this));
        this.playlistsAdapter = adapter;
        // The list is set before the adapter is attached, so the first layout already shows the
        // playlists.
        adapter.setPlaylists(this.playlists);
        final OwnedPlaylistsDialogBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView recyclerView = binding2.playlistsRecyclerView;
        requireContext();
        // A vertical LinearLayoutManager that is not reversed lists the playlists top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        final PlaylistAdapter adapter2 = this.playlistsAdapter;
        if (adapter2 != null) {
            recyclerView.setAdapter(adapter2);
            final OwnedPlaylistsDialogBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Cancel calls dismiss and nothing else.
            binding3.cancelButton.setOnClickListener(v -> dismiss());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlistsAdapter");
        throw null;
    }
}
