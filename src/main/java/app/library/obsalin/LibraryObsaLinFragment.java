/*
 * Shows the user's music-video library in a RecyclerView and keeps that list in step with storage
 * and download events. Two activity-scoped view models back it. LibraryObsaLinViewModel holds the
 * UI state and the listener registry, and MainViewModel receives player actions. onViewCreated
 * builds the adapter, the layout manager and the search and sort controls, then starts collecting
 * state. onResume refreshes the collection and registers this fragment with the registry. Storage
 * callbacks either launch view-model tasks or edit the adapter's and the state's item lists, and
 * download callbacks post runnables to the RecyclerView so the updates run on the UI thread.
 */
package app.library.obsalin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import com.valnodex.R;
import com.valnodex.data.local.models.music_video.DownloadedVideos;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.utils.AppPreference;

import app.mainactivity.MainViewModel;
import app.ui.binding.LibraryObsaLinBinding;
import app.belvozo.LibraryMusicVideoAdapter;
import app.belvozo.LinearMusicVideoAdapter;
import app.belvozo.MusicVideoAdapter;
import app.core.AppFonts;
import app.listeners.MusicVideoCallbacks;
import app.listeners.MusicVideoStorageCallbacks;
import app.ui.listeners2.SongOptionsSheet;
import sheet.SparseBottomSheetDialogFragment;
import app.playback.events.PlayerAction;
import app.data.mapper.ArtistMapper;
import app.media2.MediaType;
import app.media2.PermissionUtils;
import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;
import storage.StorageLocation;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Download;

import com.tonyodev.fetch2core.DownloadBlock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.fragment.FragmentKt;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements the storage and video callbacks and Fetch's FetchListener, so one instance serves the
 * listener registry for both kinds of event.
 */
public final class LibraryObsaLinFragment extends BaseHiltObsaLinFragment implements MusicVideoStorageCallbacks, MusicVideoCallbacks, FetchListener {
    /**
     * Set by the members injector; getAppFonts throws if this is read before injection.
     */
    public AppFonts appFonts;
    /**
     * Set by the members injector; getAppPreference throws while it is still null.
     */
    public AppPreference appPreference;
    /**
     * Holds a kotlin Lazy built in the constructor with LazyThreadSafetyMode.NONE, so it has no
     * locking; getBinding casts it back and resolves it.
     */
    public final Object binding;
    public Fetch downloadManager;
    /**
     * Resolved on first getValue from the activity's ViewModelStore, so every fragment of that
     * activity asking for MainViewModel gets the same instance.
     */
    public final ViewModelLazy activityViewModel$delegate;
    /**
     * Also scoped to the activity's store, so the library state, including contentLoaded, outlives
     * this fragment's view.
     */
    public final ViewModelLazy libraryViewModel$delegate;
    /**
     * Built once in onViewCreated while null; its items list is the lock onVideoRemoved takes
     * while editing it.
     */
    public MusicVideoAdapter<?> mVideosAdapter;
    /**
     * Key under which onResume registers this fragment in the view model's listener registry.
     */
    public final String TAG = "LibraryObsaLinFragment";
    /**
     * Recomputed in each onViewCreated from the current configuration; it picks the adapter and
     * layout manager only when those are still null.
     */
    public boolean isPortrait = true;
    /**
     * Declared as LinearLayoutManager but holds a two-column GridLayoutManager in landscape, which
     * works because GridLayoutManager extends LinearLayoutManager.
     */
    public LinearLayoutManager mLayoutManager;
    /**
     * Kept so the next onViewCreated can detach it from searchInput before adding a new one.
     */
    private SearchTextWatcher searchTextWatcher;

