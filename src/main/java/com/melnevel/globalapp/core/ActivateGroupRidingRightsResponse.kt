package com.melnevel.globalapp.core

import java.io.Serializable

/** Result of activating the group-riding rights: status 1 is success. */
class ActivateGroupRidingRightsResponse(val status: Int = 0) : Serializable
