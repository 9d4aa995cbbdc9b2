/*
 * Shows the sync-settings step of the device binding flow. Either button turns on time-zone
 * syncing through ConstantConfigData, then tells the hosting activity, through its
 * OnBindingProcessModuleListener, to move on or to open user editing. The host must be a
 * BindingProcessActivity that implements that listener. onAttach stores the listener, onCreateView
 * takes the shared view model from the activity, and onViewCreated builds ConstantConfigData from
 * that model's BLE handler, so the button handlers depend on this call order. The connected
 * device's capabilities decide whether the forward button reads as a next step.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.IOnBackPressed
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivateGroupRidingRightsRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentSyncSettingBinding
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import kotlinx.coroutines.launch

class DeviceSyncSettingFragment : Fragment(), IOnBackPressed {

    companion object {
        const val TAG: String = "DeviceSyncSettingFragment"
        fun newInstance(): DeviceSyncSettingFragment {
            return DeviceSyncSettingFragment()
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so calls go through the safe-call operator and are
     * skipped while the fragment is detached.
     */
    var listener: OnBindingProcessModuleListener? = null

    private lateinit var deviceSyncSettingBinding: FragmentSyncSettingBinding

    /**
     * Built only in onViewCreated, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var constantConfigData: ConstantConfigData

    private lateinit var bindingProcessViewModel: BindingProcessViewModel

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener, so the
     * listener is never null while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        deviceSyncSettingBinding = FragmentSyncSettingBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException under any other host activity, even one that passes
        // the listener check in onAttach.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        deviceSyncSettingBinding.lifecycleOwner = this
        return deviceSyncSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on bindingProcessViewModel having been assigned in onCreateView, which runs
        // before this method.
        constantConfigData = ConstantConfigData(bindingProcessViewModel.currBleManagerHandler)
        // The shared header's back control is hidden on this step.
        deviceSyncSettingBinding.include1.llBack.visibility = View.GONE

        // Devices with a Wi-Fi module, except the models below, continue to a next step
        val deviceName = MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo?.deviceName
        // The elvis operator binds tighter than &&, so a missing device or device info counts as
        // not Wi-Fi capable. For example, a Wi-Fi-capable device named "iGET C250" gives true &&
        // true && false, so the result is false.
        val showNext =
            MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo?.isCompatible(DeviceInformation.FunctionType.WIFI_MODULE)
                ?: false && !DeviceConstant.isIGS620(MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo?.deviceName) && (deviceName != "iGET C250") && (deviceName != "NewTitanium")
        // When showNext is false the button keeps the text from the layout. The same flag is
        // passed to the activity so it can choose the following page.
        if (showNext) deviceSyncSettingBinding.btnNext.text = getString(R.string.next_step)

        deviceSyncSettingBinding.btnNext.setOnClickListener {
            lifecycleScope.launch {
                // Time-zone syncing is enabled before the activity is told the step is done, so
                // the setting is in place when the flow moves on.
                constantConfigData.setSyncTimeZone(true)
                listener?.onBtnDone(BindingProcessActivity.Companion.PageName.PageSyncSetting, showNext)
            }
        }

        deviceSyncSettingBinding.goEditButton.setOnClickListener {
            // Enables the same setting as the forward button, so leaving through the edit path
            // does not skip it.
            constantConfigData.setSyncTimeZone(true)
            listener?.onBtnEditUserClicked()
        }
    }

    private fun isShowGroupRidingRightsDialog(deviceName: String?) {
        lifecycleScope.launch {
            bindingProcessViewModel.isRequesting.postValue(true)
            runCatching {
                if (deviceName == null) throw Exception("deviceName is null")
                val snNumber = MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo?.snNumber
                    ?: throw Exception("snNumber is null")
                val data = NewApiService.instance.isShowGroupRidingRightsPopup(deviceName, snNumber).data
                    ?: throw Exception("isShowGroupRidingRightsDialog data is null")
                if (data.isOpen == true) showGroupRidingRightsDialog(deviceName, snNumber)
            }.onFailure {
                LogUtils.e("isShowGroupRidingRightsDialog error:${it.message}")
            }
            bindingProcessViewModel.isRequesting.postValue(false)
        }
    }

    private fun showGroupRidingRightsDialog(deviceName: String, snNumber: String) {
        val dialog = MaterialDialog(requireActivity())
            .customView(R.layout.dialog_group_riding_rights)
            .cancelable(false)
            .cornerRadius(8f)
        val customView = dialog.getCustomView()
        customView.findViewById<View>(R.id.tvNotView)?.setOnClickListener {
            dialog.dismiss()
        }
        customView.findViewById<View>(R.id.tvActivateNow)?.setOnClickListener {
            dialog.dismiss()
            activateGroupRidingRights(deviceName, snNumber)
        }
        dialog.show()
    }

    private fun activateGroupRidingRights(deviceName: String, snNumber: String) {
        lifecycleScope.launch {
            bindingProcessViewModel.isRequesting.postValue(true)
            runCatching {
                NewApiService.instance.activateGroupRidingRights(
                    ActivateGroupRidingRightsRequestBean(snNumber, deviceName)
                ).data ?: throw Exception("activateGroupRidingRights data is null")
            }.onSuccess {
                if (it.status != 1) ToastUtils.showShort(R.string.fail)
            }.onFailure {
                LogUtils.e("activateGroupRidingRights error:${it.message}")
                ToastUtils.showShort(R.string.fail)
            }
            bindingProcessViewModel.isRequesting.postValue(false)
        }
    }

    /**
     * Always returns false, whatever the fragment's state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
