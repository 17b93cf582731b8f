package app.albumdetail;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.ui.listeners.SortOptions;

public final class SortChangeAction implements kk.p_2 {
    public final AlbumDetailFragment fragment;

    public SortChangeAction(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        SortOptions.SortType newType = (SortOptions.SortType) param1;
        SortOptions.SortOrder newOrder = (SortOptions.SortOrder) param2;
        AlbumDetailViewModel vmForSort = fragment.getViewModel();
        // The save runs in the view model scope, so it finishes even if the fragment goes away.
        ja.a_2.f(ViewModelKt.getViewModelScope(vmForSort), null, new SaveSortAndOrderAction(vmForSort, newType, newOrder, null), 3);
        return vj.d0_2.a;
    }
}
