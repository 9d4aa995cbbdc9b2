package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

class TPWorkoutInfo : Serializable
