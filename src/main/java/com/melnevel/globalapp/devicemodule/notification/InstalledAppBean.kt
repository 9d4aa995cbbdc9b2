/*
 * Holds a name and package name with a mutable switch that starts off; because the switch is a
 * constructor property, flipping it changes equality and hash codes.
 */
package com.melnevel.globalapp.devicemodule.notification

 data class InstalledAppBean(
    val name: String,
    val packageName: String,
    var isOn: Boolean = false
)
