/*
 * Lists three warning states: SlowIncoming, FastIncoming and Safe.
 */
package com.melnevel.globalapp.main.radar.radar_detection

enum class WarningSnackState {

    SlowIncoming,

    FastIncoming,

    Safe

}
