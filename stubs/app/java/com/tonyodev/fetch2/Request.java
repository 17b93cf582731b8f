// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.HashMap;

/** What to download (url) and where to write it (file, an absolute path). */
public class Request {
    private final String url;
    private final String file;
    private final int id;
    private String tag;
    private int groupId;
    private Extras extras = new Extras(new HashMap<>());

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        // Fetch2's id: the same url and file always give the same download.
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        // Kept as a copy, so later changes to the caller's object do not reach the request.
        this.extras = extras.toMutableExtras();
    }
}
