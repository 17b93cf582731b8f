/*
 * Snapshot of the import screen's state, published by the view model through a StateFlow. Updates
 * build a new snapshot with copy, where a bit mask chooses which fields carry over and which take
 * the new arguments. equals and hashCode compare all six fields by value, so a StateFlow treats
 * two snapshots with the same contents as one value and does not emit the second.
 */
package melmetia;

import app.model2.DeviceFile;
import app.model2.RequestForDetailResult;

import java.util.ArrayList;
import java.util.List;

public final class ImportFilesState {

    public Integer messageId;
    public String message;
    public Boolean loading;
    public Boolean gettingInfoProgress;
    public RequestForDetailResult gettingInfoResult;
    /**
     * Shared, not copied: copy passes the same list reference when bit 0x20 is set.
     */
    public List<DeviceFile> listOfDeviceFiles;

    public ImportFilesState() {
        this(0);
    }

    /**
     * The mask argument is not read; every field starts null.
     */
    public ImportFilesState(int mask) {
        this(null, null, null, null, null, null);
    }

    public ImportFilesState(
            Integer messageId, String message, Boolean loading,
            Boolean gettingInfoProgress, RequestForDetailResult gettingInfoResult,
            List<DeviceFile> listOfDeviceFiles) {
        this.messageId = messageId;
        this.message = message;
        this.loading = loading;
        this.gettingInfoProgress = gettingInfoProgress;
        this.gettingInfoResult = gettingInfoResult;
        this.listOfDeviceFiles = listOfDeviceFiles;
    }

    // Each set bit of mask keeps the given state's current value for that field
    public static ImportFilesState copy(
            ImportFilesState state,
            Integer messageId, String message, Boolean loading,
            Boolean gettingInfoProgress, RequestForDetailResult gettingInfoResult,
            ArrayList listOfDeviceFiles, int mask) {
        // The bits are 1 messageId, 2 message, 4 loading, 8 gettingInfoProgress, 0x10
        // gettingInfoResult and 0x20 listOfDeviceFiles. For example, mask 55 is 1+2+4+16+32, so
        // only bit 8 is clear and only gettingInfoProgress takes its argument. A clear bit with a
        // null argument sets that field to null.
        Integer newMessageId = (mask & 1) != 0 ? state.messageId : messageId;
        String newMessage = (mask & 2) != 0 ? state.message : message;
        Boolean newLoading = (mask & 4) != 0 ? state.loading : loading;
        Boolean newProgress = (mask & 8) != 0 ? state.gettingInfoProgress : gettingInfoProgress;
        RequestForDetailResult newResult = (mask & 0x10) != 0 ? state.gettingInfoResult : gettingInfoResult;
        List newList = (mask & 0x20) != 0 ? state.listOfDeviceFiles : listOfDeviceFiles;
        return new ImportFilesState(
                newMessageId, newMessage, newLoading,
                newProgress, newResult, newList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportFilesState)) {
            return false;
        }
        ImportFilesState o = (ImportFilesState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, o.messageId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, o.message)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.loading, o.loading)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gettingInfoProgress, o.gettingInfoProgress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gettingInfoResult, o.gettingInfoResult)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listOfDeviceFiles, o.listOfDeviceFiles)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0 and each step multiplies by 31, which matches equals, so
        // equal snapshots get equal hashes.
        int h = this.messageId == null ? 0 : this.messageId.hashCode();
        h = h * 31 + (this.message == null ? 0 : this.message.hashCode());
        h = h * 31 + (this.loading == null ? 0 : this.loading.hashCode());
        h = h * 31 + (this.gettingInfoProgress == null ? 0 : this.gettingInfoProgress.hashCode());
        h = h * 31 + (this.gettingInfoResult == null ? 0 : this.gettingInfoResult.hashCode());
        return h * 31 + (this.listOfDeviceFiles == null ? 0 : this.listOfDeviceFiles.hashCode());
    }

    @Override
    public final String toString() {
        return "ImportFilesState("
                + "messageId=" + this.messageId
                + ", message=" + this.message
                + ", loading=" + this.loading
                + ", gettingInfoProgress=" + this.gettingInfoProgress
                + ", gettingInfoResult=" + this.gettingInfoResult
                + ", listOfDeviceFiles=" + this.listOfDeviceFiles
                + ")";
    }
}
