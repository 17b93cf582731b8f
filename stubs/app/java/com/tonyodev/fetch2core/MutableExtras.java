// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

import java.util.Map;

public class MutableExtras extends Extras {
    public MutableExtras(Map<String, String> data) {
        super(data);
    }

    public MutableExtras putString(String key, String value) {
        data.put(key, value);
        return this;
    }

    public MutableExtras putBoolean(String key, boolean value) {
        data.put(key, String.valueOf(value));
        return this;
    }
}
