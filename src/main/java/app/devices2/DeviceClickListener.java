/*
 * Forwards a click on a device row's delete button to the adapter's onDeviceClick callback,
 * passing the UUID of the device that was captured when the row was bound.
 */
package app.devices2;

import android.view.View;

import com.valnodex.data.remote.responses.DeviceInfo;

public final class DeviceClickListener implements View.OnClickListener {
    public final DevicesAdapter adapter;
    public final DeviceInfo device;

    public DeviceClickListener(DevicesAdapter devicesAdapter, DeviceInfo deviceInfo) {
        this.adapter = devicesAdapter;
        this.device = deviceInfo;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onDeviceClick.invoke(this.device.getUuid());
    }
}
