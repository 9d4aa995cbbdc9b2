/*
 * Bundles a parsed track with its optional session and an optional exercise type defaulting to
 * null.
 */
package com.melnevel.globalapp.util.fit

import com.melnevel.fitwrapper.RideActivityResult
import com.melnevel.globalapp.bean.RideActivityTrackDataBean

data class ParsedFitInfoBean(
    val record: RideActivityTrackDataBean,
    val session: RideActivityResult?,
    val exerciseType: Int? = null
)
