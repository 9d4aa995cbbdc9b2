/*
 * Backs a group-riding preview screen where the user picks which device records the ride. The
 * ViewModel reaches a GroupRidingHelper through the location foreground service and asks it to
 * load group, member and route info when created. It then fetches supported device types from the
 * server and matches them against connected BLE devices. The result is a selectable list held in a
 * StateFlow, and the chosen entry is handed to the helper. getSupportDeviceTypeList must fill the
 * list before selectDevice or confirmSelectDevice have anything to act on.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GroupRidingDeviceTypeBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.onlinesports.helper.GroupRidingHelper
import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel
import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService
import com.melnevel.globalapp.features.onlinesports.service.LocationServiceManager
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupRidingPreviewViewModel : BaseViewModel() {
    private val locationServiceManager: LocationServiceManager by lazy {
        LocationServiceManager.instance
    }
    /**
     * Resolved once, on first access; if the service is null at that moment, it stays null for the
     * ViewModel's lifetime.
     */
    private val locationService: LocationForegroundService? by lazy {
        locationServiceManager.getLocationService()
    }
    /**
     * When this is null, every helper call below is silently skipped.
     */
    val groupRidingHelper: GroupRidingHelper? by lazy {
        locationService?.groupRidingHelper
    }

    private val _supportGroupRideDeviceListState =
        MutableStateFlow(listOf<SupportGroupRideDeviceModel>())
    val supportGroupRideDeviceListState = _supportGroupRideDeviceListState.asStateFlow()

    init {
        viewModelScope.launch {
            groupRidingHelper?.getGroupRidingInfoAndMemberListAndRouteInfo()
        }
    }

    /**
     * A connected device is kept only when its name exactly equals some bean's desc, and the first
     * matching bean supplies the type code. For example, a device named "X" against a bean with
     * desc "X" and code 3 yields a model with deviceType 3. Unmatched devices are dropped.
     */
    private fun getSupportGroupRideDeviceList(
        supportList: List<GroupRidingDeviceTypeBean>,
    ): List<SupportGroupRideDeviceModel> {
        // This is empty when the service or its handlers are null, so the result is then just the
        // phone entry.
        val list = MelnevelApp.igpDeviceService?.allBleManagerHandler?.map {
            it.deviceInfo
        } ?: listOf()
        val supportedDevices = list.mapNotNull {
            val bean = supportList.firstOrNull { b ->
                b.desc == (it?.deviceName ?: "")
            }
            bean?.let { supportedType ->
                SupportGroupRideDeviceModel(
                    deviceName = it?.deviceName,
                    manufactureData = it?.manufactureData,
                    address = it?.address,
                    deviceType = supportedType.code
                )
            }
        }.toMutableList().apply {
           // The phone itself is always offered as the first choice
           add(index = 0,  SupportGroupRideDeviceModel(
               deviceName = "APP",
               manufactureData = null,
               address = null,
               deviceType = 1
           ))
        }

        LogUtils.d("支持团骑的设备列表 list = ${supportedDevices}")
        return supportedDevices

    }

    fun confirmSelectDevice() {
        // Nothing happens when no entry is selected.
        val groupRidingDevice = getSelectedDevice() ?: return
        viewModelScope.launch {
            groupRidingHelper?.also {
                it.setGroupRidingDevice(device = groupRidingDevice)
            }
        }
    }

    fun exitGroupRiding(): Flow<Boolean>? {
        return groupRidingHelper?.exitGroupRiding()
    }

    fun getSelectedDevice(): SupportGroupRideDeviceModel? {
        return supportGroupRideDeviceListState.value.firstOrNull {
            it.isSelected
        }
    }

    /**
     * The flow emits true once per server result, after the list is replaced. On a server error it
     * clears isRequesting and shows a toast without emitting. A null helper makes the collector
     * fail with an exception.
     */
    fun getSupportDeviceTypeList(): Flow<Boolean> {
        return channelFlow {
            groupRidingHelper?.also { helper ->
                isRequesting.postValue(true)
                // The child launch keeps the channelFlow open until the request's collection
                // finishes.
                launch {
                    helper.groupRidingServerApiHelper.getSupportDeviceTypeList().catch {
                        isRequesting.postValue(false)
                        it.toastErrorMessage()
                    }.collectLatest {
                        _supportGroupRideDeviceListState.value = getSupportGroupRideDeviceList(it)
                        isRequesting.postValue(false)
                        send(true)
                    }
                }
            } ?: throw Exception("groupRidingHelper is null")
        }
    }

    fun selectDevice(
        device: SupportGroupRideDeviceModel,
    ) {
        // Each entry's isSelected flag is recomputed by equality with device, so passing an item
        // not in the list clears every selection.
        _supportGroupRideDeviceListState.value = supportGroupRideDeviceListState.value.map {
            it.copy(isSelected = it == device)
        }
    }
}
