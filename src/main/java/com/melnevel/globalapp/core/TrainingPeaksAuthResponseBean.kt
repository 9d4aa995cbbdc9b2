package com.melnevel.globalapp.core

import java.io.Serializable

/** The user's TrainingPeaks authorisation in the reply envelope (no token: url to authorise at). */
class TrainingPeaksAuthResponseBean(
    val code: Int = 0,
    val message: String? = null,
    val data: TrainingPeaksAuth? = null
) : Serializable
