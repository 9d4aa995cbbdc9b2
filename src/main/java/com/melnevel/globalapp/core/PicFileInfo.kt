package com.melnevel.globalapp.core

import java.io.Serializable

/** A picture of a club v1 activity as the server keeps it. */
data class PicFileInfo(
    val id: String?,
    val ossUrl: String?,
) : Serializable
