/*
 * Runs the Today screen. It creates a MainViewModel scoped to the activity for playback and a
 * TodayViewModel scoped to this fragment for the screen's items, inflates a view binding lazily,
 * and fills a RecyclerView through TodayAdapter. Song and download events from the player view
 * model reach it through the listener interfaces it implements. It passes each one to the
 * TodayViewModel in a coroutine on that view model's scope, and to a map of section download
 * callbacks keyed by tag. Sections join that map through openSong and leave through openSection,
 * and every broadcast holds the map's lock. Tapped items open artist, album or playlist detail
 * screens or start playback.
 */
package com.valnodex.ui.views.base_fragments.today;

import today.adapter.TodayAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.library.artists.AlbumKt;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.SongIdListener;

import app.ui.binding.FragmentTodayBinding;

import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import app.download.DownloadListenerHub;

import com.tonyodev.fetch2.Fetch;

import app.playback.events.PlayerAction;

import helpers.KeyboardHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.listeners.SongDownloadCallbacks;
import app.listeners.SongPlaybackCallbacks;

import app.mainactivity.MainViewModel;

import app.data.mapper.AlbumMapper;
import app.data.mapper.ArtistMapper;
import app.data.mapper.PlaylistMapper;
import app.data.mapper.SongMapper;

import app.media2.MediaType;
import app.media2.NetworkHelper;
import app.media2.StoragePermission;

import extensions.NavigationExtensions;

import app.repository.SongRepository;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import app.songlist.SongsAdapter;

import storage.StorageLocation;

import today.BaseTodayFragment;
import today.ImportProgressObserver;
import today.InflateBindingAction;
import today.OnItemDownloadFailedAction;
import today.OnItemDownloadingChangeAction;
import today.OnItemStateChangeAction;
import today.OnItemPathChangeAction;
import today.PlaybackEventsObserver;
import today.RetryClickListener;
import today.ShowLoadingClickListener;
import today.TodayItemListener;
import today.TodayState;
import today.TodayTypeListObserver;
import today.TodayViewModel;

import kotlinx.coroutines.Dispatchers;

public final class TodayFragment extends BaseTodayFragment implements TodayItemListener, SongRepository.Listener, SongPlaybackCallbacks, SongIdListener {
    /**
     * Set from outside this class; methods that read appFonts, appPreference, fetchDownloadHandler
     * or networkHelper throw an uninitialized-property exception if the field is still null.
     */
    public AppFonts appFonts;
    public AppPreference appPreference;
    public DownloadListenerHub fetchDownloadHandler;
    public Fetch downloadManager;
    public NetworkHelper networkHelper;
    /**
     * Lazy that holds the inflated view binding; it is typed Object, so getBinding casts it back.
     * It is created with LazyThreadSafetyMode.NONE, so its first read should happen on a single
     * thread.
     */
    public final Object binding$delegate;
    /**
     * Uses the activity's store, so this MainViewModel instance is shared with anything else that
     * uses the activity-scoped view model of the same class.
     */
    public final ViewModelLazy playerViewModel$delegate;
    /**
     * Scoped to the owner resolved through ownerLazy, which OwnerSupplier takes from this
     * fragment.
     */
    public final ViewModelLazy todayViewModel$delegate;
    /**
     * Section download callbacks keyed by tag; every read and write synchronizes on the map
     * itself. Registering a tag a second time in openSong replaces the earlier callback.
     */
    public final HashMap<String, SongDownloadCallbacks> listeners;
    /**
     * Created in onViewCreated only while still null, so a recreated view is given the same
     * adapter and layout manager.
     */
    public TodayAdapter todayAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Only sets up lazy delegates. Each supplier runs on the first getValue, which matters because
     * requireActivity throws until the fragment is attached.
     */
    public TodayFragment() {
        KClass playerViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Reads the activity's store when called, so the player view model lives as long as the
        // activity rather than this fragment.
        final class ViewStoreSupplier extends Lambda implements Function0 {
            public ViewStoreSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TodayFragment.this.requireActivity().getViewModelStore();
            }
        }
        ViewStoreSupplier viewStoreSupplier = new ViewStoreSupplier();
        final class CreationExtrasSupplier extends Lambda implements Function0 {
            public CreationExtrasSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TodayFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        CreationExtrasSupplier creationExtrasSupplier = new CreationExtrasSupplier();
        final class FactorySupplier extends Lambda implements Function0 {
            public FactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TodayFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactorySupplier factorySupplier = new FactorySupplier();
        // ViewModelLazy calls the store, factory and extras suppliers on the first getValue and
        // caches the view model it gets.
        playerViewModel$delegate = new ViewModelLazy<>(playerViewModelClass, viewStoreSupplier, factorySupplier, creationExtrasSupplier);

        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means no locking; the owner lazy and the binding lazy both use this mode.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // One lazy owner is shared by the store, extras and factory suppliers below, so all three
        // resolve the same owner.
        Lazy ownerLazy = LazyKt.lazy(mode, new OwnerSupplier(fragmentSupplier));

