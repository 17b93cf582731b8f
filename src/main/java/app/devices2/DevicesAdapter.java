/*
 * Shows a list of DeviceInfo entries in a RecyclerView, one row per entry in the devices list.
 * onCreateViewHolder inflates the row layout, and the view holder sets the fonts once per row.
 * onBindViewHolder fills the four text fields and attaches a DeviceClickListener, whose click
 * passes the device UUID to the callback given to the constructor. The devices list starts empty,
 * and getItemCount follows its size.
 */
package app.devices2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import com.valnodex.data.remote.responses.DeviceInfo;

import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.media2.DeviceUtils;

import app.core.AppFonts;

import app.ui.binding.DeviceItemBinding;

public final class DevicesAdapter extends RecyclerView.Adapter {
    public final Function1<String, Unit> onDeviceClick;
    /**
     * Pattern passed to DeviceUtils.formatTimeAgo along with each device's time to build the time
     * label.
     */
    public final String timePattern;
    public final AppFonts appFonts;
    public final boolean useBoldFont;
    /**
     * Nothing in this class adds rows to this list, so its owner fills it and must notify the
     * adapter of changes.
     */
    public final ArrayList<DeviceInfo> devices = new ArrayList<>();

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final DeviceItemBinding binding;

        /**
         * z picks the font variant from AppFonts: the app version gets the bold font and the other
         * three fields get the pro font. Setting them here, once per holder, means binding only
         * has to change text.
         */
        public DeviceViewHolder(View view, boolean z, AppFonts appFonts) {
            super(view);
            DeviceItemBinding bind = DeviceItemBinding.bind(view);
            this.binding = bind;
            bind.deviceInfoAppVersion.setTypeface(appFonts.getBoldFont(z));
            bind.deviceInfoModel.setTypeface(appFonts.getProFont(z));
            bind.deviceInfoIp.setTypeface(appFonts.getProFont(z));
            bind.deviceInfoTime.setTypeface(appFonts.getProFont(z));
        }
    }

    public DevicesAdapter(String str, boolean z, AppFonts appFonts, Function1<String, Unit> deviceSelectionCallback) {
        this.timePattern = str;
        this.useBoldFont = z;
        this.appFonts = appFonts;
        this.onDeviceClick = deviceSelectionCallback;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        // Indexes the list by the holder's getBindingAdapterPosition() result instead of the position argument i.
        Object obj = this.devices.get(deviceViewHolder.getBindingAdapterPosition());
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // The relative time is formatted again on every bind, so a rebind refreshes the label.
        String formatTimeAgo = DeviceUtils.formatTimeAgo(deviceInfo.getTime(), this.timePattern);
        DeviceItemBinding deviceItemBinding = deviceViewHolder.binding;
        deviceItemBinding.deviceInfoAppVersion.setText(deviceInfo.getAppVersion());
        deviceItemBinding.deviceInfoModel.setText(deviceInfo.getDeviceModel());
        deviceItemBinding.deviceInfoIp.setText(deviceInfo.getLocation());
        deviceItemBinding.deviceInfoTime.setText(formatTimeAgo);
        // A new listener replaces the previous one on each bind, so a recycled row reports the
        // device it now shows rather than the one it showed before.
        deviceItemBinding.deleteSession.setOnClickListener(new DeviceClickListener(this, deviceInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_devices_item_layout, viewGroup, false);
        return new DeviceViewHolder(viewInflate, this.useBoldFont, this.appFonts);
    }
}
