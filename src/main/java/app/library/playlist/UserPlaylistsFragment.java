/*
 * Shows the user's playlists in a RecyclerView whose ConcatAdapter puts a header adapter above the
 * playlist adapter, with a search field, a clear button and a filter button around it. State lives
 * in an activity-scoped UserPlaylistsViewModel. onViewCreated builds the adapters once per
 * fragment, picks a list or grid layout by orientation, wires listeners and starts two collectors.
 * onResume starts an update check in the view model's scope, and onPause and onResume toggle a tag
 * on the search field.
 */
package app.library.playlist;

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
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ui.PlaylistAdapter;
import app.playlist.ui.RetryState;
import app.core.AppFonts;
import app.media2.CoroutineErrors;
import app.ui.binding.LibraryPlaylistBinding;
import extensions.ViewExtensions;

import com.valnodex.ui.components.NoInternetConnectionLayout;
import com.valnodex.utils.AppPreference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserPlaylistsFragment extends HiltLibraryFragment {
    public AppFonts appFonts;
    public AppPreference appPreference;
    public RetryState playlistHeadersAdapter;
    public ConcatAdapter playlistAdapter;
    public PlaylistAdapter userPlaylistsAdapter;
    /**
     * Created on the first getBinding call and kept for the fragment's whole life, not the view's;
     * NONE does no locking, so only one thread should touch it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflateOrArrayAction(this, 0));
    // Shared with the hosting activity.
    public final ViewModelLazy<UserPlaylistsViewModel> viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(UserPlaylistsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    public boolean isPortrait = true;
    /**
     * The watcher currently attached to searchInput, or null before the first onViewCreated.
     */
    private SearchTextWatcher searchTextWatcher;

    public final LibraryPlaylistBinding getBinding() {
        return (LibraryPlaylistBinding) this.binding$delegate.getValue();
    }

    /**
     * Resolved on first access from the activity's store, so the fragment must be attached or
     * requireActivity throws.
     */
    public final UserPlaylistsViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * The page once a list (or the empty or failed collection) is in: hides the offline message,
     * the no-playlist text and the loading shimmer, and marks the view model's list as loaded.
     */
    public static final void onRetry$lambda$6(UserPlaylistsFragment this$0) {
        this$0.getBinding().noInternetConnection.hide();
        ViewExtensions.hide(this$0.getBinding().noPlaylistFounded);
        ViewExtensions.hide(this$0.getBinding().shimmerLayout);
        this$0.getViewModel().isFetching = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container go unused; the root comes from the lazy binding, so each new
        // view reuses the same layout objects.
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onPause() {
        // The search field carries the tag "1" from here until onResume resets it, so the tag is
        // "1" only while the fragment is paused.
        getBinding().searchInput.setTag("1");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserPlaylistsViewModel viewModel = getViewModel();
        // The check runs in the view model's scope, so leaving the screen does not cancel it; it
        // ends only when the view model is cleared.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // Checks for playlist updates on the IO dispatcher.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), CoroutineStart.DEFAULT,
                new CheckForUpdatesTask(viewModel, null));
        getBinding().searchInput.setTag(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orientation 1 is portrait; any other value, including undefined, takes the two-column
        // grid below.
        this.isPortrait = getResources().getConfiguration().orientation == 1;
        // The flag lives in the activity-scoped view model, so a recreated view skips the shimmer
        // once the list was loaded.
        if (getViewModel().isFetching) {
            ViewExtensions.hide(getBinding().shimmerLayout);
        }
        NoInternetConnectionLayout noInternetConnectionLayout = getBinding().noInternetConnection;
        Typeface proFont = appFonts.getProFont(appPreference.isFarsi());
        noInternetConnectionLayout.setTypeface(proFont);
        getBinding().noInternetConnection.setCallback(new RetryCallback(this, 0));
        final LibraryPlaylistBinding binding = getBinding();
        // Adapters are built only on the first view creation and reused afterwards, so their
        // contents survive a recreated view.
        if (this.userPlaylistsAdapter == null) {
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(appPreference.isFarsi(), appFonts, true,
                    new PlaylistClickHandler(1, this, UserPlaylistsFragment.class, "onPlaylistItemClick",
                            "onPlaylistItemClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V", 0));
            playlistAdapter.setHasStableIds(true);
            this.userPlaylistsAdapter = playlistAdapter;
            Typeface proFont2 = appFonts.getProFont(appPreference.isFarsi());
            RetryState headersAdapter = new RetryState(false, proFont2,
                    new ImportDialogAction(0, this, UserPlaylistsFragment.class, "onNewPlaylistClick",
                            "onNewPlaylistClick()V", 0),
                    new LikedSongsNavAction(0, this, UserPlaylistsFragment.class, "onLikedSongsClick",
                            "onLikedSongsClick()V", 0));
            headersAdapter.setHasStableIds(true);
            this.playlistHeadersAdapter = headersAdapter;
            this.playlistAdapter = new ConcatAdapter(
                    new RecyclerView.Adapter[]{this.playlistHeadersAdapter, this.userPlaylistsAdapter});
        }
        // A single column in portrait, a two-column grid in landscape.
        RecyclerView.LayoutManager layoutManager = this.isPortrait
                ? new LinearLayoutManager(getContext())
                : new GridLayoutManager(requireContext(), 2);
        final RecyclerView recyclerView = binding.userPlaylistsRecyclerView;
        // A new layout manager is set on every view creation because isPortrait may differ each
        // time.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.playlistAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The binding outlives the view, so the previous view's watcher is removed first.
        if (searchTextWatcher != null) {
            getBinding().searchInput.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new SearchTextWatcher(this);
        getBinding().searchInput.addTextChangedListener(searchTextWatcher);
        getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Row 2 of the merged FragmentClickListener (its other screens are not in the build): clears the search.
        getBinding().clearSearch.setOnClickListener(v -> getBinding().searchInput.setText(""));
        Typeface proFont3 = appFonts.getProFont(appPreference.isFarsi());
        ViewExtensions.applyTypeface(getBinding().filterLayout, proFont3);
        getBinding().filterBtn.setOnClickListener(new FontPickerClickListener(this, proFont3));
        // This collector runs in the view lifecycle scope and is cancelled when the view is
        // destroyed; the next one runs in the fragment's own scope, lasts until the fragment is
        // destroyed and is started again on each onViewCreated.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ViewLifecycleCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new FragmentLifecycleCollector(this, null));
    }
}
