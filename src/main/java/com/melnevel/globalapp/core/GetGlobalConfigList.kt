/*
 * Pairs a config type name with a single Boolean value.
 */
package com.melnevel.globalapp.core

data class GetGlobalConfigList(val type: String, val value: Boolean)
