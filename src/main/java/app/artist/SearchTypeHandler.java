/*
 * Kotlin lambda called with a search-type string from the artist screen. It reads the current
 * artist id, then starts a coroutine in the view model's scope that runs ArtistPlayItemsAction for
 * that artist and type. It returns Unit at once, without waiting for the work.
 */
package app.artist;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Function1: Kotlin lambda */
public final class SearchTypeHandler implements Function1 {

    public final ArtistDetailFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String searchType = (String) obj;
        Intrinsics.checkNotNullParameter(searchType, "type");
        ArtistDetailFragment fragment = this.fragment;
        ArtistDetailViewModel viewModel = fragment.getViewModel();
        // The artist id is read at click time, before the launch, and the coroutine keeps that
        // value.
        String artistId = fragment.getArgs().artistId;
        viewModel.getClass();
        // Launch in the view model's scope with the default context and start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ArtistPlayItemsAction(viewModel, artistId, searchType).execute(continuation));
        return Unit.INSTANCE;
    }

    public SearchTypeHandler(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }
}
