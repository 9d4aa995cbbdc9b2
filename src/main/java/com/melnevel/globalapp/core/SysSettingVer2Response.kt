/*
 * Envelope of a code, a message and a required SysSettingVer2 settings object.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.SysSettingVer2
import java.io.Serializable

data class SysSettingVer2Response(
    val code: Int,
    val message: String,
    val data: SysSettingVer2,
) : Serializable
