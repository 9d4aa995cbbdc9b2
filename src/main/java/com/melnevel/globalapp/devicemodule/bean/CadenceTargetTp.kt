/*
 * Same fields as CadenceTarget, but with capitalized names and Double bounds.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class CadenceTargetTp(
  val Unit: String,
  val MinValue: Double,
  val MaxValue: Double,
) : Serializable
