/*
 * Shows the user's library artists: a list, with a search field, a clear button, a sort bar that
 * hides on scroll, a loading shimmer and a no-internet retry layout. The list is one column in
 * portrait and a two-column grid otherwise. The view binding is made once per fragment instance
 * and reused when the view is recreated, so onViewCreated removes the previous scroll listener and
 * text watcher before adding new ones. appPreference and appFonts are injected in onAttach and
 * must be set before onViewCreated, which throws without them. onResume starts a load of the
 * artists; coroutines started in onViewCreated observe the view model's artists and status.
 */
package ui.library.artists;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.artist.UserArtistsAdapter;
import app.coroutines.CoroutineLaunchers;
import app.core.AppFonts;
import app.media2.CoroutineErrors;
import app.ui.binding.FragmentLibraryArtistsBinding;
import views.ViewUtils;

import com.valnodex.ui.components.NoInternetConnectionLayout;
import com.valnodex.utils.AppPreference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UserArtistsFragment extends BaseHiltFragment {

    /**
     * Resolves the view model lazily from the host activity's store, factory and creation extras,
     * so it survives this fragment's recreation and is shared with anything else in the activity
     * asking for the same class.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Created on the first onViewCreated and kept for later views, so the list keeps its items and
     * ids across view recreation.
     */
    public UserArtistsAdapter userArtistsAdapter;
    /**
     * A Kotlin Lazy holding the binding, inflated on the first getBinding call without
     * synchronization (mode NONE), so it must only be used from one thread.
     */
    public final Object bindingLazy;

    public AppPreference appPreference;

    public AppFonts appFonts;

    /**
     * Set in onViewCreated from the configuration; 1 is Configuration.ORIENTATION_PORTRAIT, and
     * any other value selects the grid.
     */
    public boolean isPortrait;
    /**
     * Kept, together with searchTextWatcher, so the next onViewCreated can remove them from the
     * reused binding's views.
     */
    private ArtistsScrollListener artistsScrollListener;
    private SearchTextWatcher searchTextWatcher;

    public UserArtistsFragment() {
        super();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(UserArtistsViewModel.class);
        Function0 storeProvider = new StoreProvider();
        Function0 extrasProducer = new CreationExtrasProvider();
        Function0 factoryProducer = new FactoryProvider();
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, factoryProducer, extrasProducer);
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                (Function0<FragmentLibraryArtistsBinding>) () -> FragmentLibraryArtistsBinding.inflate(getLayoutInflater()));
        isPortrait = true;
    }

    public final UserArtistsViewModel getViewModel() {
        return (UserArtistsViewModel) viewModelLazy.getValue();
    }

    public final FragmentLibraryArtistsBinding getBinding() {
        return ((FragmentLibraryArtistsBinding) ((Lazy) bindingLazy).getValue());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the cached binding's root and ignores the inflater argument, so every view
        // recreation gets the same root view.
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onPause() {
        final FragmentLibraryArtistsBinding binding = getBinding();
        // While the tag is set, SearchTextWatcher skips searching for any text change made to the
        // field, so changes during pause do not start searches.
        binding.searchInput.setTag("1");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserArtistsViewModel viewModel = getViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // Each resume starts a fresh load on the IO dispatcher with the shared error handler. The
        // job runs in the view model's scope, so leaving the screen does not cancel it.
        CoroutineLaunchers.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler),
                new LoadUserArtistsAction(viewModel, null), 2);
        final FragmentLibraryArtistsBinding binding = getBinding();
        // Cleared only after the load is launched; from here on, typing in the field searches
        // again.
        binding.searchInput.setTag(null);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        isPortrait = getResources().getConfiguration().orientation == 1;

        // Once showInitialState has marked the artists as synced, a recreated view starts without
        // the shimmer.
        if (this.getViewModel().isUserArtistsSynced) {
            ViewUtils.hide(this.getBinding().shimmerLayout);
        }

        NoInternetConnectionLayout noInternetConnection = getBinding().noInternetConnection;

        AppFonts fonts = appFonts;

        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }

        AppPreference preference = appPreference;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }

        // The no-internet layout gets the Farsi or non-Farsi pro font, chosen by the preference's
        // isFarsi flag.
        noInternetConnection.setTypeface(fonts.getProFont(preference.isFarsi()));
        this.getBinding().noInternetConnection.setCallback(new ArtistsRetryCallback(this));

        // Only the first view builds an adapter; later views reuse it, so the stable-id setup
        // below runs once.
        if (this.userArtistsAdapter == null) {

            AppPreference userPreference = this.appPreference;
            if (userPreference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                throw null;
            }
            boolean isFarsi = userPreference.isFarsi();

            AppFonts userFonts = this.appFonts;
            if (userFonts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                throw null;
            }

            // Click handler bound to this fragment; tapping an artist saves its name and opens the
            // artist detail screen.
            ArtistClickReference artistClickReference = new ArtistClickReference(
                    1, this, UserArtistsFragment.class, "onArtistItemClick",
                    "onArtistItemClick(Lcom/valnodex/data/local/models/artist/Artist;)V", 0);

            this.userArtistsAdapter = new UserArtistsAdapter(
                    isFarsi, userFonts, true, artistClickReference
            );
            this.userArtistsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);

            RecyclerView.Adapter adapter = this.userArtistsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userArtistsAdapter");
                throw null;
            }
            // Stable ids may only be changed while the adapter has no observers, so this must stay
            // before setAdapter below.
            adapter.setHasStableIds(true);
        }

        LinearLayoutManager layoutManager;
        if (this.isPortrait) {
            // GridLayoutManager extends LinearLayoutManager, so the scroll listener can call
            // findFirstVisibleItemPosition on either layout.
            layoutManager = new LinearLayoutManager(this.getContext());
        } else {
            layoutManager = new GridLayoutManager(this.requireContext(), 2);
        }

        RecyclerView recyclerView = this.getBinding().userArtistsRecyclerView;
        recyclerView.setLayoutManager(layoutManager);

        final UserArtistsAdapter artistsAdapter = this.userArtistsAdapter;
        if (artistsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userArtistsAdapter");
            throw null;
        }
        recyclerView.setAdapter(artistsAdapter);
        // With setHasFixedSize, adapter changes do not resize the RecyclerView itself, so item
        // updates need no relayout of its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The binding outlives the view, so the previous view's listeners are removed first.
        if (artistsScrollListener != null) {
            this.getBinding().userArtistsRecyclerView.removeOnScrollListener(artistsScrollListener);
        }
        artistsScrollListener = new ArtistsScrollListener(layoutManager, this);
        this.getBinding().userArtistsRecyclerView.addOnScrollListener(artistsScrollListener);

        EditText searchInput = this.getBinding().searchInput;
        if (searchTextWatcher != null) {
            // Without this removal, the reused EditText would gain one more watcher each time the
            // view is created and search several times per keystroke.
            searchInput.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new SearchTextWatcher(this, 0);
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Clearing empties the field, which fires the watcher and so runs a search with an empty
        // string.
        this.getBinding().clearSearch.setOnClickListener(new ClickDispatcher(this, 0));

        AppFonts filterFonts = this.appFonts;
        if (filterFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference filterPreference = this.appPreference;
        if (filterPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }

        // One typeface is shared by the filter bar's views and the sort dialog opened from the
        // filter button.
        Typeface typeface = filterFonts.getProFont(filterPreference.isFarsi());
        ViewUtils.applyTypeface(this.getBinding().filterLayout, typeface);
        this.getBinding().filterButton.setOnClickListener(new FilterClickListener(this, typeface));

        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        LifecycleOwner viewLifecycleOwner = owner;
        // Artists are observed in the view lifecycle's scope, so that collection stops when the
        // view is destroyed. Status is observed in the fragment's own lifecycle scope, which lasts
        // until the fragment itself is destroyed.
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, new ObserveArtistsAction(this, null), 3);
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ObserveStatusAction(this, null), 3);
    }

    /**
     * Hides the no-internet layout, the empty-artists text and the shimmer, then records the
     * synced state so that a later onViewCreated skips the shimmer.
     */
    public static final void showInitialState(UserArtistsFragment fragment) {
        final FragmentLibraryArtistsBinding binding = fragment.getBinding();
        binding.noInternetConnection.hide();
        final FragmentLibraryArtistsBinding binding2 = fragment.getBinding();
        ViewUtils.hide(binding2.noArtistText);
        final FragmentLibraryArtistsBinding binding3 = fragment.getBinding();
        ViewUtils.hide(binding3.shimmerLayout);
        fragment.getViewModel().isUserArtistsSynced = true;
    }

    /**
     * The three providers feeding ViewModelLazy each call requireActivity, so requesting the view
     * model before the fragment is attached throws IllegalStateException.
     */
    private final class FactoryProvider extends Lambda implements Function0 {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return UserArtistsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    private final class CreationExtrasProvider extends Lambda implements Function0 {
        CreationExtrasProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return UserArtistsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    private final class StoreProvider extends Lambda implements Function0 {
        StoreProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return UserArtistsFragment.this.requireActivity().getViewModelStore();
        }
    }
}