    /**
     * Only builds the lazies; each producer calls requireActivity when first invoked, so the view
     * models must not be read before the fragment is attached.
     */
    public LibraryObsaLinFragment() {
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        final class MainStoreProducer extends Lambda implements Function0 {
            public MainStoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getViewModelStore();
            }
        }
        MainStoreProducer mainStoreProducer = new MainStoreProducer();
        final class MainExtrasProducer extends Lambda implements Function0 {
            public MainExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        MainExtrasProducer mainExtrasProducer = new MainExtrasProducer();
        final class MainFactoryProducer extends Lambda implements Function0 {
            public MainFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        MainFactoryProducer mainFactoryProducer = new MainFactoryProducer();
        // ViewModelLazy takes the store, factory and extras producers in that order, not the order
        // they were created in.
        this.activityViewModel$delegate = new ViewModelLazy(mainViewModelClass, mainStoreProducer, mainFactoryProducer, mainExtrasProducer);
        KClass libraryViewModelClass = Reflection.getOrCreateKotlinClass(LibraryObsaLinViewModel.class);
        final class LibraryStoreProducer extends Lambda implements Function0 {
            public LibraryStoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getViewModelStore();
            }
        }
        LibraryStoreProducer libraryStoreProducer = new LibraryStoreProducer();
        final class LibraryExtrasProducer extends Lambda implements Function0 {
            public LibraryExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        LibraryExtrasProducer libraryExtrasProducer = new LibraryExtrasProducer();
        final class LibraryFactoryProducer extends Lambda implements Function0 {
            public LibraryFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LibraryObsaLinFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        LibraryFactoryProducer libraryFactoryProducer = new LibraryFactoryProducer();
        // Uses the same activity store as the main view model rather than the fragment's own.
        this.libraryViewModel$delegate = new ViewModelLazy(libraryViewModelClass, libraryStoreProducer, libraryFactoryProducer, libraryExtrasProducer);
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflaterLambda(this));
    }

    // Hides the loading placeholders once content is shown and remembers that in the view model.
    public static final void hideLoadingViews(LibraryObsaLinFragment fragment) {
        fragment.getBinding().noInternetConnection.hide();
        // The page's layout (LibraryObsaLinBinding) has no progressLayout.
        ViewUtils.hide(fragment.getBinding().shimmerLayout);
        // Because this view model lives in the activity store, the flag survives view recreation
        // and lets onViewCreated hide the shimmer at once.
        fragment.getLibraryViewModel().contentLoaded = true;
    }