        KClass todayViewModelClass = Reflection.getOrCreateKotlinClass(TodayViewModel.class);
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(ownerLazy);
        CreationExtrasSupplier2 creationExtrasSupplier2 = new CreationExtrasSupplier2(ownerLazy);
        // Prefers the owner's default factory and falls back to the fragment's own
        final class FallbackFactorySupplier extends Lambda implements Function0 {
            public FallbackFactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasFactory;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    hasFactory = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    hasFactory = null;
                }
                if (hasFactory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Reached when the owner cannot provide default factories or returns a null
                // factory.
                return TodayFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        FallbackFactorySupplier fallbackFactorySupplier = new FallbackFactorySupplier();
        todayViewModel$delegate = new ViewModelLazy<>(todayViewModelClass, viewModelStoreSupplier, fallbackFactorySupplier, creationExtrasSupplier2);
        // InflateBindingAction runs on the first getBinding call, which onCreateView makes at the
        // latest.
        binding$delegate = LazyKt.lazy(mode, new InflateBindingAction(this));

        listeners = new HashMap<>();
    }

    public final FragmentTodayBinding getBinding() {
        return (FragmentTodayBinding) ((Lazy) binding$delegate).getValue();
    }

    public final MainViewModel getPlayerViewModel() {
        return (MainViewModel) playerViewModel$delegate.getValue();
    }

    public final TodayViewModel getTodayViewModel() {
        return (TodayViewModel) todayViewModel$delegate.getValue();
    }

    /**
     * onCreate runs once per fragment instance, so these registrations and the fetch are not
     * repeated when only the view is recreated. The tag TodayFragment is the one onDestroy uses to
     * cancel downloads and remove the listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPlayerViewModel().addSongListener("TodayFragment", this);
        getPlayerViewModel().addListener("TodayFragment", this);
        getTodayViewModel().fetchDataFromServer(true);
    }

    /**
     * Returns the root of the lazily held binding; the binding is created once per fragment, so
     * each call returns the same root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Uses the same tag given in onCreate, so these calls reach the downloads and listener
     * registered under it.
     */
    @Override
    public final void onDestroy() {
        getPlayerViewModel().cancelSongDownload("TodayFragment");
        getPlayerViewModel().removeListener("TodayFragment");
        super.onDestroy();
    }

