package com.melnevel.globalapp.core

import java.io.Serializable

class UploadActiveFileResponse(
    /** The id of the ride the uploaded file became */
    val rideId: Int? = null,
) : Serializable
