package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/** The full-screen chart draws the chart info handed to it and loads nothing itself. */
class ChartFullscreenViewModel : BaseViewModel()