    /**
     * Each time the fragment resumes, replays the player's current tag to every section callback
     * through onSongIdChanged; a null tag means nothing is replayed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String currentTag = getPlayerViewModel().getCurrentTag();
        if (currentTag != null) {
            onSongIdChanged(currentTag);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = getBinding().pageTitle;
        AppFonts appFonts = this.appFonts;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs; the same pattern repeats below.
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            appFonts = null;
        }
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            appPreference = null;
        }
        // The bold title font is chosen by the isFarsi preference.
        textView.setTypeface(appFonts.getBoldFontAlt(appPreference.isFarsi()));
        // Runs only on the first view creation; later views reuse the adapter and layout manager
        // built here.
        if (this.todayAdapter == null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // Window bounds from getCurrentWindowMetrics, which requires API 30; their pixel width
            // is passed to the adapter.
            Rect invoke$lambda$0$0 = requireActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
            AppPreference appPreference2 = this.appPreference;
            if (appPreference2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                appPreference2 = null;
            }
            boolean isFarsi = appPreference2.isFarsi();
            AppFonts appFonts2 = this.appFonts;
            if (appFonts2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appFonts");
                appFonts2 = null;
            }
            this.todayAdapter = new TodayAdapter(
                    invoke$lambda$0$0.width(),
                    isFarsi, this, this, appFonts2);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the layout is not
            // reversed.
            this.layoutManager = new LinearLayoutManager(requireContext(), 1, false);
            MutableStateFlow state = getTodayViewModel().getUiState();
            // Only runs when the state already holds items. The state is rewritten with every
            // field copied except the fourth copy argument, which is forced to false. If another
            // writer changes the state between getValue and compareAndSet, the CAS fails and the
            // loop rereads, so that other change is kept.
            if (((TodayState) state.getValue()).getItems() != null) {
                // Retry the compare-and-set until the cleared state is stored
                Object value;
                while (!state.compareAndSet(value = state.getValue(), ((TodayState) value).copy(((TodayState) value).isLoading(), ((TodayState) value).isNewTypeLoading(), ((TodayState) value).getItems(), false,
                        ((TodayState) value).getMessageId(), ((TodayState) value).getMessage(), ((TodayState) value).getFailed(), ((TodayState) value).getCacheIsEmpty(), ((TodayState) value).isShowingCache()))) {}
            }
        }
        RecyclerView recyclerView = getBinding().todayRecyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            linearLayoutManager = null;
        }
        // Set on every view creation because each new RecyclerView starts with no layout manager
        // or adapter.
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = getBinding().todayRecyclerView;
        TodayAdapter todayAdapter = this.todayAdapter;
        if (todayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayAdapter");
            todayAdapter = null;
        }
        recyclerView2.setAdapter(todayAdapter);
        getBinding().changeItemsType.setOnClickListener(new RetryClickListener(this));
        getBinding().retryButton.setOnClickListener(new ShowLoadingClickListener(this));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Three collectors are launched on the view lifecycle scope, so they are cancelled when
        // the view is destroyed and launched again for the next view.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TodayTypeListObserver(this).observe(continuation));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ImportProgressObserver(this).observe(continuation));
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PlaybackEventsObserver(this).observe(continuation));
    }

    /**
     * Returns false without playing in two cases: a non-internal storage location is chosen and
     * storage permission is missing, or the device is offline. When offline it also shows the
     * no-internet message. Otherwise it marks the song as downloading in the TodayViewModel, emits
     * OnPlaySong and returns true.
     */
    @Override
    public final boolean isSongDownloaded(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            appPreference = null;
        }
        StorageLocation storageLocation = appPreference.getStorageType();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Internal storage needs no permission, so the permission is checked only for other
        // storage locations.
        if (storageLocation != StorageLocation.Internal && !StoragePermission.hasStoragePermission(requireActivity)) {
            return false;
        }
        NetworkHelper networkHelper = this.networkHelper;
        if (networkHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            networkHelper = null;
        }
        if (networkHelper.isConnected()) {
            TodayViewModel todayViewModel = getTodayViewModel();
            String songId = song.getSongId();
            Intrinsics.checkNotNullParameter(songId, "songId");
            // Launched on Dispatchers.Default in the view model's scope, so the update is not tied
            // to this fragment's view.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(todayViewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnItemDownloadingChangeAction(todayViewModel, songId, true, null));
            getPlayerViewModel().emitEvent(new PlayerAction.OnPlaySong(song));
            return true;
        }
        String string = requireContext().getString(R.string.no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        KeyboardHelper.showMessage(this, string);
        return false;
    }

    /**
     * Clears the downloading flag for the song's id, then asks the player view model to delete
     * that song's files.
     */
    @Override
    public final void onSongPlayed(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        TodayViewModel todayViewModel = getTodayViewModel();
        String songId = song.getSongId();
        Intrinsics.checkNotNullParameter(songId, "songId");
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(todayViewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnItemDownloadingChangeAction(todayViewModel, songId, false, null));
        getPlayerViewModel().deleteSongFiles(song.getSongId());
    }

