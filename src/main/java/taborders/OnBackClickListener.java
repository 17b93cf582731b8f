package taborders;

import android.view.View;

import com.valnodex.ui.views.setting.tab_orders.LibraryTabOrdersFragment;

/**
 * The back button of the tab-orders screen: the same as the system back (the order is saved as
 * the screen pauses).
 */
public final class OnBackClickListener implements View.OnClickListener {
    public final LibraryTabOrdersFragment fragment;

    public OnBackClickListener(LibraryTabOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Routes through the dispatcher so registered back callbacks run, as with the system back.
        // requireActivity throws once detached.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
