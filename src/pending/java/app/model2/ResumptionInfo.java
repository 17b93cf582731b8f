/*
 * Pairs a position with a list of n0_2 entries as a value object. equals and hashCode combine both
 * fields, position first.
 */
package app.model2;

import c3.n0_2;

import java.util.ArrayList;
import java.util.List;

public final class ResumptionInfo {
    public final int position;
    public final ArrayList list;

    public ResumptionInfo(int position, ArrayList list){
        super();
        this.position = position;
        this.list = list;
    }

    /**
     * Returns the stored raw ArrayList typed as a List of n0_2; the element type is not checked
     * here.
     */
    public final List<n0_2> getList() {
        return this.list;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Calls list.equals directly, so list must be non-null. hashCode has the same
            // requirement.
            return !(o instanceof ResumptionInfo) ? false : (position != ((ResumptionInfo)o).position ? false : list.equals(((ResumptionInfo)o).list));
        }
    }

    @Override
    public final int hashCode() {
        return position * 31 + list.hashCode();
    }

    @Override
    public final String toString() {
        int position = this.position;
        return (new StringBuilder()).append("ResumptionInfo(position=").append(position).append(", list=").append(list).append(")").toString();
    }
}
