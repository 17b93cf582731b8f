/*
 * Converts between string-keyed maps and JSON object text, for the header and extra columns of the
 * requests table. The two to-JSON methods return "{}" for an empty map without building a
 * JSONObject; otherwise they copy each entry into one. The two from-JSON methods parse the text,
 * read every key's value as a string into a LinkedHashMap, and either return it or wrap it in
 * Extras. Every throwable, parse errors included, is passed to sneakyThrow and rethrown unchanged
 * and unwrapped.
 */
package request.db;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.Intrinsics;

import models.Extras;

import org.json.JSONObject;

public final class MapConverter {

   public static final Extras jsonToExtras(String jsonString) {
      try {
         Intrinsics.checkNotNullParameter(jsonString, "jsonString");
         // A LinkedHashMap keeps keys in the order the JSONObject iterator yields them.
         Map map = new LinkedHashMap();
         JSONObject object = new JSONObject(jsonString);
         Iterator keys = object.keys();
         Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

         while(keys.hasNext()) {
            String key = (String)keys.next();
            map.put(key, object.getString(key));
         }

         return new Extras(map);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final String extrasToJson(Extras extras) {
      try {
         Intrinsics.checkNotNullParameter(extras, "extras");
         // The shortcut makes an empty Extras always serialize to exactly "{}", matching what the
         // header path produces.
         if(extras.isEmpty()) {
            return "{}";
         } else {
            JSONObject object = new JSONObject();
            Iterator entries = extras.getMap().entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               // Values are put as their stored objects; JSONObject decides how each one is
               // written as text.
               object.put((String)entry.getKey(), entry.getValue());
            }

            String json = object.toString();
            Intrinsics.checkNotNull(json);
            return json;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same parsing as jsonToExtras, but the raw map is returned, for header maps.
    */
   public static final LinkedHashMap jsonToMap(String jsonString) {
      try {
         Intrinsics.checkNotNullParameter(jsonString, "jsonString");
         LinkedHashMap map = new LinkedHashMap();
         JSONObject object = new JSONObject(jsonString);
         Iterator keys = object.keys();
         Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

         while(keys.hasNext()) {
            String key = (String)keys.next();
            map.put(key, object.getString(key));
         }

         return map;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final String headersToJson(Map headerMap) {
      try {
         Intrinsics.checkNotNullParameter(headerMap, "headerMap");
         // For example, an empty map gives "{}", while a map holding key "Accept-Language" with
         // value "en" gives {"Accept-Language":"en"}.
         if(headerMap.isEmpty()) {
            return "{}";
         } else {
            JSONObject object = new JSONObject();
            Iterator entries = headerMap.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               object.put((String)entry.getKey(), entry.getValue());
            }

            String json = object.toString();
            Intrinsics.checkNotNull(json);
            return json;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of type erasure, the cast is unchecked, so the original throwable, checked or not,
      // leaves as it is; the RuntimeException return type only lets callers write "throw
      // sneakyThrow(...)".
      throw (T) thrown;
   }
}
