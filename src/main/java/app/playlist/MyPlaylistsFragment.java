/*
 * Shows the user's playlists in one RecyclerView, with a header section for new-playlist and
 * liked-songs entries followed by the playlist rows. The view model comes from the activity's
 * store, so it is shared with other fragments of that activity. Adapters are built on the first
 * onViewCreated from the injected appFonts and appPreference, then reused. The layout manager is
 * rebuilt on every view creation to match orientation. Coroutines launched from onCreate and
 * onViewCreated carry the remaining work.
 */
package app.playlist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ui.PlaylistAdapter;
import app.playlist.ui.RetryState;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import app.ui.binding.MyPlaylistsFragmentBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyPlaylistsFragment extends HiltBaseFragment {
    /**
     * Holds a kotlin.Lazy of the binding, inflated on the first getBinding call and kept for the
     * fragment's life, so every view this fragment creates uses the same binding.
     */
    public final Object bindingLazy;
    /**
     * Set by injection during onAttach and read in onViewCreated, which throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AppFonts appFonts;
    public AppPreference appPreference;
    /**
     * Concatenation of the headers adapter and userPlaylistsAdapter, built once and attached to
     * each new RecyclerView.
     */
    public ConcatAdapter playlistAdapter;
    public RetryState playlistHeadersAdapter;
    public PlaylistAdapter userPlaylistsAdapter;
    /**
     * Refreshed in onViewCreated; selects a single-column list or a two-column grid.
     */
    public boolean isPortrait = true;
    public final ViewModelLazy viewModelLazy;

    public MyPlaylistsFragment() {
        // The producers resolve against requireActivity, so the view model is scoped to the
        // activity, and reading it before the fragment is attached throws IllegalStateException.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyPlaylistsViewModel.class);
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MyPlaylistsFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MyPlaylistsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MyPlaylistsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        this.viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // NONE mode skips synchronization, so the binding must be read from one thread, as the
        // main-thread lifecycle callbacks here do.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LibraryBindingInflater(this));
    }

    public final MyPlaylistsViewModel getViewModel() {
        return (MyPlaylistsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to the fragment lifecycle, so this coroutine is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreateBlock(this, null));
    }

    public final MyPlaylistsFragmentBinding getBinding() {
        return (MyPlaylistsFragmentBinding) ((Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the binding is cached, every call returns the same root view.
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orientation value 1 is portrait.
        isPortrait = getResources().getConfiguration().orientation == 1;
        MyPlaylistsFragmentBinding binding = getBinding();
        // Only the first view creation builds the adapters; later ones reuse them with their
        // current items.
        if (this.userPlaylistsAdapter == null) {
            AppPreference preference = this.appPreference;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                throw null;
            }
            boolean appFontEnabled = preference.isFarsi();
            AppFonts fonts = this.appFonts;
            if (fonts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                throw null;
            }
            // Playlist row clicks reach onPlaylistItemClick through this one-argument reference.
            // The adapter built next enables stable ids before it is attached, which RecyclerView
            // requires, because it rejects that change once observers are registered.
            OpenPlaylistDetailFunction onPlaylistItemClick = new OpenPlaylistDetailFunction(1, this, MyPlaylistsFragment.class, "onPlaylistItemClick",
                    "onPlaylistItemClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V", 0);
            (this.userPlaylistsAdapter = new PlaylistAdapter(appFontEnabled, fonts, true, onPlaylistItemClick)).setHasStableIds(true);
            AppFonts headerFonts = this.appFonts;
            if (headerFonts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                throw null;
            }
            AppPreference headerPreference = this.appPreference;
            if (headerPreference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                throw null;
            }
            // The header typeface follows the same isFarsi flag as the playlist adapter.
            Typeface typeface = headerFonts.getProFont(headerPreference.isFarsi());
            // The two header callbacks open the create-playlist dialog and the liked-songs screen;
            // neither takes an argument, hence arity 0.
            OpenCreatePlaylistDialog onNewPlaylistClick = new OpenCreatePlaylistDialog(0, this, MyPlaylistsFragment.class, "onNewPlaylistClick", "onNewPlaylistClick()V", 0);
            OpenLikedSongsFunction onLikedSongsClick = new OpenLikedSongsFunction(0, this, MyPlaylistsFragment.class, "onLikedSongsClick", "onLikedSongsClick()V", 0);
            (this.playlistHeadersAdapter = new RetryState(true, typeface, onNewPlaylistClick, onLikedSongsClick)).setHasStableIds(true);
            RetryState headersAdapter = this.playlistHeadersAdapter;
            if (headersAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlistHeadersAdapter");
                throw null;
            }
            PlaylistAdapter playlistsAdapter = this.userPlaylistsAdapter;
            if (playlistsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPlaylistsAdapter");
                throw null;
            }
            // Array order is display order: header rows first, then playlists.
            RecyclerView.Adapter[] adapters = {headersAdapter, playlistsAdapter};
            this.playlistAdapter = new ConcatAdapter(adapters);
        }
        LinearLayoutManager manager;
        // Any orientation other than 1 gets a GridLayoutManager, a LinearLayoutManager subclass,
        // with two columns.
        if (isPortrait) {
            manager = new LinearLayoutManager(getContext());
        } else {
            manager = new GridLayoutManager(requireContext(), 2);
        }
        RecyclerView recyclerView = binding.userPlaylistsRecyclerView;
        recyclerView.setLayoutManager(manager);
        ConcatAdapter concatAdapter = this.playlistAdapter;
        if (concatAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
            throw null;
        }
        recyclerView.setAdapter(concatAdapter);
        // Nested scrolling is off, and a fixed size tells RecyclerView that adapter changes do not
        // alter its own bounds.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Scoped to the view lifecycle, so this coroutine ends when the view is destroyed and a
        // new one starts with each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewLifecycleBlock(this, null));
        // Scoped to the fragment instead, so this coroutine survives view destruction, and each
        // onViewCreated call starts another one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleBlock(this, null));
    }
}
