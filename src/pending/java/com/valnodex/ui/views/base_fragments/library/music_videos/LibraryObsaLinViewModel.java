/*
 * Keeps a music video library screen's state in a MutableValueFlow, published read-only through
 * uiState. It filters that state by title and sorts lists by the sort type and order saved in
 * preferences. filterVideos writes its result through a compareAndSet retry loop, and refreshState
 * sets one flag the same way. sortVideos reads both saved choices on every call, so it follows the
 * latest preferences and throws when either cannot be resolved.
 */
package com.valnodex.ui.views.base_fragments.library.music_videos;

import androidx.lifecycle.ViewModel;

import collections.ListSorting;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import comparators.VideoSortComparator;

import downloader.FetchClient;

import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import javax.xml.validation.f_2;

import obsalin.LibraryObsaLinUiState;

import network.NetworkHelper;

import org.apache.xerces.impl.xpath.a_2;

import preferences.AppPreference;

import repository.DownloadRepository;
import repository.VideoRepository;

import sorting.SortOrder;
import sorting.SortType;

import text.TextSearch;

import usecases.VideoUseCases;

public final class LibraryObsaLinViewModel extends ViewModel {
    public final DownloadRepository downloadRepository;
    public final VideoRepository videoRepository;
    public final AppPreference appPreference;
    public final AppDatabase appDatabase;
    public final NetworkHelper networkHelper;
    public final FetchClient fetch;
    public final VideoUseCases videoUseCases;
    /**
     * uiState wraps this same flow for readers, so any write made here is what observers receive.
     */
    public final MutableValueFlow mutableState;
    public final ReadOnlyValueFlow uiState;
    public boolean isInitialized;

    public LibraryObsaLinViewModel(DownloadRepository downloadRepository, VideoRepository videoRepository, AppPreference appPreference, AppDatabase appDatabase, NetworkHelper networkHelper, FetchClient fetch, VideoUseCases videoUseCases) {
        f_2.q(downloadRepository, "downloadRepository");
        f_2.q(videoRepository, "videoRepository");
        f_2.q(appPreference, "appPreference");
        f_2.q(appDatabase, "appDatabase");
        f_2.q(networkHelper, "networkHelper");
        f_2.q(fetch, "fetch");
        f_2.q(videoUseCases, "videoUseCases");
        this.downloadRepository = downloadRepository;
        this.videoRepository = videoRepository;
        this.appPreference = appPreference;
        this.appDatabase = appDatabase;
        this.networkHelper = networkHelper;
        this.fetch = fetch;
        this.videoUseCases = videoUseCases;
        MutableValueFlow state = f_2.b(new LibraryObsaLinUiState(true, new ArrayList(), false, null, null, null, false, null, false, false, null, null));
        this.mutableState = state;
        this.uiState = new ReadOnlyValueFlow(state);
    }

    /**
     * Returns the first SortOrder, in declaration order, whose key passes the preference check for
     * 'user_music_video_sort_order' with 'desc' also given. With no match it throws
     * NoSuchElementException.
     */
    public final SortOrder getSavedSortOrder() {
        for (SortOrder order : SortOrder.values()) {
            String key = order.key;
            if (a_2.t(this.appPreference.preferences, "user_music_video_sort_order", "desc", key)) {
                return order;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Same lookup over SortType under 'user_music_video_sort_type' with 'recently_added'. It
     * throws NoSuchElementException when nothing matches, which also aborts sortVideos.
     */
    public final SortType getSavedSortType() {
        for (SortType type : SortType.values()) {
            String key = type.key;
            if (a_2.t(this.appPreference.preferences, "user_music_video_sort_type", "recently_added", key)) {
                return type;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Emptiness is tested by length, so a whitespace-only query is filtered like any other text.
     */
    public final void filterVideos(String query) {
        boolean shouldRegularFlow = query.length() == 0;
        MutableValueFlow state = this.mutableState;
        if (shouldRegularFlow) {
            while (true) {
                Object oldValue = state.getValue();
                LibraryObsaLinUiState oldState = (LibraryObsaLinUiState) oldValue;
                // compareAndSet fails if another writer replaced the value after getValue. The
                // loop then rebuilds the copy from the newer state.
                if (state.compareAndSet(oldValue, LibraryObsaLinUiState.copy(oldState, null, null, null, null, false, false, null, null, 4087))) {
                    break;
                }
            }
        } else {
            // Matches titles against the query case-insensitively.
            Iterable videos = ((LibraryObsaLinUiState) state.getValue()).allVideos;
            ArrayList filtered = new ArrayList<>();
            for (Object element : videos) {
                MusicVideoEntity video = (MusicVideoEntity) element;
                String title = video.getTitle();
                Locale locale = Locale.getDefault();
                f_2.p(locale, "getDefault(...)");
                // Both the title and the query are lowercased, so "Live" also matches "live".
                String lowerTitle = title.toLowerCase(locale);
                f_2.p(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                // Both sides are lowercased with the default Locale, and contains is told not to
                // ignore case. Example: the title 'Night Drive' and the query 'DRIVE' become
                // 'night drive' and 'drive', which match.
                if (TextSearch.contains(lowerTitle, query.toLowerCase(locale), false)) {
                    filtered.add(video);
                }
            }

            while (true) {
                Object oldValue = state.getValue();
                // filtered is a fresh ArrayList, so the earlier allVideos list is not changed by
                // this write.
                if (state.compareAndSet(oldValue, LibraryObsaLinUiState.copy((LibraryObsaLinUiState) oldValue, filtered, null, null, null, false, false, null, null, 4087))) {
                    break;
                }
            }
        }

    }

    /**
     * Returns a new list. The caller's list is only read and is never reordered.
     */
    public final ArrayList sortVideos(List videoList) {
        ArrayList sortedList = new ArrayList<>();
        sortedList.addAll(videoList);
        // Each sort type ordinal selects a comparator mode.
        switch (this.getSavedSortType().ordinal()) {
            // Ordinal 0 uses mode 8, ordinal 2 uses mode 9 and ordinal 3 uses mode 10, each only
            // when there are at least two items. Ordinal 1 and unknown ordinals leave the copied
            // order unchanged.
            case 0:
                if (sortedList.size() > 1) {
                    ListSorting.sortWith(sortedList, new VideoSortComparator(8));
                }
                break;
            case 1:
            default:
                break;
            case 2:
                if (sortedList.size() > 1) {
                    ListSorting.sortWith(sortedList, new VideoSortComparator(9));
                }
                break;
            case 3:
                if (sortedList.size() > 1) {
                    ListSorting.sortWith(sortedList, new VideoSortComparator(10));
                }
        }

        // The reversal applies after any case. For example, ordinal 1 with Descending gives the
        // input order backwards: [A, B, C] becomes [C, B, A].
        if (this.getSavedSortOrder() == SortOrder.Descending) {
            Collections.reverse(sortedList);
        }

        return sortedList;
    }

    /**
     * Takes the view model explicitly. It sets one flag to Boolean.TRUE through the same retry
     * loop and returns on the first successful compareAndSet.
     */
    public static final void refreshState(LibraryObsaLinViewModel model) {
        MutableValueFlow state = model.mutableState;

        while (true) {
            Object oldValue = state.getValue();
            LibraryObsaLinUiState oldState = (LibraryObsaLinUiState) oldValue;
            if (state.compareAndSet(oldValue, LibraryObsaLinUiState.copy(oldState, null, null, null, null, false, false, null, Boolean.TRUE, 2042))) {
                return;
            }
        }
    }
}
