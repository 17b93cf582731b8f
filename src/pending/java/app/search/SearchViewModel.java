package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.utils.AppPreference;

import app.data.song.SongUseCases;
import app.repository.DownloadRepository;
import app.repository.HomeRepository;
import app.repository.ShazamRepository;
import app.repository.SongRepository;
import model.ContentType;
import model.SearchType;
import usecase.musicvideo.VideoUseCases;
import xk.k2_2;
import xk.z1_2;

public final class SearchViewModel extends ViewModel {
    public k2_2 currentJob;
    public boolean exhausted;
    public boolean refreshing;
    public final HomeRepository homeRepository;
    public final DownloadRepository downloadRepository;
    public final VideoUseCases videoUseCases;
    public final AppPreference appPreference;
    public final ShazamRepository shazamRepository;
    public final al.v0_2 searchState;
    public final al.n0_2 searchStateFlow;
    public final al.q0_2 eventFlow;
    public final al.q0_2 events;
    public SearchType searchType;
    public String query;
    public int page;
    public final al.q0_2 resultFlow;
    public final al.q0_2 results;

    public SearchViewModel(HomeRepository homeRepository, SongRepository songRepository, DownloadRepository downloadRepository, VideoUseCases videoUseCases2, AppPreference appPreference2, SongUseCases songUseCases2, ShazamRepository shazamRepository2) {
        lk.k_2.e(homeRepository, "homeRepository");
        lk.k_2.e(songRepository, "songRepository");
        lk.k_2.e(downloadRepository, "downloadRepository");
        lk.k_2.e(videoUseCases2, "videoUseCases");
        lk.k_2.e(appPreference2, "appPreference");
        lk.k_2.e(songUseCases2, "songUseCases");
        lk.k_2.e(shazamRepository2, "shazamRepository");
        this.homeRepository = homeRepository;
        this.downloadRepository = downloadRepository;
        this.videoUseCases = videoUseCases2;
        this.appPreference = appPreference2;
        this.shazamRepository = shazamRepository2;
        this.searchState = al.w0_2.a(new SearchState(0));
        this.searchStateFlow = al.h_2.a(this.searchState);
        this.eventFlow = al.s0_2.b(7);
        this.events = this.eventFlow;
        this.searchType = SearchType.History;
        this.query = "";
        // Paging starts at 1, not at SearchConstants.INITIAL_PAGE.
        this.page = 1;
        this.resultFlow = al.s0_2.b(7);
        this.results = this.resultFlow;
    }

    public static void search$default(SearchViewModel searchViewModel, String str, SearchType searchType2, ContentType contentType, int i) {
        searchViewModel.runSearch(str, searchType2, (i & 4) != 0 ? ContentType.ALL : contentType, false);
    }

    public final void runSearch(String str, SearchType searchType2, ContentType contentType, boolean z) {
        lk.k_2.e(str, "query");
        lk.k_2.e(contentType, "contentType");
        // Any running search is cancelled first, so a late result from an older query can't
        // overwrite the new one.
        z1_2 job = this.currentJob;
        if (job != null) {
            job.g(null);
        }
        this.searchType = searchType2;
        this.refreshing = z;
        this.query = str;
        // A fresh search clears results and the message, leaving messageId and the other kept
        // fields as they were. A refresh keeps what is shown so new pages can be appended.
        if (!z) {
            al.v0_2 mutableStateFlow;
            Object value;
            do {
                mutableStateFlow = this.searchState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.a(value, SearchState.copy$default((SearchState) value, false, null, wj.v_2.k, null, null, false, 57)));
        }
        // Ordinal 1 is the paged search and ordinal 2 the deep search; every other type loads the
        // history.
        int ordinal = searchType2.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                this.currentJob = ja.a_2.f(ViewModelKt.getViewModelScope(this), null, new LoadSearchHistory(this, null), 3);
                return;
            }
            this.currentJob = ja.a_2.f(ViewModelKt.getViewModelScope(this), null, new DeepSearch(this, str, null), 3);
            return;
        }
        // A refresh does nothing once all pages have been loaded
        if (z && this.exhausted) {
            return;
        }
        if (!z) {
            // A new query resets exhaustion so paging can start again.
            this.exhausted = false;
        }
        this.currentJob = ja.a_2.f(ViewModelKt.getViewModelScope(this), null, new SearchCoroutine(this, contentType, z, str, null), 3);
    }
}
