/*
 * Keeps the Compose state behind the smart-notification settings screen and saves every toggle
 * change through SmartNotificationsUseCase or per-device SharedPreferences. Each public setter
 * first updates its MutableState, so the UI redraws, and then saves the value. The per-app flow
 * goes from getAllInstalledAppsAndSave to setInstalledAppsList and then to
 * saveNotReceiveNotificationApps: it loads the apps, marks each one on or off, works out the
 * master switch again, and writes the apps that are off back to file. Property initializers run in
 * declaration order, so notificationsUseCase is ready before the holders that read from it.
 */
package com.melnevel.globalapp.devicemodule.notification

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.notification.NotificationSwitchInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartNotificationsViewModel : BaseViewModel() {

    fun getMDeviceInfo(): ScannedDevice? {
        return igpDeviceService?.bleManagerHandler?.getDeviceInfo()
    }

    private val notificationsUseCase = SmartNotificationsUseCase()

    /**
     * The switch starts on only when the system listener is enabled and the saved switch is true.
     * For example, a saved true with the listener disabled gives false.
     */
    private val notificationAccessPermissionHolder: MutableState<Boolean> =
        mutableStateOf(isNotificationServiceEnabled() && notificationsUseCase.notificationAccessPermissionSwitchFromSP)

    fun getNotificationAccessPermissionState(): Boolean {
        return notificationAccessPermissionHolder.value
    }

    private fun setNotificationAccessPermissionState(state: Boolean) {
        notificationAccessPermissionHolder.value = state
    }

    fun isNotificationServiceEnabled(): Boolean {
        return CommonUtils.isNotificationListenerEnabled(MelnevelApp.mApplication)
    }

    /**
     * Does not check the system listener, so the state can be true while
     * isNotificationServiceEnabled returns false.
     */
    fun setNotificationAccessPermission(state: Boolean) {
        setNotificationAccessPermissionState(state)
        notificationsUseCase.saveNotificationAccessPermissionSwitchToSP(state)
    }

    private val incomingCallHolder: MutableState<Boolean> =
        mutableStateOf(notificationsUseCase.incomingCallNotificationSwitchFromSP)

    fun getIncomingCallState(): Boolean {
        return incomingCallHolder.value
    }

    private fun setIncomingCallState(state: Boolean) {
        incomingCallHolder.value = state
    }

    fun setIncomingCallNotification(state: Boolean) {
        setIncomingCallState(state)
        notificationsUseCase.saveIncomingCallNotificationSwitchToSP(state)
    }

    private val smsHolder: MutableState<Boolean> =
        mutableStateOf(notificationsUseCase.smsNotificationSwitchFromSP)

    fun getSmsState(): Boolean {
        return smsHolder.value
    }

    private fun setSmsState(state: Boolean) {
        smsHolder.value = state
    }

    fun setSmsNotification(state: Boolean) {
        setSmsState(state)
        notificationsUseCase.saveSmsNotificationSwitchToSP(state)
    }

    /**
     * Not read from storage at construction. It stays false until setInstalledAppsList works it
     * out from the list.
     */
    private val allAppsHolder: MutableState<Boolean> =
        mutableStateOf(false)

    fun getAllAppsState(): Boolean {
        return allAppsHolder.value
    }

    private fun setAllAppsState(state: Boolean) {
        allAppsHolder.value = state
    }

    private val installedAppsListHolder: MutableState<List<InstalledAppBean>> =
        mutableStateOf(emptyList())

    fun getInstalledAppsListState(): List<InstalledAppBean> {
        return installedAppsListHolder.value
    }

    private fun setInstalledAppsListState(appsList: List<InstalledAppBean>) {
        installedAppsListHolder.value = appsList
    }

    /**
     * Copies every item with isOn set to true and sends the result through setInstalledAppsList,
     * so the master switch and the saved filter file stay in step with the list.
     */
    private fun allAppsOn() {
        viewModelScope.launch {
            val currentList = getInstalledAppsListState()
            val newList: List<InstalledAppBean> = currentList.map {
                it.copy(isOn = true)
            }
            setInstalledAppsList(newList)
        }
    }

    private fun allAppsOff() {
        viewModelScope.launch {
            val currentList = getInstalledAppsListState()
            val newList: List<InstalledAppBean> = currentList.map {
                it.copy(isOn = false)
            }
            setInstalledAppsList(newList)
        }
    }

    /**
     * Must set the list state first, because saveNotReceiveNotificationApps reads the state and
     * not this parameter.
     */
    suspend fun setInstalledAppsList(appList: List<InstalledAppBean>) {
        setInstalledAppsListState(appList)
        // all returns true for an empty list, so the master switch becomes true when there are no
        // apps.
        val isAllAppsSwitchOn = appList.all { it.isOn }
        // 所有app的state都为true，总开关才为true
        setAllAppsState(isAllAppsSwitchOn)
        notificationsUseCase.saveAllAppsNotificationSwitchToSP(getAllAppsState())
        LogUtils.d("总开关: ${getAllAppsState()}")
        saveNotReceiveNotificationApps()
    }

    /**
     * isRequesting is set around the file write so the UI can show that work is in progress.
     */
    private suspend fun saveNotReceiveNotificationApps() {
        isRequesting.postValue(true)
        val firmwareToNotReceiveFilterList = getInstalledAppsListState()
            .filter { !it.isOn }
        LogUtils.d("不接收通知的应用: $firmwareToNotReceiveFilterList")
        notificationsUseCase.saveNotReceiveNotificationAppListToFile(
            firmwareToNotReceiveFilterList,
        )
        isRequesting.postValue(false)
    }

    /**
     * The master switch changes at once for the UI. After the per-app list has been rewritten,
     * setInstalledAppsList works it out again. For example, turning it off with an empty list ends
     * as true.
     */
    fun setAllApps(state: Boolean) {
        setAllAppsState(state)
        viewModelScope.launch {
            if (state) {
                allAppsOn()
            } else {
                allAppsOff()
            }
        }
    }

    /**
     * Runs on Dispatchers.Default, so isRequesting is updated with postValue and not set directly.
     */
    fun getAllInstalledAppsAndSave(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            isRequesting.postValue(true)
            val installedApps = notificationsUseCase.getAllInstalledApps(context)
            // 此处保存的是全部安装的应用列表，包括不接收通知的应用
            notificationsUseCase.saveInstalledAppsListToFile(installedApps)
            LogUtils.d("已安装应用的 size: ${installedApps.size}")
            val notReceivedApps =
                notificationsUseCase.getNotReceiveNotificationAppListFromFile()
            LogUtils.d("不接收通知的应用: $notReceivedApps")
            // 设置开关状态，遍历已安装的应用列表，如果不在不接收通知的应用列表中，则设置为开
            for (i in installedApps) {
                // An app is on when its package name is not in the saved not-receive list. For
                // example, if that list holds only one package, that app is off and every other
                // app is on. Items are changed in place before the list is handed to the state.
                i.isOn = notReceivedApps.find { fFil ->
                    fFil.packageName == i.packageName
                } == null
            }
            // 设置在 ui 中显示的已安装应用列表
            setInstalledAppsList(installedApps)
            isRequesting.postValue(false)
        }
    }

    /** Callers also read the device as the mDeviceInfo property. */
    @get:JvmName("mDeviceInfoOf")
    val mDeviceInfo: ScannedDevice? get() = getMDeviceInfo()

    /** Callers also read the app list as a property. */
    @get:JvmName("installedAppsListStateOf")
    val installedAppsListState: List<InstalledAppBean> get() = getInstalledAppsListState()

    // 各类通知的开关，按设备保存在服务转发通知时读取的同一份设置里
    private val switchInfoSp = Utils.getApp().getSharedPreferences("notification${getMDeviceInfo()?.address}", Context.MODE_PRIVATE)

    /**
     * Parsed from the JSON under the "switchInfo" key. When the key is missing, every flag starts
     * as false.
     */
    private val switchInfo: NotificationSwitchInfo =
        switchInfoSp.getString("switchInfo", null)?.let { Gson().fromJson(it, NotificationSwitchInfo::class.java) }
            ?: NotificationSwitchInfo(false, false, false, false, false, false, false, false, false, false, false, false, false)

    val isNoticeOpenState = mutableStateOf(switchInfo.masterSwitch)
    val isPhoneFlagState = mutableStateOf(switchInfo.incomingCallSwitch)
    val isSmsFlagState = mutableStateOf(switchInfo.messageSwitch)
    /**
     * Email has no field in NotificationSwitchInfo, so it is kept under its own boolean key.
     */
    val isEmailFlagState = mutableStateOf(switchInfoSp.getBoolean("emailSwitch", false))
    val isWechatFlagState = mutableStateOf(switchInfo.weChatSwitch)
    val isQqFlagState = mutableStateOf(switchInfo.qqSwitch)

    /**
     * Each branch updates the matching Compose state and the switchInfo field together.
     */
    fun updateFeatures(isOpen: Boolean, feature: IgFeatures) {
        when (feature) {
            // also sets the state value and then returns isOpen, which is assigned to the field.
            IgFeatures.NOTICE_FLAG -> switchInfo.masterSwitch = isOpen.also { isNoticeOpenState.value = it }
            IgFeatures.PHONE_FLAG -> switchInfo.incomingCallSwitch = isOpen.also { isPhoneFlagState.value = it }
            IgFeatures.SMS_FLAG -> switchInfo.messageSwitch = isOpen.also { isSmsFlagState.value = it }
            // Only this branch writes its own key. The switchInfo JSON below is still saved again,
            // unchanged.
            IgFeatures.EMAIL_FLAG -> switchInfoSp.edit().putBoolean("emailSwitch", isOpen).apply().also { isEmailFlagState.value = isOpen }
            IgFeatures.WECHAT_FLAG -> switchInfo.weChatSwitch = isOpen.also { isWechatFlagState.value = it }
            IgFeatures.QQ_FLAG -> switchInfo.qqSwitch = isOpen.also { isQqFlagState.value = it }
        }
        // The whole object is saved again on every call, so each field keeps its latest value.
        switchInfoSp.edit().putString("switchInfo", Gson().toJson(switchInfo)).apply()
    }
}
