package app.albums;

import android.graphics.Typeface;
import android.view.View;

import sort.SortBottomSheetFragment;

/**
 * The albums screen's sort button: case 0 of ActionClickListener, which stays pending with the
 * library video adapter its other case serves. Opens the sort sheet on the current sort settings.
 */
public final class AlbumSortClickListener implements View.OnClickListener {
    public final UserAlbumsFragment fragment;
    public final Typeface typeface;

    public AlbumSortClickListener(UserAlbumsFragment fragment, Typeface typeface) {
        this.fragment = fragment;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View view) {
        // The sheet opens on the view model's current type and order, so it shows the active
        // choice. A change goes to SortChangedListener.
        UserAlbumsViewModel viewModel = fragment.getViewModel();
        // Shown through the child fragment manager, so the sheet belongs to this fragment.
        new SortBottomSheetFragment(viewModel.getSortType(), viewModel.getSortOrder(), typeface, new SortChangedListener(fragment))
                .show(fragment.getChildFragmentManager());
    }
}
