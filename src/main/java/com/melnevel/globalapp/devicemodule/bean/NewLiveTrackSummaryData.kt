package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

class NewLiveTrackSummaryData : Serializable
