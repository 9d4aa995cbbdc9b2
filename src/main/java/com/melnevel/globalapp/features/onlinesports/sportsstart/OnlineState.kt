/*
 * Session states of an online sport, each with an int code from 0 to 4.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

enum class OnlineState(val value: Int) {
    NOT_START(0), START(1), PAUSE(2), AUTO_PAUSE(3), STOP(4);

    companion object {
        fun fromValue(value: Int): OnlineState {
            // Throws NoSuchElementException for any number outside 0 to 4.
            return OnlineState.values().first { it.ordinal == value }
        }
    }
}
