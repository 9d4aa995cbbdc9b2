/*
 * Two display flags, both false unless the server sets them.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class ShowMyHealthDataBean(
    val isShowMyHealthData: Boolean = false,
    val isShowMyTrainingData: Boolean = false
) : Serializable
