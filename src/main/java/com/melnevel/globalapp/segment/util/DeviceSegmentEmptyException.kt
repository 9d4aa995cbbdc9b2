/*
 * Exception that only carries the caller's message, passed straight to Exception.
 */
package com.melnevel.globalapp.segment.util

class DeviceSegmentEmptyException(errorMsg: String) : Exception(errorMsg)
