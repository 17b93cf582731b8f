/*
 * Holds the suspended state of AlbumDetailViewModel.cacheAlbum between steps. On resumption
 * invokeSuspend stores the resume value in result, sets the top bit of label, and calls cacheAlbum
 * again with this object as its continuation and a null album argument.
 */
package app.albumdetail;

import com.valnodex.data.local.models.album.AlbumDetail;

/**
 * Continuación de la coroutine de saveDetailToCache.
 */
@ck.e_2(
        c = "com.valnodex.ui.views.details.album_detail.AlbumDetailViewModel",
        f = "AlbumDetailViewModel.kt",
        l = {442, 443, 445, 447},
        m = "saveDetailToCache"
)
public final class SaveDetailToCacheContinuation extends ck.c_2 {
    public AlbumDetail L$0;
    public Object result;
    public int label;
    public final AlbumDetailViewModel viewModel;

    public SaveDetailToCacheContinuation(AlbumDetailViewModel vm, ck.c_2 continuation) {
        super(continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return AlbumDetailViewModel.cacheAlbum(viewModel, null, this);
    }
}
