/*
 * Maps one server reply into songs. It appends them to a list the caller owns, and on failure it
 * raises the caller's flag, so repeated calls can gather songs from several replies into one list.
 */
package app.repository;

import app.data.mapper.SongMapper;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.BaseResponse;
import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.ellazo.ApiResponse;

public final class AlbumSongsFetcher {
    public final ArrayList<Song> songs;
    public final Ref.BooleanRef failedFlag;

    public AlbumSongsFetcher(ArrayList<Song> arrayList, Ref.BooleanRef booleanRef) {
        this.songs = arrayList;
        this.failedFlag = booleanRef;
    }

    public final ApiResponse<Boolean> invoke(BaseResponse<JsonObject> response) {
        // Zero is the only success code; any other value goes to the failure branch and leaves the
        // shared list untouched.
        if (response.getError() == 0) {
            Object result = response.getResult();
            Intrinsics.checkNotNull(result);
            // Gson returns null for a missing songs key, so a successful reply without that key
            // throws here.
            JsonArray jsonArray = ((JsonObject) result).get("songs").getAsJsonArray();
            ArrayList<Song> songs = new ArrayList<>();
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                songs.add(SongMapper.toSong(it.next().getAsJsonObject()));
            }
            this.songs.addAll(songs);
            // The data is true when this reply held no songs. For example, an empty array adds
            // nothing and yields true, while three entries grow the list by three and yield false.
            return new ApiResponse<>(false, null, null, Boolean.valueOf(songs.isEmpty()), 7);
        }
        // lets the caller know that the request failed
        this.failedFlag.element = true;
        return new ApiResponse<>(true, response.getMsg(), null, null, 12);
    }
}
