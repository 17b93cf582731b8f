/*
 * Applies DeviceList events from the settings fragment's view model to that fragment. A collector
 * handles each event in order. It can toggle the loading view, fill the current-device header and
 * the adapter of other devices, remove a deleted row, or show a toast. Every branch shares the
 * fragment's binding, preferences, adapter and context. So collection must run where views may be
 * touched, and invoke suspends for as long as the events flow is collected.
 */
package app.devices

import android.view.View
import android.widget.Toast
import app.media2.DeviceUtils
import app.playback.events.DeviceList
import app.playback.events.DeviceList.DeviceListEmpty
import app.playback.events.DeviceList.DeviceListFailed
import app.playback.events.DeviceList.DeviceListLoaded
import app.playback.events.DeviceList.DeviceListRefreshed
import com.valnodex.R
import com.valnodex.data.remote.responses.DeviceInfo
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Modify [SettingDeviceFragment] based on the events emitted from [DevicesViewModel]
 */
internal class ObserveDevicesListAction(private val fragment: SettingDeviceFragment) {

    /**
     * Collection runs in the caller's coroutine. It returns only when the flow completes or that
     * coroutine is cancelled.
     */
    suspend operator fun invoke() {

        (fragment.viewModel.events as kotlinx.coroutines.flow.Flow<DeviceList>).collect(DevicesListCollector(fragment))

    }

    class DevicesListCollector(private val fragment: SettingDeviceFragment) :
        FlowCollector<DeviceList> {
        override suspend fun emit(value: DeviceList) {

            when (value) {
                is DeviceListRefreshed -> {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                }
                is DeviceListLoaded -> {
                    // devices must be non-null for this event, since !! throws a
                    // NullPointerException otherwise. An empty list returns before the loading
                    // view is hidden or the adapter is changed.
                    val allDevices = value.devices!!
                    val devices = allDevices.toMutableList()
                    // check if devices are loaded
                    if (devices.isEmpty()) {
                        return
                    }
                    // select this device
                    val deviceUuid = fragment.appPreference.getDeviceUuid()
                    val thisDevice = arrayListOf<DeviceInfo>()
                    val otherDevices = arrayListOf<DeviceInfo>()

                    // Splits devices by the uuid stored in app preferences. For example, with
                    // uuids A, B and C and stored B, thisDevice holds B and otherDevices holds A
                    // and C. The current device therefore never appears in the adapter.
                    devices.forEach {
                        if (it.uuid == deviceUuid) {
                            thisDevice.add(it)
                        } else {
                            otherDevices.add(it)
                        }
                    }

                    // render this device ui

                    if (thisDevice.isNotEmpty()) {
                        // If several entries share the stored uuid, only the first fills the
                        // header. The others appear neither there nor in the adapter.
                        val device = thisDevice.first()
                        // Formats the device's time as text, using the app language chosen in
                        // preferences.
                        val timeAgo = DeviceUtils.formatTimeAgo(
                            device.time,
                            fragment.appPreference.getAppLanguage()
                        )
                        fragment.binding.run {
                            thisDeviceAppVersion.text = device.appVersion
                            thisDeviceDetail.text = device.deviceModel
                            thisDeviceIp.text = device.location
                            thisDeviceTime.text = timeAgo
                        }
                    } else {
                        fragment.binding.thisDeviceInfo.visibility = View.GONE
                    }

                    // render other device list
                    fragment.devicesAdapter.run {
                        // The adapter's list is replaced as a whole, and notifyDataSetChanged
                        // redraws every row. The DeviceListFailed branch instead removes a single
                        // row.
                        if (this.devices.isNotEmpty()) {
                            this.devices.clear()
                        }
                        this.devices.addAll(otherDevices)
                        notifyDataSetChanged()
                    }

                    // hide loading
                    fragment.binding.loadingView.hide()
                }
                is DeviceListFailed -> {
                    // remove single item and then notify change
                    val failedDevice = value.label!!
                    // label holds the uuid of the deleted session. Lookup, removal and
                    // notification happen in one block synchronized on the adapter's list, so
                    // others holding that lock cannot change the list between finding the index
                    // and removing it. If no row matches, nothing is removed, but the loading view
                    // is still hidden and the toast still shown.
                    fragment.devicesAdapter.let { adapter ->
                        synchronized(adapter.devices) {
                            val device = adapter.devices.firstOrNull { it.uuid == failedDevice }

                            device?.let {
                                val position = adapter.devices.indexOf(it)
                                adapter.devices.removeAt(position)
                                adapter.notifyItemRangeRemoved(position, 1)
                            }
                        }
                    }
                    fragment.binding.loadingView.hide()
                    // hide loading and show results
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.device_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is DeviceListEmpty -> {
                    // hide loading
                    fragment.binding.loadingView.hide()
                    // A message takes precedence. Otherwise code is used as a string resource id,
                    // falling back to failed_to_load when code is null.
                    if (value.message != null) {
                        Toast.makeText(fragment.context, value.message, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(value.code ?: R.string.failed_to_load),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

            }

        }

    }
}