    public final AppFonts getAppFonts() {
        AppFonts appFonts = this.appFonts;
        if (appFonts != null) {
            return appFonts;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        throw null;
    }

    public final AppPreference getAppPreference() {
        AppPreference appPreference = this.appPreference;
        if (appPreference != null) {
            return appPreference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
        throw null;
    }

    public final LibraryObsaLinBinding getBinding() {
        // The first call runs the binding lambda; later calls, even after the view is destroyed,
        // return that same binding, since nothing resets the lazy.
        return (LibraryObsaLinBinding) ((Lazy) this.binding).getValue();
    }

    public final MainViewModel getActivityViewModel() {
        return (MainViewModel) this.activityViewModel$delegate.getValue();
    }

    public final LibraryObsaLinViewModel getLibraryViewModel() {
        return (LibraryObsaLinViewModel) this.libraryViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Returns the root of the cached binding, so a repeated onCreateView on this instance
        // hands back the same view object.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPause() {
        // The tag holds "1" from here until the end of onResume, which sets it back to null.
        getBinding().searchInput.setTag("1");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Refreshes the collection on the IO dispatcher with the flag false; onVideoAdded launches
        // the same task with true.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckUpdatedAtTask(viewModel, false, null));
        // Hands this fragment to the registry under TAG, both as download listener and as storage
        // listener, on every resume.
        getLibraryViewModel().listenerRegistry.setDownloadListener(this.TAG, this);
        getLibraryViewModel().listenerRegistry.registerListener(this.TAG, this);
        // Cleared only after the refresh is launched and the listeners are registered.
        getBinding().searchInput.setTag(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; any other value takes the
        // else branches below.
        this.isPortrait = getResources().getConfiguration().orientation == 1;
        // Set by hideLoadingViews for an earlier view, so a recreated view skips the shimmer.
        if (getLibraryViewModel().contentLoaded) {
            ViewUtils.hide(getBinding().shimmerLayout);
        }
        getBinding().noInternetConnection.setTypeface(getAppFonts().getProFont(getAppPreference().isFarsi()));
        getBinding().noInternetConnection.setCallback(new LoadVideosLambda(this));
        // Portrait gets LibraryMusicVideoAdapter and landscape gets LinearMusicVideoAdapter; an
        // adapter built earlier is kept even if the orientation has since changed.
        if (this.mVideosAdapter == null) {
            if (this.isPortrait) {
                this.mVideosAdapter = new LibraryMusicVideoAdapter(this, getAppPreference().isFarsi(), getAppFonts());
            } else {
                this.mVideosAdapter = new LinearMusicVideoAdapter(this, getAppPreference().isFarsi(), getAppFonts());
            }
        }
        if (this.mLayoutManager == null) {
            if (this.isPortrait) {
                this.mLayoutManager = new LinearLayoutManager(requireContext());
            } else {
                // Two columns in landscape; portrait uses a plain vertical list.
                this.mLayoutManager = new GridLayoutManager(requireContext(), 2);
            }
        }
        RecyclerView recyclerView = getBinding().musicVideoRecyclerView;
        LinearLayoutManager linearLayoutManager = this.mLayoutManager;
        if (linearLayoutManager != null) {
            // The layout manager is set before the adapter; setHasFixedSize tells RecyclerView
            // that item changes do not alter its own size.
            recyclerView.setLayoutManager(linearLayoutManager);
            MusicVideoAdapter<?> musicVideoAdapter = this.mVideosAdapter;
            if (musicVideoAdapter != null) {
                recyclerView.setAdapter(musicVideoAdapter);
                recyclerView.setHasFixedSize(true);
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Collects state in the view lifecycle's scope, so the collection is cancelled
                // when this view is destroyed and restarted by the next onViewCreated.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveObsaLinState(this, null));
                // The binding outlives the view, so the previous view's watcher is removed first.
                if (searchTextWatcher != null) {
                    getBinding().searchInput.removeTextChangedListener(searchTextWatcher);
                }
                searchTextWatcher = new SearchTextWatcher(this);
                getBinding().searchInput.addTextChangedListener(searchTextWatcher);
                // Search editor actions and the clear button are rewired on each new view; setting
                // these listeners replaces the previous one, unlike text watchers.
                getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
                getBinding().clearSearch.setOnClickListener(new ClearSearchClickListener(this));
                // The font is resolved once and shared by the filter layout and the sort dialog
                // listener.
                Typeface proFont = getAppFonts().getProFont(getAppPreference().isFarsi());
                ViewUtils.applyTypeface(getBinding().filterLayout, proFont);
                getBinding().filterButton.setOnClickListener(new SortDialogClickListener(this, proFont));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVideosAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        throw null;
    }

    /**
     * Checks or requests storage permission for the configured storage type and returns false
     * without it. Otherwise it starts SaveVideoTask for the first state item whose id matches and
     * returns true, even when no item matched.
     */
    @Override
    public boolean isVideoSaved(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        StorageLocation storageLocation = getAppPreference().getStorageType();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        if (!PermissionUtils.checkAndRequestStoragePermission(storageLocation, activity, true, MediaType.Video)) {
            return false;
        }
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        // Searches the full item list, not the search results, and stops at the first match.
        Iterator<MusicVideoEntity> iterator = ((LibraryObsaLinState) viewModel.uiState.getValue()).items.iterator();
        MusicVideoEntity musicVideoEntity = null;
        while (iterator.hasNext()) {
            MusicVideoEntity candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getVideoId(), videoId)) {
                musicVideoEntity = candidate;
                break;
            }
        }
        if (musicVideoEntity != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveVideoTask(viewModel, musicVideoEntity, videoId, null));
        }
        return true;
    }

    /**
     * Either branch returns true. An entity not yet downloaded gets RequestStreamUrlTask, while a
     * downloaded one clears the player and opens StreamMusicVideoActivity with the entity under
     * the "item" extra.
     */
    @Override
    public boolean isVideoDownloaded(MusicVideoEntity musicVideoEntity) {
        if (!musicVideoEntity.isDownloaded()) {
            LibraryObsaLinViewModel viewModel = getLibraryViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestStreamUrlTask(viewModel, musicVideoEntity, null));
            return true;
        }
        // Emitted before startActivity, so the player gets the clear action first.
        getActivityViewModel().emitEvent(new PlayerAction.OnClearAll());
        Intent intent = new Intent(getContext(), StreamMusicVideoActivity.class);
        intent.putExtra("item", musicVideoEntity);
        startActivity(intent);
        return true;
    }

    /**
     * Reruns the collection refresh with the flag true, unlike onResume's false; the entity itself
     * is not used beyond the null check.
     */
    @Override
    public void onVideoAdded(MusicVideoEntity musicVideoEntity) {
        Intrinsics.checkNotNullParameter(musicVideoEntity, "mv");
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckUpdatedAtTask(viewModel, true, null));
    }

    @Override
    public void onVideoFailed(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        // View.post queues the runnable on the UI thread's message queue, so it runs after this
        // callback returns.
        getBinding().musicVideoRecyclerView.post(new VideoFailedRunnable(this, videoId));
    }

