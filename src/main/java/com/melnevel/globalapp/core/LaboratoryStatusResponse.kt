package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The user's laboratory state (3: joined) and the lab functions with their switches.
 */
data class LaboratoryStatusResponse(
    val joinLaboratoryState: Int,
    var laboratoryFunction: List<LaboratoryFunction>,
    /** The laboratory has no room for more members. */
    val isMaxCount: Boolean = false,
) : Serializable
