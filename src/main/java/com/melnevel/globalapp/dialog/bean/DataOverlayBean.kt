/*
 * Holds one line mode and whether it is currently chosen.
 */
package com.melnevel.globalapp.dialog.bean

import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode

data class DataOverlayBean(
    var isSelected: Boolean,
    var lineMode: LineMode
)
