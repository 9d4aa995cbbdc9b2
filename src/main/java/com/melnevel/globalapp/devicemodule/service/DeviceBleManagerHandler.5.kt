package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetFirmwareUpdateInfoResponse
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.ActivityCountAboveMaxCountDataCollection

/**
 * Every check overwrites the flags from the latest server answer, so only the last check's result
 * is kept.
 */
class DeviceBleManagerHandler {
  @Volatile
  private var deviceInfo: ScannedDevice? = null

  @Volatile
  private var mIsFirmwareMustBeUpgraded: Boolean = false
  private var mNeedPopupPrompt:Boolean = false
  private val _firmwareNeedUpdate = MutableLiveData<Boolean>()
  private val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>()


  private suspend fun checkMcuAndBleUpdate(bleAppFirmwareVer: Int, mcuVer: Int?, deviceId: String? = null) {

    runCatching {
      // With no response the earlier flags stay as they were, yet onSuccess still logs.
      val latestFirmwareInfo = getFirmwareUpdateInfo(mcuVer = mcuVer, bleAppVer = bleAppFirmwareVer, deviceId = deviceId) ?: return@runCatching
      LogUtils.d("检查更新 latestFirmwareInfo $latestFirmwareInfo")
      var mcuResp:GetFirmwareUpdateInfoResponse? = latestFirmwareInfo.firstOrNull { it.firmwareType == 0 }
      var bleResp:GetFirmwareUpdateInfoResponse? = latestFirmwareInfo.firstOrNull { it.firmwareType == 1 }

      var needForceUpgradeMcu = false
      var mcupopupPrompt = false
      var bleNeedUpdate = false
      var bleForceUpgrade = false
      var blepopupPrompt = false
      var leastUpgrade = false
      // 判断MCU 是否需要升级
      if (mcuResp != null && mcuVer!! < mcuResp.version) {
        if(mcuResp.versionUpgrade == 1) needForceUpgradeMcu = true
        mcupopupPrompt = mcuResp.isPopupPrompt
        leastUpgrade = true
      }else if (bleResp != null && bleAppFirmwareVer < bleResp.version) {
        bleNeedUpdate = true
        if(bleResp.versionUpgrade == 1) bleForceUpgrade = true
        blepopupPrompt = bleResp.isPopupPrompt
      }



      setMIsFirmwareMustBeUpgraded(needForceUpgradeMcu || bleForceUpgrade)
      mNeedPopupPrompt = mcupopupPrompt || blepopupPrompt
      // setValue must run on the main thread; elsewhere it throws after the force and popup flags
      // were already written, and onFailure logs.
      _firmwareNeedUpdate.value =  leastUpgrade || bleNeedUpdate
      LogUtils.d("检查更新 码表需要强制升级？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  private suspend fun checkBleUpdate(bleAppFirmwareVer: Int) {

    runCatching {
      // A null response leaves all flags unchanged and still reaches onSuccess.
      val latestFirmwareInfo = getFirmwareUpdateInfo(bleAppVer = bleAppFirmwareVer)
      if (latestFirmwareInfo != null) {
        LogUtils.d("检查更新 latestFirmwareInfo $latestFirmwareInfo")
        // Without a BLE app entry the whole check ends here, without any further log
        val bleResp:GetFirmwareUpdateInfoResponse = latestFirmwareInfo.firstOrNull { it.firmwareType == 1 } ?: return
        setMIsFirmwareMustBeUpgraded(bleAppFirmwareVer < bleResp.version && bleResp.versionUpgrade == 1)
        // The popup flag is copied even when the firmware is already current, unlike the two other
        // flags.
        mNeedPopupPrompt = bleResp.isPopupPrompt
        _firmwareNeedUpdate.value = bleAppFirmwareVer < bleResp.version
      }


      LogUtils.d("检查更新 码表需要强制升级？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  suspend fun checkUpdatesFor1(bleAppFirmwareVer: Int) {
    checkBleUpdate(bleAppFirmwareVer)
  }



  private suspend fun checkBleAndBootUpdate(bleAppVer: Int, bleBootVer: Int) {

    runCatching {
      val latestFirmwareInfo = getFirmwareUpdateInfo(bleAppVer = bleAppVer, bleBootVer = bleBootVer) ?: return@runCatching
      LogUtils.d("检查更新 码表是否需要固件更新 $latestFirmwareInfo")
      val bleApp = latestFirmwareInfo.firstOrNull{ it.firmwareType == 1 }
      val bleBoot = latestFirmwareInfo.firstOrNull { it.firmwareType == 2 }

      var leastUpgrade = false
      var mustUpgrade = false
      var popupPrompt = false

      // The boot firmware is only checked when the app firmware is up to date
      if (bleApp != null && bleAppVer < bleApp.version) {
        leastUpgrade = true
        mustUpgrade = bleApp.versionUpgrade == 1
        popupPrompt = bleApp.isPopupPrompt
      } else if (bleBoot != null && bleBootVer < bleBoot.version) {
        leastUpgrade = true
        mustUpgrade = bleBoot.versionUpgrade == 1
        popupPrompt = bleBoot.isPopupPrompt
      }

      setMIsFirmwareMustBeUpgraded(mustUpgrade)
      mNeedPopupPrompt = popupPrompt
      _firmwareNeedUpdate.value = leastUpgrade
      LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  private fun checkDeviceActivityFileIsFull(deviceActivitySize: Int) {
    LogUtils.d("自动删除功能-- deviceMaxActivityFileNum = ${deviceMaxActivityFileNum}, supportPromptToDeleteActiveFiles = ${promptForDeletionWhenTheDeviceActiveFileIsFull}")
    if(!promptForDeletionWhenTheDeviceActiveFileIsFull){
      return
    }
    if(promptForDeletionWhenTheDeviceActiveFileIsFull){
      LogUtils.d("自动删除功能-- 检查设备活动文件是否已满  size = $deviceActivitySize")
      // Reaching the limit counts as full: with a maximum of 100, a size of 100 already prompts.
      if(deviceActivitySize >= deviceMaxActivityFileNum){
        ActivityCountAboveMaxCountDataCollection.reportData(deviceInfo,deviceMaxActivityFileNum)
        LogUtils.d("自动删除功能-- 检查设备活动文件已满")
        // postValue, unlike setValue, can be called from any thread.
        showActiveFileDeletionPromptBoxLiveData.postValue(true)
      }
    }
  }


}
