/*
 * Keeps a music video library screen's state in one MutableStateFlow. The screen can search that
 * state by title, sort a list by the sort type and order saved in preferences, and raise a refresh
 * flag. search forwards to filterVideos. sortVideos reads both saved choices on every call, so a
 * preference change takes effect on the next sort. Every state change reads the current value,
 * builds a copy and retries compareAndSet until no other writer has changed the value in between.
 */
package app.library.obsalin;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;


import com.tonyodev.fetch2.Fetch;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;


import app.media2.NetworkHelper;

import preferences.PreferenceMatchesKt;

import com.valnodex.utils.AppPreference;

import app.repository.DownloadRepository;
import app.repository.VideoRepository;

import app.ui.listeners2.MusicVideoSortPreferences.SortOrder;
import app.ui.listeners2.MusicVideoSortPreferences.SortType;

import kotlin.text.StringsKt;
import kotlin.comparisons.ComparisonsKt;

import usecase.musicvideo.VideoUseCases;

public final class LibraryObsaLinViewModel extends ViewModel {
    public final DownloadRepository downloadRepository;
    public final VideoRepository videoRepository;
    public final AppPreference appPreference;
    public final AppDatabase appDatabase;
    public final NetworkHelper networkHelper;
    public final Fetch fetch;
    public final VideoUseCases videoUseCases;
    /**
     * Holds the screen state. The constructor seeds it with a fresh LibraryObsaLinState and
     * assigns the same object to uiState, so a write through either field is the same write.
     */
    public final MutableStateFlow mutableState;
    public final MutableStateFlow uiState;
    public boolean isInitialized;
    // The members the fragment and its jobs call.
    public boolean contentLoaded;
    public boolean isBusy;
    /**
     * Created in the constructor around downloadRepository and kept for the view model's lifetime.
     */
    public final VideoListenerRegistry listenerRegistry;

    /**
     * Adds nothing to filterVideos, so an empty query takes the same branch there as a direct call
     * would.
     */
    public final void search(String query) {
        filterVideos(query);
    }

