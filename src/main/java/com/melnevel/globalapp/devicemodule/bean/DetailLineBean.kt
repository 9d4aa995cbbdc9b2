/*
 * Serializable pairing of a Summary with an optional TracksBean list that defaults to null.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable
import java.util.ArrayList

data class DetailLineBean(
  val Summary: Summary,
  val Tracks: ArrayList<TracksBean>? = null
) : Serializable
