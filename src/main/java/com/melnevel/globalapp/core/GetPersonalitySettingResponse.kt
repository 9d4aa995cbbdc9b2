package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import java.io.Serializable

/** The account's personal settings; the Wi-Fi screen reads wifi and wifiUpload (0 on, 1 off). */
class GetPersonalitySettingResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: PersonalitySetting? = null,
) : Serializable
