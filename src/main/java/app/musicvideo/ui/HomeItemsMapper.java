/*
 * Converts a JSON array of objects into a list of HomeItemsEntity values. For each object it reads
 * a type string, an optional title and the items array.
 */
package app.musicvideo.ui;

import com.valnodex.data.remote.responses.home.HomeItemsEntity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HomeItemsMapper {
    public static ArrayList toHomeItems(JsonArray jsonArr) {
        ArrayList arrayList = new ArrayList();
        List<JsonElement> list = jsonArr.asList();
        int size = list.size();
        int i2 = 0;
        // Each element must be a JSON object with a string type and an items array; otherwise a
        // Gson getter throws and the whole conversion fails.
        while (i2 < size) {
            Object item = list.get(i2);
            i2++;
            JsonObject jsonObj = ((JsonElement) item).getAsJsonObject();
            String type = jsonObj.get("type").getAsString();
            // Example: {"type":"x","title":null,"items":[]} gives a null title, and an object
            // without a title key also gives null.
            String title = jsonObj.has("title") && !jsonObj.get("title").isJsonNull() ? jsonObj.get("title").getAsString() : null;
            String nonNullTitle = null;
            if (jsonObj.has("title")) {
                JsonElement element = jsonObj.get("title");
                element.getClass();
                // The third value is left null when title is missing or is JSON null. The second
                // value is left null in the same cases.
                if (!(element instanceof JsonNull)) {
                    nonNullTitle = jsonObj.get("title").getAsString();
                }
            }
            arrayList.add(new HomeItemsEntity(type, title, nonNullTitle, jsonObj.get("items").getAsJsonArray()));
        }
        return arrayList;
    }
}
