/*
 * Empty view model that adds nothing to what BaseViewModel provides.
 */
package com.melnevel.globalapp.devicemodule.watch.weather.model

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class WatchWeatherViewModel : BaseViewModel() {}
