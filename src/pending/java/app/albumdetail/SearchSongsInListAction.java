package app.albumdetail;

import al.v0_2;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.Locale;

import xk.g0_2;

@ck.e_2(
        c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel$searchInList$1",
        f = "AlbumDetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchSongsInListAction extends ck.j implements kk.p_2 {
    public final String query;
    public final AlbumDetailViewModel viewModel;

    public SearchSongsInListAction(String query, AlbumDetailViewModel vm, ak.e_2<? super SearchSongsInListAction> completion) {
        super(2, (ak.e_2) completion);
        this.query = query;
        this.viewModel = vm;
    }

    @Override
    public final ak.e_2<vj.d0_2> create(Object scope, ak.e_2<?> completion) {
        return (ak.e_2<vj.d0_2>) (ak.e_2) new SearchSongsInListAction(query, viewModel, (ak.e_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object o) {
        return ((SearchSongsInListAction) (Object) create((g0_2) scope, (ak.e_2) o)).invokeSuspend(vj.d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object value;
        v0_2 stateFlow = viewModel.uiState;
        bk.a_2 coroutineSuspended = bk.a_2.COROUTINE_SUSPENDED;
        vj.p_2.b(o);

        // An empty query resets the filter field through the 8183 copy mask; it does not store an
        // empty match list.
        if (lk.k_2.a(query, "")) {
            AlbumDetailState copy;
            do {
                value = stateFlow.getValue();
                copy = AlbumDetailState.copy((AlbumDetailState) value, null, null, null, null, null, false, null, null, false, false, 8183);
            } while (!stateFlow.a(value, copy));
        } else {
            AlbumDetail detail = ((AlbumDetailState) stateFlow.getValue()).detail;
            // With no album loaded, the search does nothing and the earlier filter stays.
            if (detail != null) {
                ArrayList songsList = detail.getSongsList();
                ArrayList matchingSongs = new ArrayList();
                for (Object obj2 : songsList) {
                    Song song = (Song) obj2;

                    String title = song.getTitle();
                    Locale locale = Locale.getDefault();
                    // Only the title is lowercased. The query is matched as given, so a query with
                    // capitals matches nothing unless callers lowercase it first.
                    String lowerTitle = title.toLowerCase(locale);
                    if (uk.s_2.r(lowerTitle, query, false)) {
                        matchingSongs.add(obj2);
                    }
                }
                // Retry compare-and-set until the filtered list is stored in the state
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.a(value, AlbumDetailState.copy((AlbumDetailState) value, null, null, matchingSongs, null, null, false, null, null, false, false, 8183)));
            }
        }
        return vj.d0_2.a;
    }
}
