/*
 * Drives the search screen. Typing in the search field passes through a 700 ms debouncer and a
 * second text watcher. Results are rendered in one of two ways: displayResults puts a flat list
 * into a LibraryAdapter, and showSearchResults rebuilds the artist, song, album, playlist and
 * video sections from a SearchResponse. Two ViewModels are involved: a MainViewModel taken from
 * the activity's store, used for tag-keyed listeners, song state and player events, and a
 * SearchViewModel held in this fragment's own store. The adapter is registered under a fixed tag
 * in onViewCreated and removed by that tag in onDestroy. A listening mode, begun by startShazam on
 * its own thread and ended by stopShazam, switches the back callback, the status-bar colour and
 * the overlay.
 */
package com.valnodex.ui.views.base_fragments.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.state.toggle.LibraryAdapter;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import app.ui.binding.SearchBinding;

import playlistdetail.DownloadOptionsClickListener;

import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.SearchResponse;
import com.valnodex.utils.AppPreference;

import app.download.DownloadListenerHub;

import app.playback.events.PlayerAction;

import extensions.NavigationExtensions;
import views.ViewUtils;

import com.tonyodev.fetch2.Fetch;

import app.core.AppFonts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import links.PasteLinkClickListener;

import app.assistant.SongIdListener;

import androidx.navigation.fragment.NavHostFragment;

import app.media2.NetworkHelper;

import app.repository.DownloadRepository;

import app.search.ScrollChangeListener;

import app.search.AlbumItemClickRef;
import app.search.AlbumItemClickReference;
import app.search.ArtistItemClickRef;
import app.search.ArtistItemClickReference;
import app.search.BaseHiltFragment;
import app.search.ClearSearchClickListener;
import app.search.DeleteItemRef;
import app.search.EnabledCheck;
import app.search.ListeningStateUpdate;
import app.search.VideoPermissionProvider;
import app.search.ShowTextRunnable;
import app.search.MicPermissionCallback;
import app.search.MicToggleClickListener;
import app.search.PlaybackEventsObserver;
import app.search.PlaylistItemClickRef;
import app.search.PlaylistItemClickReference;
import app.search.RemovedItemObserver;
import app.search.ResetSearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.InsetsPassthroughListener;
import app.search.SearchRefreshAction;
import app.search.SearchResultsObserver;
import app.search.SearchRetryClickListener;
import app.search.SearchSwitchClickListener;
import app.search.SearchTextWatcher;
import app.search.SearchVideoListener;
import app.search.SearchViewModel;
import app.search.ShazamRecorder;
import app.search.ShazamResultObserver;
import app.search.SearchListenerAdapter;
import app.search.StopListeningClickListener;
import app.search.SearchQueryCallback;

import searchtypes.SearchFilter;
import model.SearchType;

import app.search2.AlbumsSectionView;
import app.search2.ArtistsSectionView;
import app.search2.PlaylistsSectionView;
import app.search2.SearchObsaLinComponent;
import app.search2.SearchSongsComponent;

import app.util.FileNameUtils;

import app.mainactivity.MainViewModel;

import app.search.DebouncingTextWatcher;

/**
 * Implements SongIdListener so that it can be added to MainViewModel under tag in onResume and
 * receive song ids through onSongIdChanged.
 */
