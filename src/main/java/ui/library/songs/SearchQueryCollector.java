/*
 * Coroutine body run for each search string it receives: it passes the string to the view model's
 * onSearchQueryChanged and finishes without suspending. create builds a fresh instance holding the
 * value in query, and invoke runs that instance, so each value gets its own object.
 */
package ui.library.songs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.songs.LibrarySongsFragment$setupSearchView$1", f = "LibrarySongsFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend reads it. It must hold a String, or the cast in
    // invokeSuspend throws.
    public Object query;

    public final LibrarySongsFragment fragment;

    public SearchQueryCollector(LibrarySongsFragment librarySongsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = librarySongsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SearchQueryCollector searchQueryCollector = new SearchQueryCollector(this.fragment, continuation);
        searchQueryCollector.query = value;
        return (Continuation) searchQueryCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SearchQueryCollector) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is not returned here, because nothing in this body suspends.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it is resumed with carries a failure, so no query is applied in
        // that case.
        ResultKt.throwOnFailure(result);
        this.fragment.getSongsViewModel().onSearchQueryChanged((String) this.query);
        return Unit.INSTANCE;
    }
}
