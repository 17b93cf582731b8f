/*
 * Holds the search screen's state and runs its coroutines. runSearch is the single entry point: it
 * cancels the previous job, records the query and the mode, and clears old results unless this is
 * a refresh. It then picks history loading, deep search, or paged search from the mode's ordinal.
 * Helper functions in other Kt classes receive this instance and write to its state flow and its
 * shared flows. currentJob, exhausted, refreshing, query and page are plain fields that those
 * helpers read and write.
 */
package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.utils.AppPreference;

import app.data.song.SongUseCases;
import app.repository.DownloadRepository;
import repositories.HomeRepository;
import app.repository.ShazamRepository;
import app.repository.SongRepository;
import searchtypes.SearchFilter;
import model.SearchType;
import usecase.musicvideo.VideoUseCases;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchViewModel extends ViewModel {
    /**
     * Holds only the latest search job; runSearch cancels it before starting another one.
     */
    public Job currentJob;
    /**
     * Set once paging has no more results. A refresh is skipped while it is true, and only a
     * non-refresh search clears it.
     */
    public boolean exhausted;
    /**
     * true while the current search appends a page instead of replacing the results.
     */
    public boolean refreshing;
    public final HomeRepository homeRepository;
    public final DownloadRepository downloadRepository;
    public final VideoUseCases videoUseCases;
    public final AppPreference appPreference;
    public final ShazamRepository shazamRepository;
    /**
     * The only writable copy of the screen state. searchStateFlow exposes it read-only.
     */
    public final MutableStateFlow<SearchState> searchState;
    public final StateFlow<SearchState> searchStateFlow;
    /**
     * With no replay, no buffer and SUSPEND, an emit waits until a collector takes the value, and
     * nothing is kept for late collectors. events is the same object.
     */
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow events;
    public SearchType searchType;
    public String query;
    /**
     * Paging starts at 1 here, not at SearchConstants.INITIAL_PAGE.
     */
    public int page;
    /**
     * Same no-replay, no-buffer, suspending setup as eventFlow. results exposes the same object.
     */
    public final MutableSharedFlow resultFlow;
    public final MutableSharedFlow results;

    public SearchViewModel(HomeRepository homeRepository, SongRepository songRepository, DownloadRepository downloadRepository, VideoUseCases videoUseCases2, AppPreference appPreference2, SongUseCases songUseCases2, ShazamRepository shazamRepository2) {
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        Intrinsics.checkNotNullParameter(songRepository, "songRepository");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(videoUseCases2, "videoUseCases");
        Intrinsics.checkNotNullParameter(appPreference2, "appPreference");
        Intrinsics.checkNotNullParameter(songUseCases2, "songUseCases");
        Intrinsics.checkNotNullParameter(shazamRepository2, "shazamRepository");
        this.homeRepository = homeRepository;
        this.downloadRepository = downloadRepository;
        this.videoUseCases = videoUseCases2;
        this.appPreference = appPreference2;
        this.shazamRepository = shazamRepository2;
        // The screen starts in the loading state from SearchState's int constructor.
        this.searchState = StateFlowKt.MutableStateFlow(new SearchState(0));
        this.searchStateFlow = FlowKt.asStateFlow(this.searchState);
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.events = this.eventFlow;
        // The first mode is History, and query starts as an empty string.
        this.searchType = SearchType.History;
        this.query = "";
        this.page = 1;
        this.resultFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.results = this.resultFlow;
    }

    /**
     * Bit 4 of i selects SearchFilter.ALL instead of contentType. This path always runs a fresh
     * search, never a refresh.
     */
    public static void search$default(SearchViewModel searchViewModel, String str, SearchType searchType2, SearchFilter contentType, int i) {
        searchViewModel.runSearch(str, searchType2, (i & 4) != 0 ? SearchFilter.ALL : contentType, false);
    }

    public final void runSearch(String str, SearchType searchType2, SearchFilter contentType, boolean z) {
        Intrinsics.checkNotNullParameter(str, "query");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // Cancelling first stops an older search from writing its results after the newer one.
        Job job = this.currentJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchType = searchType2;
        this.refreshing = z;
        this.query = str;
        // A new search clears the old results before the job starts. A refresh keeps them, so a
        // new page can be appended.
        if (!z) {
            MutableStateFlow<SearchState> mutableStateFlow;
            SearchState value;
            // A compareAndSet loop: if another writer changes the state between reading and
            // setting, the loop reads again and retries. Mask 57 keeps isLoading, the message
            // fields and failed, so the false passed for isLoading is ignored. Only items and
            // searchResult are reset, to null and an empty list.
            do {
                mutableStateFlow = this.searchState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SearchState.copy$default(value, false, null, CollectionsKt.emptyList(), null, null, false, 57)));
        }
        // Ordinal 1 runs the paged search, ordinal 2 runs deep search, and any other ordinal loads
        // the history.
        int ordinal = searchType2.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                this.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoadSearchHistoryKt.getSearchHistory(this, c));
                return;
            }
            this.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeepSearchKt.deepSearch(this, str, c));
            return;
        }
        // A refresh does nothing once all pages have been loaded
        if (z && this.exhausted) {
            return;
        }
        // Starting a fresh paged search clears the exhausted mark, so paging can run again.
        if (!z) {
            this.exhausted = false;
        }
        // The refresh flag and the content type go to the paged search, which uses them to decide
        // whether to append and what to filter.
        this.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SearchCoroutineKt.searchCoroutine(this, contentType, z, str, c));
    }
}
