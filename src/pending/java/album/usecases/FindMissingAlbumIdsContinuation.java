/*
 * Carries state between calls of FindMissingAlbumIds.invoke: the last result, an album id list and
 * a label. invokeSuspend stores the incoming result, sets the sign bit of label, so 0 becomes
 * Integer.MIN_VALUE and 1 becomes -2147483647, and then calls owner.invoke again with a null list
 * and this object.
 */
package album.usecases;

import ck.c_2;
import ck.e_2;

import java.util.List;

@e_2(
   c = "com.valnodex.data.usecases.album.FindMissingAlbumIds",
   f = "FindMissingArtistIds.kt",
   l = {10},
   m = "invoke"
)
public final class FindMissingAlbumIdsContinuation extends c_2 {

    public Object result;
    public final FindMissingAlbumIds owner;
    
    public List albumIds;

    public int label;

    public FindMissingAlbumIdsContinuation(FindMissingAlbumIds owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke((List) null, this);
    }
}
