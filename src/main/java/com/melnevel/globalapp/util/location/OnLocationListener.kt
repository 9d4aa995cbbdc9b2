/*
 * Callback contract for one location result or a failure message.
 */
package com.melnevel.globalapp.util.location

interface OnLocationListener {
    fun onLocationSuccess(location: CommonLocationBean)
    fun onLocationFailure(errorMsg: String)
}
