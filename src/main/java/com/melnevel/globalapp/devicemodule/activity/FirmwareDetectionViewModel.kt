package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/**
 * 固件检测页：当前设备取自 BaseViewModel
 */
class FirmwareDetectionViewModel : BaseViewModel()
