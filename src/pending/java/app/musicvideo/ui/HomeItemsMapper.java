package app.musicvideo.ui;

import com.valnodex.data.remote.responses.home.HomeItemsEntity;

import java.util.ArrayList;

/**
 * Maps a JSON array of home sections to HomeItemsEntity objects, keeping the input order.
 */
public final class HomeItemsMapper {
    public static ArrayList toHomeItems(ld.n_2 jsonArr) {
        ArrayList arrayList = new ArrayList();
        ArrayList<ld.p_2> list = jsonArr.k;
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            Object item = list.get(i2);
            i2++;
            ld.s_2 jsonObj = ((ld.p_2) item).m();
            nd.x_2<String, ld.p_2> members = jsonObj.k;
            // The type and items fields must be present; nothing here checks for them.
            String type = jsonObj.s("type").o();
            String title = members.containsKey("title") ? jsonObj.s("title").o() : null;
            String nonNullTitle = null;
            if (members.containsKey("title")) {
                ld.p_2 element = jsonObj.s("title");
                element.getClass();
                // The third value is left null when title is missing or is JSON null. The second
                // value is read for any title that is present.
                if (!(element instanceof ld.r_2)) {
                    nonNullTitle = jsonObj.s("title").o();
                }
            }
            arrayList.add(new HomeItemsEntity(type, title, nonNullTitle, jsonObj.s("items").l()));
        }
        return arrayList;
    }
}
