/*
 * Shows the signed-in devices list. onViewCreated builds the adapter, wires the views, starts
 * ObserveDevicesListAction in the view lifecycle scope to render what the view model publishes,
 * and then calls loadDevices. loadDevices checks connectivity and starts FetchDevicesListAction in
 * the view model's scope. The first load and the no-connection view's callback both go through
 * that check.
 */
package com.valnodex.ui.views.setting.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppFonts
import app.devices.DevicesViewModel
import app.devices.FetchDevicesListAction
import app.devices.FragmentInitAction
import app.devices.HiltBaseFragment
import app.devices.LoadUuidAction
import app.devices.ObserveDevicesListAction
import app.devices2.DevicesAdapter
import app.dialog.ListFragment
import app.media2.NetworkHelper
import app.ui.binding.SettingDeviceBinding
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.launch
import views.ViewUtils
import javax.inject.Inject

/**
 * The signed-in devices: this device on top, the others in a list whose rows can end their
 * session after a confirm dialog.
 */
class SettingDeviceFragment : HiltBaseFragment() {

    lateinit var binding: SettingDeviceBinding

    val viewModel: DevicesViewModel by viewModels()

    /**
     * devicesAdapter is lateinit and is set in onViewCreated, so it must not be touched before the
     * view exists; a recreated view gets a new adapter.
     */
    lateinit var devicesAdapter: DevicesAdapter

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var networkHelper: NetworkHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingDeviceBinding.inflate(inflater, container, false)
        val isFarsi = appPreference.isFarsi()
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
        // thisDeviceAppVersion gets the bold font on top of the pro font applied to the whole
        // tree, because applyTypeface runs first and this later setter wins.
        binding.thisDeviceAppVersion.typeface = appFonts.getBoldFont(isFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row's delete asks first; the confirm runs the delete in the view model's scope.
        devicesAdapter = DevicesAdapter(appPreference.getAppLanguage(), appPreference.isFarsi(), appFonts) { uuid ->
            ListFragment(LoadUuidAction(this, uuid)).showSafely(childFragmentManager)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = devicesAdapter
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.noInternetConnection.setCallback(FragmentInitAction(this))

        // The collector lives in the view lifecycle scope and stops when the view is destroyed.
        // The fetch started by loadDevices runs in the view model's scope and so outlives the
        // view.
        viewLifecycleOwner.lifecycleScope.launch { ObserveDevicesListAction(this@SettingDeviceFragment)() }
        loadDevices()
    }

    /**
     * Asks the server for the device list, or shows the no-connection view (its retry comes back
     * here) when offline.
     */
    fun loadDevices() {
        // When offline, the no-connection view is shown and nothing is fetched, so the list keeps
        // whatever it last showed.
        if (!networkHelper.isConnected()) {
            binding.noInternetConnection.show()
            return
        }
        // The offline view is hidden before the fetch starts, so a retry that finds a connection
        // clears it at once.
        binding.noInternetConnection.hide()
        viewModel.viewModelScope.launch { FetchDevicesListAction(viewModel)() }
    }
}
