/*
 * Bundles one report entry (id, video type, title, subtitle, cover and a Resource holding a list
 * of Issue objects) into a value object with final fields. The constructor rejects null for every
 * field but type. equals, hashCode and toString all cover the same six fields, so two entries that
 * differ only in their issue-loading state are distinct values. getState is the only accessor
 * beyond the public fields.
 */
package app.model2;

import com.valnodex.data.remote.Resource;
import com.valnodex.data.remote.responses.report.Issue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItemsInfo {
    public final String id;
    /**
     * May be null, unlike every other field; equals compares it by reference and hashCode counts
     * null as zero.
     */
    public final app.report.ui.VideoType type;
    public final String title;
    public final String subtitle;
    public final String cover;
    public final Resource<List<Issue>> state;

    public ReportItemsInfo(String id, app.report.ui.VideoType type, String title, String subtitle, String cover, Resource<List<Issue>> state){
        super();
        // Every field except type must be non-null; hashCode treats a null type as zero.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.cover = cover;
        this.state = state;
    }

    /**
     * Returns the very Resource instance given to the constructor.
     */
    public final Resource<List<Issue>> getState() {
        return this.state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // type is compared by reference, which fits an enum-like VideoType; the other fields
            // go through Intrinsics.areEqual.
            return !(o instanceof ReportItemsInfo) ? false : (!Intrinsics.areEqual(id, ((ReportItemsInfo)o).id) ? false : (type!= ((ReportItemsInfo)o).type ? false : (!Intrinsics.areEqual(title, ((ReportItemsInfo)o).title) ? false : (!Intrinsics.areEqual(subtitle, ((ReportItemsInfo)o).subtitle) ? false : (!Intrinsics.areEqual(cover, ((ReportItemsInfo)o).cover) ? false : ((!Intrinsics.areEqual(state, ((ReportItemsInfo)o).state) ? false : true)))))));
        }
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-based chain written with the state term moved to the front:
        // ((((id*31 + type)*31 + title)*31 + subtitle)*31 + cover)*31 + state. A null type adds
        // zero. int overflow wraps, which changes only the hash value, so a negative result is
        // normal.
        return state.hashCode() + ((((id.hashCode() * 31 + (type == null ? 0 : type.hashCode())) * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31 + cover.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("ReportItemsInfo(id=")
                .append(id)
                .append(", type=")
                .append(type)
                .append(", title=").append(title)
                .append(", subtitle=")
                .append(subtitle)
                .append(", cover=")
                .append(cover)
                .append(", state=")
                .append(state)
                .append(")")
                .toString();
    }
}
