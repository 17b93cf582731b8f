/*
 * States of a device list load: loaded, empty, refreshed and failed. All four share four nullable
 * fields (devices, label, code, message), set by one masked constructor. Three variants forward
 * every argument and the caller's mask unchanged. The empty variant takes only a code and a
 * message and fixes devices and label to null. The fields are final, so an instance cannot change
 * after construction.
 */
package app.playback.events;

import com.valnodex.data.remote.responses.DeviceInfo;

import java.util.List;

public abstract class DeviceList {
    public final List<DeviceInfo> devices;
    public final String label;
    public final Integer code;
    public final String message;

    // Each bit of defaultsMask marks a parameter that falls back to null.
    public DeviceList(List<DeviceInfo> devices, String label, Integer code, String message, int defaultsMask) {
        // Bit layout: 1 devices, 4 label, 8 code, 0x10 message; bit 2 is never read. For example,
        // mask 0x18 keeps devices and label and nulls code and message.
        List<DeviceInfo> devicesValue = (defaultsMask & 1) != 0 ? null : devices;
        String labelValue = (defaultsMask & 4) != 0 ? null : label;
        Integer codeValue = (defaultsMask & 8) != 0 ? null : code;
        String messageValue = (defaultsMask & 0x10) != 0 ? null : message;
        this.devices = devicesValue;
        this.label = labelValue;
        this.code = codeValue;
        this.message = messageValue;
    }

    public DeviceList() {
        throw null;
    }

    public static final class DeviceListLoaded extends DeviceList {
        public DeviceListLoaded(List<DeviceInfo> devices, String label, Integer code, String message,
                int defaultsMask) {
            super(devices, label, code, message, defaultsMask);
        }
    }

    public static final class DeviceListEmpty extends DeviceList {
        /**
         * Its own mask reads bit 1 to clear code and bit 2 to clear message. The fixed mask 7
         * passed up sets bits 1, 2 and 4, which null devices and label but not code or message.
         * For example, DeviceListEmpty(2, 5, "m") ends with code 5 and message null.
         */
        public DeviceListEmpty(int defaultsMask, Integer code, String message) {
            super(null, null, (defaultsMask & 1) != 0 ? null : code, (defaultsMask & 2) != 0 ? null : message, 7);
        }
    }

    public static final class DeviceListRefreshed extends DeviceList {
        public DeviceListRefreshed(List<DeviceInfo> devices, String label, Integer code, String message,
                int defaultsMask) {
            super(devices, label, code, message, defaultsMask);
        }
    }

    public static final class DeviceListFailed extends DeviceList {
        public DeviceListFailed(List<DeviceInfo> devices, String label, Integer code, String message,
                int defaultsMask) {
            super(devices, label, code, message, defaultsMask);
        }
    }
}
