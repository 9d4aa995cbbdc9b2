/*
 * Wraps one teamTraceId string, which may be null.
 */
package com.melnevel.globalapp.core

data class QuitGroupTrackBean(val teamTraceId: String?)