    @Override
    public final void onSongAdded(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The lock is reentrant, so a callback that calls openSong or openSection on this thread
        // would change the HashMap mid-loop and make the iterator throw; callbacks must not
        // register or unregister here.
        synchronized (listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : listeners.entrySet()) {
                entry.getValue().onSongDownloaded(song);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * These three callbacks are required by the interface but do nothing on this screen.
     */
    @Override
    public final void onSongRemoved(Song song) {
    }

    @Override
    public final void onSongChanged(Song song) {
    }

    @Override
    public final void onPositionChanged(int position) {
    }

    /**
     * Tells every section that the download ended, then launches OnItemDownloadFailedAction on the
     * TodayViewModel for the same id.
     */
    @Override
    public final void onSongDeleted(String songId) {
        synchronized (listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : listeners.entrySet()) {
                entry.getValue().onSongDownloadEnded(songId);
            }
            Unit unit = Unit.INSTANCE;
        }
        TodayViewModel todayViewModel = getTodayViewModel();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(todayViewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnItemDownloadFailedAction(todayViewModel, songId, null));
    }

    /**
     * Sends the new path to every section, then launches OnItemPathChangeAction so the
     * TodayViewModel receives the same songId and path.
     */
    @Override
    public final void onSongFieldChanged(String songId, String path) {
        Intrinsics.checkNotNullParameter(songId, "songId");
        Intrinsics.checkNotNullParameter(path, "path");
        synchronized (listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : listeners.entrySet()) {
                entry.getValue().onSongPathChanged(songId, path);
            }
            Unit unit = Unit.INSTANCE;
        }
        TodayViewModel todayViewModel = getTodayViewModel();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(todayViewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnItemPathChangeAction(todayViewModel, songId, path, null));
    }