    /**
     * Each Intrinsics check runs before any field is set and throws if its argument is null, so no
     * field is assigned from a partly invalid set of arguments.
     */
    public LibraryObsaLinViewModel(DownloadRepository downloadRepository, VideoRepository videoRepository, AppPreference appPreference, AppDatabase appDatabase, NetworkHelper networkHelper, Fetch fetch, VideoUseCases videoUseCases) {
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(videoRepository, "videoRepository");
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        Intrinsics.checkNotNullParameter(fetch, "fetch");
        Intrinsics.checkNotNullParameter(videoUseCases, "videoUseCases");
        this.downloadRepository = downloadRepository;
        this.videoRepository = videoRepository;
        this.appPreference = appPreference;
        this.appDatabase = appDatabase;
        this.networkHelper = networkHelper;
        this.fetch = fetch;
        this.videoUseCases = videoUseCases;
        this.listenerRegistry = new VideoListenerRegistry(downloadRepository);
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new LibraryObsaLinState());
        this.mutableState = state;
        this.uiState = state;
    }

    /**
     * Walks SortOrder in declaration order and returns the first constant whose value passes
     * preferenceMatches for the stored 'user_music_video_sort_order' entry, with 'desc' also
     * passed. When none passes it throws NoSuchElementException, so callers such as sortVideos
     * fail instead of falling back.
     */
    public final SortOrder getSavedSortOrder() {
        for (SortOrder order : SortOrder.values()) {
            String key = order.value;
            if (PreferenceMatchesKt.preferenceMatches(this.appPreference.prefs, "user_music_video_sort_order", "desc", key)) {
                return order;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Same lookup as getSavedSortOrder, but over SortType under 'user_music_video_sort_type' with
     * 'recently_added' passed. It too throws NoSuchElementException when no constant matches.
     */
    public final SortType getSavedSortType() {
        for (SortType type : SortType.values()) {
            String key = type.value;
            if (PreferenceMatchesKt.preferenceMatches(this.appPreference.prefs, "user_music_video_sort_type", "recently_added", key)) {
                return type;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    // The names the sort sheet's click listener reads the saved choice by.
    public final SortType getSortType() {
        return getSavedSortType();
    }

    public final SortOrder getSortOrder() {
        return getSavedSortOrder();
    }

    /**
     * Emptiness is tested by length, so a query of one space is not empty. It goes through the
     * title filter and keeps only titles that contain a space.
     */
    public final void filterVideos(String query) {
        boolean shouldRegularFlow = query.length() == 0;
        MutableStateFlow state = this.mutableState;
        if (shouldRegularFlow) {
            while (true) {
                Object oldValue = state.getValue();
                LibraryObsaLinState oldState = (LibraryObsaLinState) oldValue;
                // After a failed compareAndSet the loop re-reads the value and rebuilds the copy
                // from it, so a concurrent writer's change is kept rather than overwritten.
                if (state.compareAndSet(oldValue, LibraryObsaLinState.copy(oldState, null, null, null, null, null, false, false, null, null, false, false, null, 32759))) {
                    break;
                }
            }
        } else {
            // Matches titles against the query case-insensitively.
            Iterable videos = ((LibraryObsaLinState) state.getValue()).items;
            ArrayList filtered = new ArrayList<>();
            for (Object element : videos) {
                MusicVideoEntity video = (MusicVideoEntity) element;
                String title = video.getTitle();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // The title is lowercased and the query is compared ignoring case, so a query with
                // capitals, such as "Live", still matches.
                String lowerTitle = title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                // Example: for the title 'Live at Home', lowerTitle is 'live at home'. The query
                // 'HOME' still matches, because contains is called with ignoreCase true.
                if (StringsKt.contains(lowerTitle, query, true)) {
                    filtered.add(video);
                }
            }

            while (true) {
                Object oldValue = state.getValue();
                // filtered is a new ArrayList, so the list held by the earlier state object is not
                // changed by this write.
                if (state.compareAndSet(oldValue, LibraryObsaLinState.copy((LibraryObsaLinState) oldValue, null, filtered, null, null, null, false, false, null, null, false, false, null, 32759))) {
                    break;
                }
            }
        }

    }

    /**
     * Returns a new ArrayList. The input is copied first, so the caller's list is neither sorted
     * nor reversed in place.
     */
    public final ArrayList sortVideos(List videoList) {
        ArrayList sortedList = new ArrayList<>();
        sortedList.addAll(videoList);
        // Each sort type ordinal selects a comparator mode.
        switch (this.getSavedSortType().ordinal()) {
            // Ordinal 0 sorts with TitleComparator. Ordinal 1 and any unlisted ordinal keep the
            // copied order, so only the Descending reversal below can change it. Lists with fewer
            // than two items skip sorting in every case.
            case 0:
                if (sortedList.size() > 1) {
                    CollectionsKt.sortWith(sortedList, new TitleComparator());
                }
                break;
            case 1:
            default:
                break;
            case 2:
                if (sortedList.size() > 1) {
                    CollectionsKt.sortWith(sortedList, new DownloadTimeComparator());
                }
                break;
            // Orders by getArtists through compareValues, which places a null value before any
            // non-null one.
            case 3:
                if (sortedList.size() > 1) {
                    // Comparator mode 10 exists nowhere; the sheet's fourth type is the artist.
                    CollectionsKt.sortWith(sortedList, (first, second) -> ComparisonsKt.compareValues(((MusicVideoEntity) first).getArtists(), ((MusicVideoEntity) second).getArtists()));
                }
        }

        // The reversal runs after every case, including the unsorted one. For example, ordinal 1
        // with Descending turns [A, B, C] into [C, B, A].
        if (this.getSavedSortOrder() == SortOrder.Descending) {
            Collections.reverse(sortedList);
        }

        return sortedList;
    }

    /**
     * Takes the view model as an argument instead of using this. It sets one field to Boolean.TRUE
     * through the same retry loop and returns on the first successful compareAndSet.
     */
    public static final void refreshState(LibraryObsaLinViewModel model) {
        MutableStateFlow state = model.mutableState;

        while (true) {
            Object oldValue = state.getValue();
            LibraryObsaLinState oldState = (LibraryObsaLinState) oldValue;
            if (state.compareAndSet(oldValue, LibraryObsaLinState.copy(oldState, null, null, null, null, null, false, false, null, Boolean.TRUE, false, false, null, 30714))) {
                return;
            }
        }
    }
}
