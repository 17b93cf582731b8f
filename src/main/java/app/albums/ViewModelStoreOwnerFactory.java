/*
 * Retry callback for the no-internet layout, set by UserAlbumsFragment. It hides that layout,
 * shows the loading shimmer and launches RefreshAlbumsTask on the IO dispatcher with the shared
 * error handler. This is the same refresh onResume starts; it then returns Unit.
 */
package app.albums;

import androidx.lifecycle.ViewModelKt;

import app.media2.CoroutineErrors;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ViewModelStoreOwnerFactory implements Function0 {
    public final UserAlbumsFragment fragment;

    public ViewModelStoreOwnerFactory(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UserAlbumsFragment fragment = this.fragment;
        fragment.getBinding().noInternetConnection.hide();
        fragment.getViewModel().getClass();
        // The shimmer goes up on the calling thread before the background refresh is launched.
        ViewUtils.show(fragment.getBinding().shimmerLayout);
        UserAlbumsViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), CoroutineStart.DEFAULT, new RefreshAlbumsTask(viewModel, null));
        return Unit.INSTANCE;
    }
}
