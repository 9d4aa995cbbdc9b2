/*
 * Parcelable feedback issue type whose mutable isSelected flag starts false.
 */
package com.melnevel.globalapp.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackTypeBean(
    val issueType: String,
    val issueName: String,
    var isSelected: Boolean = false
) : Parcelable
