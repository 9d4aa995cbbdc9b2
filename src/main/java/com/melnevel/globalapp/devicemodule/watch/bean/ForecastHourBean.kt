/*
 * A serializable class with no properties, so its instances hold no data.
 */
package com.melnevel.globalapp.devicemodule.watch.bean

import java.io.Serializable

class ForecastHourBean : Serializable
