/*
 * Holds one lap setting: a lap type plus its value and status, all mutable.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

data class LapConfig(var lapType: Config.LAP_TYPE, var value: Int, var status: Int)
