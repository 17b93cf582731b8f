package app.search;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import xk.y0_2;

public final class DeleteItemRef extends lk.j implements kk.l_2 {
    public DeleteItemRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onDeleteItemClick", "onDeleteItemClick(Landroid/os/Parcelable;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Parcelable parcelable = (Parcelable) o;
        lk.k_2.e(parcelable, "p0");
        // Deletion runs in the view model's scope, so it outlives this click but is cancelled when
        // the view model is cleared.
        SearchViewModel viewModel = ((SearchFragment) this.l).getSearchViewModel();
        xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = y0_2.a;
        // Passing the item deletes that one history entry; a null item clears the whole history.
        ja.a_2.f(viewModelScope, fl.b_2.k, new DeleteHistoryItem(parcelable, viewModel, null), 2);
        return vj.d0_2.a;
    }
}
