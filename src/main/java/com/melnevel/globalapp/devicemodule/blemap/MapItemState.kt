package com.melnevel.globalapp.devicemodule.blemap

/**
 * Where an offline map stands between the server, the phone and the device.
 */
enum class MapItemState {
    Unknown, Downloadable, Waiting, Downloading, Downloaded, Sending, Updatable
}
