/*
 * Holds a single required integer type, with data-class equality and copy.
 */
package com.melnevel.globalapp.core

data class GetConnectDeviceHelpUrlRequestBean(
    val type: Int
)
