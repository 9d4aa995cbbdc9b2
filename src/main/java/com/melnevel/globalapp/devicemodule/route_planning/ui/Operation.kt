/*
 * Tells onModeChange which track-correction button was pressed: left (decrypt) or right (encrypt).
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

enum class Operation {
    ToLeft,
    ToRight
}
