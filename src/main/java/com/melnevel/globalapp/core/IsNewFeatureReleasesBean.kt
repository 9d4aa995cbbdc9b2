/*
 * New-feature prompt reply: isShow defaults to false, and newFunction defaults to a NewFunction
 * whose fields are all unset.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class IsNewFeatureReleasesBean(
    val isShow: Boolean = false,
    val newFunction: NewFunction = NewFunction(),
) : Serializable {
    class NewFunction(
        val functionType: Int? = null,
        val jumpType: Boolean = false,
        val content: String? = null,
    ) : Serializable
}