    /**
     * Reports a false download result for songId to every section; because it is static, callers
     * pass the fragment whose map is used.
     */
    public static final void notifySongLoading(TodayFragment fragment, String songId) {
        synchronized (fragment.listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : fragment.listeners.entrySet()) {
                entry.getValue().onDownloadResult(songId, false);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Also called from onResume with the player's current tag.
     */
    @Override
    public final void onSongIdChanged(String songId) {
        Intrinsics.checkNotNullParameter(songId, "songId");
        synchronized (listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : listeners.entrySet()) {
                entry.getValue().onDownloadCancelled(songId);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onDownloadInfoChanged(SongDownloadInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        TodayViewModel todayViewModel = getTodayViewModel();
        // The view model update runs on Dispatchers.Default, so sections may get the progress
        // below before the state update finishes.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(todayViewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnItemStateChangeAction(todayViewModel, info, null));
        synchronized (listeners) {
            for (Map.Entry<String, SongDownloadCallbacks> entry : listeners.entrySet()) {
                entry.getValue().onDownloadProgress(info);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Registers the callback both in the local map and in the download hub under one tag;
     * openSection with the same tag undoes both.
     */
    @Override
    public final void openSong(String tag, SongsAdapter listener) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (listeners) {
            listeners.put(tag, listener);
            Unit unit = Unit.INSTANCE;
        }
        DownloadListenerHub downloadListenerHub = this.fetchDownloadHandler;
        if (downloadListenerHub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchDownloadHandler");
            downloadListenerHub = null;
        }
        downloadListenerHub.addListener(tag, listener);
    }

    @Override
    public final void openSection(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        synchronized (listeners) {
            // Removing a tag that is not present returns null and leaves the map unchanged; the
            // removed callback is not used.
            SongDownloadCallbacks remove = listeners.remove(tag);
        }
        DownloadListenerHub downloadListenerHub = this.fetchDownloadHandler;
        if (downloadListenerHub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchDownloadHandler");
            downloadListenerHub = null;
        }
        downloadListenerHub.removeListener(tag);
    }

    /**
     * Runs the same fetch as onCreate, with the same true argument.
     */
    @Override
    public final void onRefresh() {
        TodayViewModel todayViewModel = getTodayViewModel();
        todayViewModel.fetchDataFromServer(true);
    }

    @Override
    public final boolean isQueueEmpty() {
        // Returns the view model's someSongLoading flag, which setSomeSongLoading writes. Keeping
        // it on the view model means it lasts longer than the view.
        return getTodayViewModel().someSongLoading;
    }

    @Override
    public final void setSomeSongLoading(boolean loading) {
        getTodayViewModel().someSongLoading = loading;
    }

    @Override
    public final void setQueue(List<Song> queue, int index) {
        Intrinsics.checkNotNullParameter(queue, "list");
        // A negative index does nothing. A non-negative index must be below queue.size(), or get
        // throws. For example, index 2 marks the third song as loading and then plays the queue
        // from that song.
        if (index >= 0) {
            getTodayViewModel().onItemLoadingChange(queue.get(index).getSongId(), true);
            AnalyticsEvent screen = AnalyticsEvent.SCREEN;
            getPlayerViewModel().playSongs(queue, index, AnalyticsEvent.Companion.getCurrent(), false);
        }
    }

    @Override
    public final void openArtist(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        AppPreference appPreference = this.appPreference;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            appPreference = null;
        }
        // Saves the artist's name in preferences before navigating.
        appPreference.setLastArtistName(artist.getName());
        Bundle bundle = new Bundle();
        bundle.putString("artistId", artist.getArtistId());
        bundle.putString("name", artist.getName());
        bundle.putString("photo", artist.getPhoto());
        // fromLibrary is false because the detail screen is opened from Today.
        bundle.putBoolean("fromLibrary", false);
        AnalyticsEvent screen = AnalyticsEvent.SCREEN;
        // Adds the current analytics event to the same bundle before it is passed to navigation.
        AnalyticsLogger.putEvent(bundle, AnalyticsEvent.Companion.getCurrent());
        // Navigates from todayFragment to artistDetailFragment, and NavigationExtensions is given
        // the source id as well.
        NavigationExtensions.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(this), R.id.todayFragment, R.id.artistDetailFragment, bundle);
    }

    @Override
    public final void openAlbum(Album album) {
        Intrinsics.checkNotNullParameter(album, "album");
        Bundle bundle = new Bundle();
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        // The photo argument comes from AlbumKt.photoOrThumbnail rather than a single album field.
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        AnalyticsEvent screen = AnalyticsEvent.SCREEN;
        AnalyticsLogger.putEvent(bundle, AnalyticsEvent.Companion.getCurrent());
        NavigationExtensions.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(this), R.id.todayFragment, R.id.albumDetailFragment, bundle);
    }

    @Override
    public final void openPlaylist(Playlist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        // PlaylistMapper builds the argument bundle, with false as its second argument.
        Bundle bundle = PlaylistMapper.createPlaylistArgs(playlist, false);
        AnalyticsEvent screen = AnalyticsEvent.SCREEN;
        AnalyticsLogger.putEvent(bundle, AnalyticsEvent.Companion.getCurrent());
        NavigationExtensions.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(this), R.id.todayFragment, R.id.playlistDetailFragment, bundle);
    }

    @Override
    public final void onSongAdded2(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Emits OnQueueSong for the song instead of playing it at once.
        getPlayerViewModel().emitEvent(new PlayerAction.OnQueueSong(song));
    }

    @Override
    public final void showOptions(com.google.gson.JsonObject item) {
        Intrinsics.checkNotNullParameter(item, "banner");
        // The item must contain a type member, because Gson's get returns null when it is missing.
        String type = item.get("type").getAsString();
        if (type != null) {
            // artist, album and playlist are mapped and opened, then the method returns. mp3 and
            // song break out to the playback code below, and any other type does nothing. For
            // example, type song while offline only shows the no-internet message.
            switch (type) {
                case "artist":
                    openArtist(ArtistMapper.toArtist(item));
                    return;
                case "mp3":
                    break;
                case "song":
                    break;
                case "album":
                    openAlbum(AlbumMapper.toAlbum(item));
                    return;
                case "playlist":
                    openPlaylist(PlaylistMapper.toPlaylist(item));
                    return;
                default:
                    return;
            }
            NetworkHelper networkHelper = this.networkHelper;
            if (networkHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                networkHelper = null;
            }
            if (networkHelper.isConnected()) {
                Song song = SongMapper.toSong(item);
                MainViewModel mainViewModel = getPlayerViewModel();
                AnalyticsEvent screen = AnalyticsEvent.SCREEN;
                AnalyticsEvent eventContext = AnalyticsEvent.Companion.getCurrent();
                Intrinsics.checkNotNullParameter(eventContext, "eventContext");
                // Sets the playback manager's event context before emitting PlaySong, so the
                // context is in place when the event is handled.
                mainViewModel.getPlaybackManager().setEventContext(eventContext);
                mainViewModel.emitEvent(new PlayerAction.PlaySong(song));
                return;
            }
            KeyboardHelper.showMessage(this, R.string.no_internet);
        }
    }
}
