package com.melnevel.globalapp.core

import java.io.Serializable

/** Whether the device's group-riding rights offer is open; the binding flow shows it only for true. */
class IsShowGroupRidingRightsPopupResponse(val isOpen: Boolean? = null) : Serializable