    /**
     * Removes the first item with this id from the adapter and from the current state's items and
     * search results; an unknown id changes nothing.
     */
    @Override
    public void onVideoRemoved(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        MusicVideoAdapter<?> musicVideoAdapter = this.mVideosAdapter;
        if (musicVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideosAdapter");
            throw null;
        }
        // Holds the adapter list's monitor across search, removal and notify, so other code
        // locking the same list cannot change it in between.
        synchronized (musicVideoAdapter.items) {
            ArrayList<MusicVideoEntity> items = musicVideoAdapter.items;
            int size = items.size();
            MusicVideoEntity adapterItem = null;
            for (int index = 0; index < size; index++) {
                MusicVideoEntity candidate = items.get(index);
                if (Intrinsics.areEqual(candidate.getVideoId(), videoId)) {
                    adapterItem = candidate;
                    break;
                }
            }
            if (adapterItem != null) {
                // With items [a, b, c] and b's id, indexOf gives 1, b is removed, and RecyclerView
                // is told one item left at position 1.
                int indexOf = musicVideoAdapter.items.indexOf(adapterItem);
                musicVideoAdapter.items.remove(indexOf);
                musicVideoAdapter.notifyItemRangeRemoved(indexOf, 1);
            }
        }
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        // Works on the state's own items, so the removed video leaves the view-model state too.
        List<MusicVideoEntity> list = ((LibraryObsaLinState) viewModel.uiState.getValue()).items;
        int size = list.size();
        MusicVideoEntity stateItem = null;
        for (int index = 0; index < size; index++) {
            MusicVideoEntity candidate = list.get(index);
            if (Intrinsics.areEqual(candidate.getVideoId(), videoId)) {
                stateItem = candidate;
                break;
            }
        }
        // The state's items lose the removed video, and so do the search results while a search
        // shows, so later redraws, searches and lookups no longer find it.
        if (stateItem != null) {
            list.remove(stateItem);
            List<MusicVideoEntity> results = ((LibraryObsaLinState) viewModel.uiState.getValue()).searchResults;
            if (results != null) results.remove(stateItem);
        }
    }

    /**
     * Clears the adapter's download state for the id, then marks the matching state entity as not
     * downloaded with no path.
     */
    @Override
    public void onVideoCancelled(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        MusicVideoAdapter<?> musicVideoAdapter = this.mVideosAdapter;
        if (musicVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideosAdapter");
            throw null;
        }
        musicVideoAdapter.updateDownloadState(videoId, null, false);
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        // Works on a copy of the current items; the state itself is not replaced.
        List<MusicVideoEntity> list = CollectionsKt.toMutableList(((LibraryObsaLinState) viewModel.uiState.getValue()).items);
        int size = list.size();
        MusicVideoEntity musicVideoEntity = null;
        for (int index = 0; index < size; index++) {
            MusicVideoEntity candidate = list.get(index);
            if (Intrinsics.areEqual(candidate.getVideoId(), videoId)) {
                musicVideoEntity = candidate;
                break;
            }
        }
        if (musicVideoEntity != null) {
            // The copied list holds the same entity objects as the state, so these setters change
            // the entity the state holds; the set call puts it back at its own index.
            musicVideoEntity.setDownloaded(false);
            musicVideoEntity.setVideoPath(null);
            list.set(list.indexOf(musicVideoEntity), musicVideoEntity);
        }
    }

    /**
     * Unlike onVideoRemoved, this edits no list here and leaves the removal to RemoveVideoTask on
     * the IO dispatcher.
     */
    @Override
    public void onVideoRemovedById(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveVideoTask(viewModel, videoId, null));
    }

