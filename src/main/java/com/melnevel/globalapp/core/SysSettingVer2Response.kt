package com.melnevel.globalapp.core

import java.io.Serializable

class SysSettingVer2Response : Serializable