public final class SearchFragment extends BaseHiltFragment implements SongIdListener {
    /**
     * Download manager handed to the video section; showSearchResults throws an
     * uninitialized-property exception if it was never set by the time a video section is built.
     */
    public Fetch fetch;
    public AppPreference appPreference;
    /**
     * Inflated on the first getBinding call, in NONE mode, so it is meant for main-thread use; the
     * same binding and its widgets are then kept for the whole life of the fragment, across view
     * recreation.
     */
    public final Lazy binding$delegate;
    public AppFonts appFonts;
    /**
     * Set in onViewCreated from the Farsi preference and passed to the adapter and the artist and
     * playlist sections; it is false until then.
     */
    public boolean isLightTheme;
    public LibraryAdapter searchAdapter;
    /**
     * Hub to which the adapter is added under tag in onViewCreated and from which it is removed in
     * onDestroy; each read checks for null and throws.
     */
    public DownloadListenerHub fetchDownloadHandler;
    /**
     * Key for each listener registration in onViewCreated and onResume and each removal in
     * onDestroy, so the two sides must use this same value.
     */
    public final String tag = "SearchFragment";
    public final CoroutineScope scope;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * fragment reaches the created state; MicPermissionCallback receives the grant result.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Starts disabled. startShazam enables it and stopShazam disables it, so a back press is only
     * intercepted while listening.
     */
    public final OnBackPressedCallback backCallback;
    /**
     * Reset to 0 at each startShazam.
     */
    public int captureIndex;
    /**
     * Volatile so a write made on one thread is seen on the others, including the "shazam-capture"
     * thread that startShazam starts with this fragment. It also makes a second startShazam call
     * return early.
     */
    public volatile boolean isCapturing;
    /**
     * Cleared at each startShazam; being atomic, it can be tested and set from different threads
     * without a lock.
     */
    public final AtomicBoolean pendingResult = new AtomicBoolean(false);
    /**
     * Posts the listening UI updates from startShazam and stopShazam onto the main looper, so they
     * run on the UI thread whichever thread calls those methods.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NetworkHelper networkHelper;
    /**
     * Scoped to the activity: store, factory and extras all come from requireActivity(), so this
     * instance is shared with the activity and outlives this fragment.
     */
    public final ViewModelLazy shazamViewModel$delegate;
    /**
     * Scoped to the fragment: store and extras come from the owner Lazy, which resolves to this
     * fragment.
     */
    public final ViewModelLazy searchViewModel$delegate;
    public boolean unusedFlag;
    /**
     * Created once here and re-attached in onViewCreated. The remove-then-add step there keeps a
     * single registration even though the search field survives view recreation.
     */
    public final DebouncingTextWatcher searchDebouncer;
    /**
     * Replaced on each onViewCreated. The previous instance is removed first, so the kept search
     * field does not gather duplicate watchers.
     */
    private SearchTextWatcher searchTextWatcher;
    /**
     * Runs in the fragment's lifecycle scope rather than the view's, so it survives view
     * recreation; onViewCreated starts a new one only when none is active.
     */
    private Job shazamResultJob;

    /**
     * Throws Kotlin's uninitialized-property exception when the field is still null; the return
     * null after it is never reached.
     */
    public final AppPreference getAppPreference() {
        AppPreference preference = this.appPreference;
        if (preference != null) {
            return preference;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            return null;
        }
    }

    public final AppFonts getAppFonts() {
        AppFonts fonts = this.appFonts;
        if (fonts != null) {
            return fonts;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            return null;
        }
    }

    /**
     * The first call inflates the layout, and every later call returns that same binding.
     */
    public final SearchBinding getBinding() {
        return (SearchBinding)this.binding$delegate.getValue();
    }

