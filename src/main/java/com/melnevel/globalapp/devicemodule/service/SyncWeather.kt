/*
 * Forwards to requestWeatherInfoAndSenToDevice on this handler.
 */
package com.melnevel.globalapp.devicemodule.service

suspend fun DeviceBleManagerHandler.syncWeather() {
    requestWeatherInfoAndSenToDevice()
}
