package com.melnevel.globalapp.devicemodule.service

/**
 * Adapts the service to a (name, body) callback, and each call sends one SMS.
 */
class TelAndSmsListener(private val service: IGPDeviceService) : (String, String) -> Unit {
    override fun invoke(name: String, body: String) {
        service.sendSmsLocked(name, body)
    }
}
