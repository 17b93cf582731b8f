/*
 * Shows the user's saved albums in a searchable, sortable list. The view model is shared through
 * the activity, and the view binding is cached for the fragment's lifetime. onViewCreated wires
 * the adapter, layout manager, scroll, search, clear and sort listeners, then starts two state
 * collectors. onPause sets a tag on the search field that blocks searches; onResume refreshes the
 * albums and then clears it. appFonts and appPreference are injected in onAttach and must be set
 * before the view is created.
 */
package app.albums;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumListAdapter;
import app.core.AppFonts;
import app.ui.binding.LibraryAlbumsBinding;

import com.valnodex.ui.components.NoInternetConnectionLayout;
import com.valnodex.utils.AppPreference;

import app.media2.CoroutineErrors;
import views.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import today.holders.ViewBindingFactory;

public final class UserAlbumsFragment extends HiltBaseFragment {

    /**
     * Read as lateinit, so any use before injection throws UninitializedPropertyAccessException.
     */
    public AppPreference appPreference;
    public AppFonts appFonts;
    /**
     * Created once per fragment instance and kept across view recreation, so its items outlive any
     * one view.
     */
    public AlbumListAdapter userAlbumsAdapter;
    /**
     * Scoped to the activity's ViewModelStore, so the instance is shared through the activity and
     * survives this fragment's destruction.
     */
    private final ViewModelLazy viewModel;
    /**
     * Lazy without synchronization, so it must be read on the main thread. Once created, the same
     * binding backs every view this fragment returns.
     */
    public final Object bindingLazy;
    /**
     * Decides between a plain list and a two-column grid.
     */
    public boolean isPortrait;
    /**
     * These two are kept so onViewCreated can detach the previous instances from the cached views
     * before attaching new ones.
     */
    private AlbumsScrollListener albumsScrollListener;
    private SearchTextWatcher searchTextWatcher;

    public UserAlbumsFragment() {
        ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserAlbumsViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                return UserAlbumsFragment.this.requireActivity().getViewModelStore();
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return UserAlbumsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return UserAlbumsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        });
        this.viewModel = viewModelLazy;
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));
        this.isPortrait = true;
    }

    public final LibraryAlbumsBinding getBinding() {
        return (LibraryAlbumsBinding) ((Lazy) bindingLazy).getValue();
    }

    public final UserAlbumsViewModel getViewModel() {
        return (UserAlbumsViewModel) viewModel.getValue();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the cached binding's root. Inflater and container go unused, so later calls
        // return the same root view.
        RelativeLayout root = getBinding().getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPause() {
        // Marks the field as paused; SearchTextWatcher skips searching while any tag is set.
        getBinding().searchInput.setTag("1");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserAlbumsViewModel viewModel = getViewModel();
        viewModel.getClass();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // Refreshes albums on the IO dispatcher with the shared error handler on every resume.
        // Clearing the tag afterwards re-enables search.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), CoroutineStart.DEFAULT, new RefreshAlbumsTask(viewModel, null));
        getBinding().searchInput.setTag(null);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // 1 is Configuration.ORIENTATION_PORTRAIT; any other value, including undefined, selects
        // the grid.
        int orientation = getResources().getConfiguration().orientation;
        boolean z = true;
        if (orientation != 1) {
            z = false;
        }
        isPortrait = z;
        getViewModel().getClass();
        NoInternetConnectionLayout noInternetConnection = getBinding().noInternetConnection;
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference appPreference = this.appPreference;
        if (appPreference != null) {
            noInternetConnection.setTypeface(appFonts.getProFont(appPreference.isFarsi()));
            // Retry from the no-internet layout hides it, shows the shimmer and refreshes the
            // albums.
            getBinding().noInternetConnection.setCallback(new ViewModelStoreOwnerFactory(this));
            if (this.userAlbumsAdapter == null) {
                AppPreference appPreference2 = this.appPreference;
                if (appPreference2 != null) {
                    boolean isFarsi = appPreference2.isFarsi();
                    AppFonts appFonts2 = this.appFonts;
                    if (appFonts2 != null) {
                        // The click handler is bound to this fragment and opens album detail for
                        // the tapped album.
                        this.userAlbumsAdapter = new AlbumListAdapter(isFarsi, appFonts2, true, new AlbumClickHandler(1, this, UserAlbumsFragment.class, "onAlbumItemClick", "onAlbumItemClick(Lcom/valnodex/data/local/models/album/Album;)V", 0));
                        AlbumListAdapter albumListAdapter = this.userAlbumsAdapter;
                        if (albumListAdapter != null) {
                            // ALLOW lets the RecyclerView restore its state as soon as the adapter
                            // is attached. Stable ids require getItemId to be unique per album.
                            albumListAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                            AlbumListAdapter albumListAdapter2 = this.userAlbumsAdapter;
                            if (albumListAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userAlbumsAdapter");
                                throw null;
                            }
                            albumListAdapter2.setHasStableIds(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userAlbumsAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                }
            }
            // GridLayoutManager extends LinearLayoutManager, so AlbumsScrollListener works with
            // either.
            LinearLayoutManager layoutManager = isPortrait ? new LinearLayoutManager(getContext()) : new GridLayoutManager(requireContext(), 2);
            RecyclerView recyclerView = getBinding().userAlbumsRecyclerView;
            recyclerView.setLayoutManager(layoutManager);
            AlbumListAdapter albumListAdapter3 = this.userAlbumsAdapter;
            if (albumListAdapter3 != null) {
                recyclerView.setAdapter(albumListAdapter3);
                // Nested scrolling is off, so scrolls are not passed to a nested-scrolling parent.
                // Fixed size tells RecyclerView that item changes do not resize the list itself.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                // The binding outlives the view, so the same RecyclerView may still hold the
                // previous listener. Removing it first keeps exactly one.
                if (albumsScrollListener != null) {
                    getBinding().userAlbumsRecyclerView.removeOnScrollListener(albumsScrollListener);
                }
                albumsScrollListener = new AlbumsScrollListener(layoutManager, this);
                getBinding().userAlbumsRecyclerView.addOnScrollListener(albumsScrollListener);
                // Without this removal, every view recreation would add another search per
                // keystroke.
                if (searchTextWatcher != null) {
                    getBinding().searchInput.removeTextChangedListener(searchTextWatcher);
                }
                searchTextWatcher = new SearchTextWatcher(this);
                getBinding().searchInput.addTextChangedListener(searchTextWatcher);
                getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
                getBinding().clearSearch.setOnClickListener(new ClearSearchClickListener(this));
                AppFonts appFonts3 = this.appFonts;
                if (appFonts3 != null) {
                    AppPreference appPreference3 = this.appPreference;
                    if (appPreference3 != null) {
                        // One typeface, chosen by the language flag, styles the filter bar and is
                        // handed to the sort-button listener.
                        Typeface typeface = appFonts3.getProFont(appPreference3.isFarsi());
                        ViewUtils.applyTypeface(getBinding().filterLayout, typeface);
                        getBinding().filterButton.setOnClickListener(new AlbumSortClickListener(this, typeface));
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // Runs in the view lifecycle scope, so this collector is cancelled when
                        // the view is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAlbumsState(this, null));
                        // Runs in the fragment's own lifecycle scope, so it is not cancelled with
                        // the view and keeps running until the fragment is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUserAlbums(this, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userAlbumsAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
    }
}
