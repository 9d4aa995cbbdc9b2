package com.melnevel.globalapp.more.tool.activity

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/**
 * The scan screen keeps its results itself; the view model carries the busy flag of the base.
 */
class ScanToRepairViewModel : BaseViewModel()
