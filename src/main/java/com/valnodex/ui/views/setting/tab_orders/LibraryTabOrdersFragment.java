/*
 * Shows the library's tab names in a RecyclerView that has an ItemTouchHelper attached, and saves
 * the adapter's current order when the screen pauses. onCreateView picks the Farsi or non-Farsi
 * fonts from AppPreference, applies them and creates the TabOrdersAdapter. onViewCreated copies
 * the saved order into selectedTabs and then into the adapter, and sets up a vertical list with
 * dividers and a TabOrderCallback touch helper. onPause writes adapter.tabs back as JSON under
 * "library_tab_list", the key getLibraryTabList reads. appPreference and appFonts must be assigned
 * before onCreateView, and onCreateView must run before the other two callbacks, because it
 * creates the adapter they use.
 */
package com.valnodex.ui.views.setting.tab_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.TabOrdersAdapter;

import app.ui.binding.FragmentLibraryTabOrdersBinding;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import taborders.BaseFragment;
import taborders.BindingFactory;
import taborders.OnBackClickListener;
import taborders.TabOrderCallback;

import views.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LibraryTabOrdersFragment extends BaseFragment {
    public AppFonts appFonts;
    /**
     * Holds the order loaded in onViewCreated, which is then copied into the adapter; onPause
     * saves adapter.tabs, not this list.
     */
    public final ArrayList<String> selectedTabs = new ArrayList<>();
    public AppPreference appPreference;
    public TabOrdersAdapter adapter;
    /**
     * Built with LazyThreadSafetyMode.NONE, so there is no locking. The binding is created on the
     * first getBinding call and then kept for the life of this fragment instance, including when
     * its view is recreated.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));

    public final FragmentLibraryTabOrdersBinding getBinding() {
        return (FragmentLibraryTabOrdersBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
        // Chosen once per onCreateView and passed to every font lookup below and to the adapter.
        boolean isFarsi = appPreference.isFarsi();
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        ViewUtils.applyTypeface(root, appFonts.getProFont(isFarsi));
        TextView pageTitle = this.getBinding().pageTitle;
        AppFonts titleFonts = this.appFonts;
        if (titleFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        pageTitle.setTypeface(titleFonts.getBoldFont(isFarsi));
        AppFonts adapterFonts = this.appFonts;
        if (adapterFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        // A new adapter is made on each onCreateView, and any earlier one is dropped.
        // onViewCreated and onPause throw UninitializedPropertyAccessException if they run before
        // this line.
        this.adapter = new TabOrdersAdapter(isFarsi, adapterFonts);
        root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
        TabOrdersAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList<String> tabs = adapter.tabs;
        Intrinsics.checkNotNullParameter(tabs, "value");
        // Gson serialises the list as a JSON array: tabs ["Albums","Playlists"] are stored as the
        // string ["Albums","Playlists"], and getLibraryTabList parses that same form back.
        appPreference.prefs.edit().putString("library_tab_list", new com.google.gson.Gson().toJson(tabs)).apply();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }

        // When nothing has been saved yet, this returns the five default names from AppPreference.
        List<String> tabList = appPreference.getLibraryTabList();
        this.selectedTabs.clear();
        this.selectedTabs.addAll(tabList);
        TabOrdersAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        ArrayList<String> tabs = adapter.tabs;
        if (!tabs.isEmpty()) {
            tabs.clear();
        }

        // selectedTabs is cleared before the saved list is added, so a second onViewCreated on
        // this instance does not repeat it; the adapter is cleared as well.
        tabs.addAll(this.selectedTabs);
        // Refreshes every row, because the whole list was replaced rather than single items.
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = this.getBinding().recyclerView;
        TabOrdersAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(recyclerAdapter);
        RecyclerView listView = this.getBinding().recyclerView;
        // The returned context is not used here.
        getContext();
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager.
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getContext(), 1);
        // The cached binding keeps the same RecyclerView across view recreation. This count check
        // stops a second divider and a second ItemTouchHelper from stacking up when onViewCreated
        // runs again.
        if (this.getBinding().recyclerView.getItemDecorationCount() == 0) {
            this.getBinding().recyclerView.addItemDecoration(itemDecoration);
            TabOrderCallback callback = new TabOrderCallback(this);
            new androidx.recyclerview.widget.ItemTouchHelper(callback).attachToRecyclerView(this.getBinding().recyclerView);
        }
        // The listener receives this fragment so it can act on the screen when back is pressed.
        this.getBinding().backButton.setOnClickListener(new OnBackClickListener(this));
    }
}
