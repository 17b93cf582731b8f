package app.playlist;

import androidx.lifecycle.ViewModelKt;

import app.media2.CoroutineErrors;

import vj.d0_2;

import xk.g0_2;
import xk.y0_2;

/**
 * Handles the title returned by the create-playlist dialog by starting creation in the view model
 * scope.
 */
public final class CreatePlaylistAction implements kk.l_2 {
    public final MyPlaylistsFragment fragment;

    public CreatePlaylistAction(MyPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String playlistTitle = (String) obj;
        MyPlaylistsViewModel viewModel = this.fragment.getViewModel();
        g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        fl.c_2 dispatcher = y0_2.a;
        // Launched in viewModelScope with the shared error handler, so creation outlives the
        // dialog and failures do not crash the app.
        ja.a_2.f(viewModelScope, fl.b_2.k.plus(CoroutineErrors.errorHandler), new CreatePlaylistBlock(viewModel, playlistTitle, null), 2);
        return d0_2.a;
    }
}
