// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

/** String key/value pairs carried by a request and its download. Values are kept as text. */
public class Extras {
    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = data;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = data.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** A changeable copy; set it back with Request.setExtras. */
    public MutableExtras toMutableExtras() {
        return new MutableExtras(new HashMap<>(data));
    }
}
