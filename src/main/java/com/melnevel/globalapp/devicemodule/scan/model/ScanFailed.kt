/*
 * Scan callback result reporting a failed scan by integer error code.
 */
package com.melnevel.globalapp.devicemodule.scan.model

data class ScanFailed(val errorCode: Int) : ScanCallbackResult
