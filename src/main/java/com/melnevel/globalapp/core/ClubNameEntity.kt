/*
 * A club's name with its rideTeamId; either may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class ClubNameEntity(val name: String?, val rideTeamId: Long?) : Serializable