    @Override
    public void onVideoRenamed(String videoId, String path) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(path, "path");
        // Runs the rename update on the main thread through a new Handler bound to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new VideoRenamedRunnable(this, videoId, path));
    }

    /**
     * Remembers the artist name, builds artist arguments, adds an analytics event tagged library
     * and videos to them, and navigates to the artist detail screen with those arguments.
     */
    @Override
    public void onVideoSaved(String artistId, String artistName, String photo) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(artistName, "artistName");
        Intrinsics.checkNotNullParameter(photo, "photo");
        getAppPreference().setLastArtistName(artistName);
        Bundle createArtistArgs = ArtistMapper.createArtistArgs(artistId, artistName, photo);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DEFAULT;
        // The event is attached to the same bundle that becomes the navigation arguments.
        AnalyticsLogger.putEvent(createArtistArgs, new AnalyticsEvent("library", "videos"));
        FragmentKt.findNavController(this).navigate(R.id.artistDetailFragment, createArtistArgs);
    }

    /**
     * No Fetch callback here does list work inline: each one that updates the list posts a
     * runnable to the RecyclerView, and the rest only check their arguments, log, or do nothing.
     */
    @Override
    public void onPaused(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadStateRunnable(this, downloadTask));
    }

    @Override
    public void onAdded(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
    }

    @Override
    public void onResumed(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadUpdateRunnable(this, downloadTask));
    }

    @Override
    public void onProgress(Download downloadTask, long progressValue, long totalValue) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadProgressRunnable(this, downloadTask));
    }

    @Override
    public void onError(Download downloadTask, Error downloadError, Throwable throwable) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        Intrinsics.checkNotNullParameter(downloadError, "error");
        // Errors, cancellations, removals and deletions all share DownloadErrorRunnable.
        getBinding().musicVideoRecyclerView.post(new DownloadErrorRunnable(this, downloadTask));
    }

    @Override
    public void onVideoUpdated(MusicVideoEntity musicVideoEntity) {
        Intrinsics.checkNotNullParameter(musicVideoEntity, "item");
        SparseBottomSheetDialogFragment optionsSheet = new SongOptionsSheet(musicVideoEntity, getAppFonts().getProFont(getAppPreference().isFarsi()), new MusicVideoActionHandler(musicVideoEntity, this));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Shown through the child fragment manager, so the sheet belongs to this fragment rather
        // than to the activity.
        optionsSheet.show(childFragmentManager);
    }

    /**
     * Marks the matching state entity as downloaded with the new path, then posts
     * DownloadedVideoRunnable whether or not any entity matched.
     */
    @Override
    public void onDownloadedVideosLoaded(DownloadedVideos downloadedVideos) {
        Intrinsics.checkNotNullParameter(downloadedVideos, "downloadedVideo");
        LibraryObsaLinViewModel viewModel = getLibraryViewModel();
        // Works on a copy of the current items; the state itself is not replaced.
        List<MusicVideoEntity> list = CollectionsKt.toMutableList(((LibraryObsaLinState) viewModel.uiState.getValue()).items);
        int size = list.size();
        MusicVideoEntity musicVideoEntity = null;
        for (int index = 0; index < size; index++) {
            MusicVideoEntity candidate = list.get(index);
            if (Intrinsics.areEqual(candidate.getVideoId(), downloadedVideos.getVideoId())) {
                musicVideoEntity = candidate;
                break;
            }
        }
        if (musicVideoEntity != null) {
            // As in onVideoCancelled, these setters change the shared entity the state holds.
            musicVideoEntity.setDownloaded(true);
            musicVideoEntity.setVideoPath(downloadedVideos.getPath());
            list.set(list.indexOf(musicVideoEntity), musicVideoEntity);
        }
        getBinding().musicVideoRecyclerView.post(new DownloadedVideoRunnable(this, downloadedVideos));
    }

    /**
     * Block updates, additions and queue changes are accepted but ignored.
     */
    @Override
    public void onDownloadBlockUpdated(Download downloadTask, DownloadBlock downloadBlock, int totalBlocks) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
    }

    @Override
    public void onCompleted(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        // Completion only logs here and posts nothing to the list.
        Log.i("ContentValues", "LibraryMusicVideoFragment onCompleted: " + downloadTask);
    }

    @Override
    public void onStarted(Download downloadTask, List<? extends DownloadBlock> list, int totalBlocks) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadStartedRunnable(this, downloadTask));
    }

    @Override
    public void onCancelled(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadErrorRunnable(this, downloadTask));
    }

    @Override
    public void onWaitingNetwork(Download downloadTask) {
    }

    @Override
    public void onQueued(Download downloadTask, boolean changed) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
    }

    @Override
    public void onRemoved(Download downloadTask) {
        Intrinsics.checkNotNullParameter(downloadTask, "download");
        getBinding().musicVideoRecyclerView.post(new DownloadErrorRunnable(this, downloadTask));
    }

    // Fetch's onDeleted, as onRemoved.
    @Override
    public void onDeleted(Download downloadTask) {
        getBinding().musicVideoRecyclerView.post(new DownloadErrorRunnable(this, downloadTask));
    }
}