    /**
     * Builds the two ViewModel lazies, the binding lazy, the back callback, the permission
     * launcher and the debouncer. No lazy is resolved here, so requireActivity is first called
     * only when a ViewModel is first read.
     */
    public SearchFragment() {
        Function0 storeProducer = new Function0() {
            @Override
            public final Object invoke() {
                return SearchFragment.this.requireActivity().getViewModelStore();
            }
        };
        Function0 extrasProducer = new Function0() {
            @Override
            public final Object invoke() {
                return SearchFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        };
        this.shazamViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProducer, new Function0() {
            @Override
            public final Object invoke() {
                return SearchFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }, extrasProducer);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE-mode lazy, so the owner, this fragment, is resolved once and shared by the store,
        // factory and extras producers of the SearchViewModel.
        final Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        this.searchViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreSupplier(ownerDelegate), new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerDelegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }

                // Fallback for an owner that is not a HasDefaultViewModelProviderFactory or that
                // returns a null factory. Because the owner is this fragment, both paths end in
                // the fragment's default factory.
                return SearchFragment.this.getDefaultViewModelProviderFactory();
            }
        }, new CreationExtrasSupplier(ownerDelegate));
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) () -> SearchBinding.inflate(this.getLayoutInflater()));
        // While listening, a back press stops the capture with the tap-to-listen prompt and hides
        // the overlay instead of navigating. The isCapturing check covers a press that arrives
        // while the callback is still enabled but the flag is already cleared.
        this.backCallback = new OnBackPressedCallback(false) {
            @Override
            public final void handleOnBackPressed() {
                if (SearchFragment.this.isCapturing) {
                    SearchFragment fragment = SearchFragment.this;
                    String message = fragment.getString(R.string.tap_to_listen);
                    fragment.stopShazam(message);
                    ViewUtils.hide(SearchFragment.this.getBinding().shazamContainer);
                }

            }
        };
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MicPermissionCallback(this));
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()).plus(Dispatchers.getIO()));
        Lifecycle lifecycle = this.getLifecycle();
        // 700 ms debounce tied to this fragment's lifecycle; SearchQueryCallback receives the text
        // once typing settles.
        this.searchDebouncer = new DebouncingTextWatcher(lifecycle, 700L, new SearchQueryCallback(this));
    }

    /**
     * Stores the artist name as the last one opened. It then packs the id, name, photo and
     * fromLibrary=false into the arguments, adds the analytics event for the current search mode,
     * and navigates from searchFragment to artistDetailFragment.
     */
    public static final void openArtist(SearchFragment fragment, Artist artist) {
        fragment.getAppPreference().setLastArtistName(artist.getName());
        Bundle args = new Bundle();
        args.putString("artistId", artist.getArtistId());
        args.putString("name", artist.getName());
        args.putString("photo", artist.getPhoto());
        args.putBoolean("fromLibrary", false);
        AnalyticsLogger.putEvent(args, fragment.getSearchMode());
        NavigationExtensions.navigate(NavHostFragment.findNavController(fragment), R.id.searchFragment, R.id.artistDetailFragment, args);
    }

    /**
     * Pushes the song id to the list adapter and to each SearchSongsComponent in the song
     * container; other children are skipped. Besides arriving through MainViewModel, it is called
     * directly with the current tag after results render and on resume.
     */
    @Override
    public final void onSongIdChanged(String songId) {
        LibraryAdapter adapter = this.searchAdapter;
        if (adapter != null) {
            adapter.onDownloadCancelled(songId);
        }

        int i = 0;

        // The child count is read once before the loop, so the loop assumes the container is not
        // changed while it runs.
        for(int childCount = this.getBinding().songContainer.getChildCount(); i < childCount; ++i) {
            View child = this.getBinding().songContainer.getChildAt(i);
            if (child instanceof SearchSongsComponent) {
                ((SearchSongsComponent)child).resetSongState(songId);
            }
        }

    }

    /**
     * Each container is cleared first, so no section from the previous response lingers. A section
     * view is then added only for a list that is non-null and non-empty; for example, a response
     * with songs and an empty album list yields a songs section and an empty album container.
     */
    public final void showSearchResults(final SearchResponse data) {
        this.getBinding().songContainer.removeAllViews();
        this.getBinding().artistContainer.removeAllViews();
        this.getBinding().albumContainer.removeAllViews();
        this.getBinding().playlistContainer.removeAllViews();
        this.getBinding().videoContainer.removeAllViews();
        if (data.getArtists() != null && !data.getArtists().isEmpty()) {
            final List<Artist> artists = data.getArtists();
            Intrinsics.checkNotNull(artists);
            final Context ctx = this.requireContext();
            ArtistsSectionView artistsView = new ArtistsSectionView(ctx, artists, this.isLightTheme, this.getAppFonts(), this.getAppFonts().getBoldFont(this.isLightTheme), this.getThemeConfig(), new ArtistItemClickRef(this));
            this.getBinding().artistContainer.addView(artistsView);
        }

        if (data.getSongEntities() != null && !data.getSongEntities().isEmpty()) {
            final List<Song> songs = data.getSongEntities();
            Intrinsics.checkNotNull(songs);
            final FragmentActivity activity = this.requireActivity();
            NetworkHelper helper = this.getNetworkHelper();
            AppPreference preference = this.getAppPreference();
            DownloadListenerHub handler = this.fetchDownloadHandler;
            // There is no fallback: if the hub was never set, an exception ends the rendering at
            // this section.
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fetchDownloadHandler");
            }

            SearchSongsComponent songsView = new SearchSongsComponent(activity, songs, helper, preference, handler, this.getAppFonts(), this.getAppFonts().getBoldFont(this.getAppPreference().isFarsi()), this.getThemeConfig(), new EnabledCheck(this));
            // Binds the songs section to MainViewModel before it is attached to the container.
            songsView.initialize(this.getShazamViewModel());
            this.getBinding().songContainer.addView(songsView);
        }

        if (data.getAlbums() != null && !data.getAlbums().isEmpty()) {
            final List<Album> albums = data.getAlbums();
            Intrinsics.checkNotNull(albums);
            final Context ctx = this.requireContext();
            AlbumsSectionView albumsView = new AlbumsSectionView(ctx, albums, this.isLightTheme, this.getAppFonts(), this.getAppFonts().getBoldFontAlt(this.getAppPreference().isFarsi()), this.getThemeConfig(), new AlbumItemClickRef(this));
            this.getBinding().albumContainer.addView(albumsView);
        }

        if (data.getPlaylists() != null && !data.getPlaylists().isEmpty()) {
            final List<Playlist> playlists = data.getPlaylists();
            Intrinsics.checkNotNull(playlists);
            final Context ctx = this.requireContext();
            PlaylistsSectionView playlistsView = new PlaylistsSectionView(ctx, playlists, this.isLightTheme, this.getAppFonts(), this.getAppFonts().getBoldFont(this.isLightTheme), this.getThemeConfig(), new PlaylistItemClickRef(this));
            this.getBinding().playlistContainer.addView(playlistsView);
        }

        if (data.getVideos() != null && !data.getVideos().isEmpty()) {
            final List<MusicVideoEntity> videos = data.getVideos();
            Intrinsics.checkNotNull(videos);
            // Copied into a new ArrayList, so the video component gets its own list rather than
            // the response's list.
            ArrayList videoList = new ArrayList();
            videoList.addAll(videos);
            Context ctx = this.requireContext();
            NetworkHelper helper = this.getNetworkHelper();
            VideoPermissionProvider videoClick = new VideoPermissionProvider(this);
            Typeface typeface = this.getAppFonts().getBoldFontAlt(this.getAppPreference().isFarsi());
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            AppFonts fonts = this.getAppFonts();
            AnalyticsEvent themeConfig = this.getThemeConfig();
            SearchObsaLinComponent videosView = new SearchObsaLinComponent(ctx, videoList, helper, videoClick, typeface, childFragmentManager, fonts, themeConfig);
            Fetch downloadManager = this.fetch;
            if (downloadManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fetch");
            }

            // bind gets the download manager, both ViewModels and the Farsi flag after
            // construction; the fetch check just above throws first if the manager was never set.
            videosView.bind(downloadManager, this.getShazamViewModel(), this.getSearchViewModel(), this.getAppPreference().isFarsi());
            this.getBinding().videoContainer.addView(videosView);
        }

        // Re-applies the current song id so that freshly built song rows show the right state at
        // once; a null tag means nothing is re-applied.
        String currentTag = this.getShazamViewModel().getCurrentTag();
        if (currentTag != null) {
            this.onSongIdChanged(currentTag);
        }

    }

    /**
     * Builds the filtered-search analytics event from the current query. Section views receive it,
     * and getSearchMode uses it for ordinal 2.
     */
    public final AnalyticsEvent getThemeConfig() {
        return AnalyticsEvent.Companion.searchWithFilter(this.getSearchViewModel().query);
    }

    public final NetworkHelper getNetworkHelper() {
        NetworkHelper helper = this.networkHelper;
        if (helper != null) {
            return helper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            return null;
        }
    }

    public final MainViewModel getShazamViewModel() {
        return (MainViewModel)this.shazamViewModel$delegate.getValue();
    }

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel)this.searchViewModel$delegate.getValue();
    }

    /**
     * Checks the chips in a fixed order and returns the first one checked, so if several were
     * checked, artists win over albums, then songs, playlists and videos. With none checked, for
     * example after hideLoader clears the group, the result is ALL.
     */
    public final SearchFilter getSelectedFilter() {
        if (this.getBinding().artistsChip.isChecked()) {
            return SearchFilter.ARTISTS;
        } else if (this.getBinding().albumsChip.isChecked()) {
            return SearchFilter.ALBUMS;
        } else if (this.getBinding().musicsChip.isChecked()) {
            return SearchFilter.SONGS;
        } else if (this.getBinding().playlistsChip.isChecked()) {
            return SearchFilter.PLAYLISTS;
        } else {
            return this.getBinding().videosChip.isChecked() ? SearchFilter.VIDEOS : SearchFilter.ALL;
        }
    }

    /**
     * Returns the kept binding root instead of inflating into the container; a recreated view
     * therefore reuses the same root and widgets. The pro font for the Farsi setting is applied to
     * the whole tree first.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = this.getBinding().getRoot();
        ViewUtils.applyTypeface(root, this.getAppFonts().getProFont(this.getAppPreference().isFarsi()));
        root = this.getBinding().getRoot();
        return root;
    }

    /**
     * Ends any running capture with an empty message, then removes this fragment's tag-keyed
     * registrations from the repository, MainViewModel and the download hub before calling super.
     */
    @Override
    public final void onDestroy() {
        if (this.isCapturing) {
            this.stopShazam("");
        }

        this.getSearchViewModel().downloadRepository.unregisterFetchListener(this.tag);
        DownloadRepository repository = this.getSearchViewModel().downloadRepository;
        // The removal holds the collection's own monitor, the same lock that any other code
        // synchronizing on getVideoListeners() takes.
        synchronized (repository.getVideoListeners()) {
            repository.getVideoListeners().remove(this.tag);
        }
        this.getShazamViewModel().cancelSongDownload(this.tag);
        this.getShazamViewModel().removeListener(this.tag);
        DownloadListenerHub handler = this.fetchDownloadHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchDownloadHandler");
        }

        handler.removeListener(this.tag);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Leaving the screen stops listening and hides the overlay, so capture does not continue
        // while the fragment is paused.
        if (this.isCapturing) {
            String message = this.getString(R.string.tap_to_listen);
            this.stopShazam(message);
            ViewUtils.hide(this.getBinding().shazamContainer);
        }

        super.onPause();
    }

    /**
     * Registers as SongIdListener on each resume and catches up on the current tag, because song
     * state may have changed while the fragment was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.getShazamViewModel().addListener(this.tag, this);
        String currentTag = this.getShazamViewModel().getCurrentTag();
        if (currentTag != null) {
            this.onSongIdChanged(currentTag);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.isLightTheme = this.getAppPreference().isFarsi();
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Tied to the view's lifecycle owner, so the callback is dropped when the view is
        // destroyed and added again on the next onViewCreated.
        dispatcher.addCallback(owner, this.backCallback);
        this.getBinding().noInternetConnection.setTypeface(this.getAppFonts().getProFont(this.isLightTheme));
        // A single listener instance is shared by all five filter chips.
        DownloadOptionsClickListener chipClickListener = new DownloadOptionsClickListener(this, 2);
        this.getBinding().artistsChip.setOnClickListener(chipClickListener);
        this.getBinding().albumsChip.setOnClickListener(chipClickListener);
        this.getBinding().musicsChip.setOnClickListener(chipClickListener);
        this.getBinding().playlistsChip.setOnClickListener(chipClickListener);
        this.getBinding().videosChip.setOnClickListener(chipClickListener);
        TextView searchView = this.getBinding().searchView;
        DebouncingTextWatcher debouncer = this.searchDebouncer;
        // Removing before adding keeps exactly one registration, because the binding and its
        // search field survive view recreation while this method runs again.
        searchView.removeTextChangedListener(debouncer);
        this.getBinding().searchView.addTextChangedListener(debouncer);
        if (this.searchTextWatcher != null) {
            searchView.removeTextChangedListener(this.searchTextWatcher);
        }
        this.searchTextWatcher = new SearchTextWatcher(this);
        this.getBinding().searchView.addTextChangedListener(this.searchTextWatcher);
        this.getBinding().searchView.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.getBinding().clearSearch.setOnClickListener(new ClearSearchClickListener(this));
        this.getBinding().pasteLink.setOnClickListener(new PasteLinkClickListener(this, 1));
        NestedScrollView scrollView = this.getBinding().scrollView;
        // Null-checked: the scroll listener is set only when the binding has a scroll view.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        }

        // A new adapter is built on each view creation. It is then registered under tag with the
        // repository as fetch and video listener, with MainViewModel as song listener, and with
        // the download hub; each registration re-reads the field.
        LibraryAdapter adapter = new LibraryAdapter(new SearchListenerAdapter(this), new SearchVideoListener(this), this.isLightTheme, this.getAppFonts(), new ArtistItemClickReference(this), new AlbumItemClickReference(this), new PlaylistItemClickReference(this), new DeleteItemRef(this));
        this.searchAdapter = adapter;
        DownloadRepository repository = this.getSearchViewModel().downloadRepository;
        LibraryAdapter registeredAdapter = this.searchAdapter;
        Intrinsics.checkNotNull(registeredAdapter);
        repository.registerFetchListener(this.tag, registeredAdapter);
        repository = this.getSearchViewModel().downloadRepository;
        registeredAdapter = this.searchAdapter;
        Intrinsics.checkNotNull(registeredAdapter);
        repository.addVideoListener(this.tag, registeredAdapter);
        MainViewModel shazamViewModel = this.getShazamViewModel();
        registeredAdapter = this.searchAdapter;
        Intrinsics.checkNotNull(registeredAdapter);
        shazamViewModel.addSongListener(this.tag, registeredAdapter);
        DownloadListenerHub handler = this.fetchDownloadHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchDownloadHandler");
        }

        registeredAdapter = this.searchAdapter;
        Intrinsics.checkNotNull(registeredAdapter);
        handler.addListener(this.tag, registeredAdapter);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.getBinding().recyclerView.setAdapter(this.searchAdapter);
        owner = this.getViewLifecycleOwner();
        // These three observers run in the view's lifecycle scope, so they are cancelled with the
        // view and launched again on the next onViewCreated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchResultsObserver(this, null));
        owner = this.getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemovedItemObserver(this, null));
        // The Shazam result collector uses the fragment's scope instead. It is relaunched only
        // when the previous job is missing or no longer active, so one collector spans view
        // recreation.
        if (this.shazamResultJob == null || !this.shazamResultJob.isActive()) {
            this.shazamResultJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShazamResultObserver(this, null));
        }
        owner = this.getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackEventsObserver(this, null));
        this.getBinding().evteLin.setLogo(this.requireContext().getDrawable(R.drawable.ic_shazam_logo));
        ConstraintLayout shazamContainer = this.getBinding().shazamContainer;
        ViewCompat.setOnApplyWindowInsetsListener(shazamContainer, new InsetsPassthroughListener());
        this.getBinding().clearRecentSearchesButton.setOnClickListener(new ResetSearchClickListener(this));
        this.getBinding().noInternetConnection.setCallback(new SearchRefreshAction(this));
        this.getBinding().retryButton.setOnClickListener(new SearchRetryClickListener(this));
        // When offline, no saved state is restored: the spinner is hidden and the no-connection
        // view is shown.
        if (this.getNetworkHelper().isConnected()) {
            this.restoreSearchState();
        } else {
            ViewUtils.hide(this.getBinding().progressBar);
            this.getBinding().noInternetConnection.show();
        }

        this.getBinding().closeShazam.setOnClickListener(new MicToggleClickListener(this));
        this.getBinding().shazamContainer.setOnClickListener(new StopListeningClickListener(this));
        this.getBinding().micSearch.setOnClickListener(new SearchSwitchClickListener(this, 0));
    }

    /**
     * Clearing every chip makes getSelectedFilter return ALL, and 8 is View.GONE, which removes
     * the chip row from the layout.
     */
    public final void hideLoader() {
        this.getBinding().chipGroup.clearCheck();
        this.getBinding().chipScrollView.setVisibility(8);
    }

    /**
     * Counterpart of hideLoader: the chip row is made visible again, and the chip checks stay as
     * they are.
     */
    public final void prepareForSearch() {
        this.getBinding().chipScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * For history results, the clear-recent button is shown only when the list is non-empty. The
     * adapter gets setItems while the ViewModel is refreshing and setSearchResults with the search
     * type otherwise. The current song tag is then re-applied so that download state matches the
     * new rows.
     */
    public final void displayResults(List<? extends Parcelable> list) {
        if (this.getSearchViewModel().searchType == SearchType.History) {
            if (!list.isEmpty()) {
                ViewUtils.show(this.getBinding().clearRecentSearchesButton);
            } else {
                ViewUtils.hide(this.getBinding().clearRecentSearchesButton);
            }
        }

        LibraryAdapter adapter;
        if (this.getSearchViewModel().refreshing) {
            adapter = this.searchAdapter;
            if (adapter != null) {
                adapter.setItems(list);
            }
        } else {
            adapter = this.searchAdapter;
            if (adapter != null) {
                adapter.setSearchResults(list, this.getSearchViewModel().searchType);
            }
        }

        String currentTag = this.getShazamViewModel().getCurrentTag();
        if (currentTag != null) {
            LibraryAdapter currentAdapter = this.searchAdapter;
            if (currentAdapter != null) {
                currentAdapter.onDownloadCancelled(currentTag);
            }
        }

    }

    /**
     * Maps the search type by ordinal: 0 gives the history event, 1 the plain-query event and 2
     * the filtered event from getThemeConfig. Any other ordinal throws, so a new SearchType
     * constant needs a branch here.
     */
    public final AnalyticsEvent getSearchMode() {
        AnalyticsEvent mode;
        switch (this.getSearchViewModel().searchType.ordinal()) {
            case 0:
                mode = AnalyticsEvent.Companion.searchHistory();
                break;
            case 1:
                mode = AnalyticsEvent.Companion.searchWithQuery(this.getSearchViewModel().query);
                break;
            case 2:
                mode = this.getThemeConfig();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return mode;
    }

    /**
     * Does nothing while already capturing. isCapturing is set before the recording thread starts,
     * so a repeated call returns early. The method then resets the counter and pending flag,
     * enables back handling, sends the flag and status-bar colour events, shows the overlay, posts
     * the listening UI update and starts the "shazam-capture" thread.
     */
    public final void startShazam() {
        if (!this.isCapturing) {
            this.isCapturing = true;
            this.captureIndex = 0;
            this.pendingResult.set(false);
            this.backCallback.setEnabled(true);
            this.getShazamViewModel().emitEvent(new PlayerAction.OnSetFlag(true));
            this.getShazamViewModel().emitEvent(new PlayerAction.OnUpdateStatusBarColor(Color.parseColor("#00AAFF"), false));
            ViewUtils.show(this.getBinding().shazamContainer);
            this.mainHandler.post(new ListeningStateUpdate(this));
            (new Thread(new ShazamRecorder(this), "shazam-capture")).start();
        }
    }

    /**
     * Has no guard, so calling it when not listening still sends the events. The status-bar event
     * passes true unless the night-mode bits (mask 48) equal UI_MODE_NIGHT_YES (32). The message
     * is shown on the UI thread through the handler.
     */
    public final void stopShazam(final String inputName) {
        this.isCapturing = false;
        this.backCallback.setEnabled(false);
        this.getShazamViewModel().emitEvent(new PlayerAction.OnSetFlag(false));
        MainViewModel shazamViewModel = this.getShazamViewModel();
        shazamViewModel.emitEvent(new PlayerAction.OnUpdateStatusBarColor(null, (this.getResources().getConfiguration().uiMode & 48) != 32));
        this.mainHandler.post(new ShowTextRunnable(this, inputName));
    }

    public final void restoreSearchState() {
        this.getBinding().noInternetConnection.hide();
        ViewUtils.hide(this.getBinding().errorView);
        // With an empty search field and no stored list results, a history search starts.
        // Otherwise the state the ViewModel already holds is rendered again without a new request:
        // first the sections, when getItems is non-null, then the list, when it is non-empty.
        if (FileNameUtils.textOf(this.getBinding().searchView).length() == 0 && this.getSearchViewModel().searchStateFlow.getValue().getSearchResult().isEmpty()) {
            SearchViewModel.search$default(this.getSearchViewModel(), "", SearchType.History, null, 12);
        } else {
            SearchResponse response = this.getSearchViewModel().searchStateFlow.getValue().getItems();
            if (response != null) {
                this.showSearchResults(response);
            }

            if (!this.getSearchViewModel().searchStateFlow.getValue().getSearchResult().isEmpty()) {
                this.displayResults(this.getSearchViewModel().searchStateFlow.getValue().getSearchResult());
            }
        }

    }

    /** Retry (the error view's button, the offline view's callback): the last search runs again, its query and its type. */
    public final void retrySearch() {
        this.getBinding().noInternetConnection.hide();
        ViewUtils.hide(this.getBinding().errorView);
        SearchViewModel viewModel = this.getSearchViewModel();
        // The query and type come from the ViewModel, while the filter is read from the chips as
        // they are at retry time.
        viewModel.runSearch(viewModel.query, viewModel.searchType, this.getSelectedFilter(), false);
    }
}
