package com.melnevel.globalapp.devicemodule.sportsdetail.activity

/**
 * What the export panel asks of its screen: share the ride's file of the chosen type, or save it
 * where the user picks (the pick comes back with requestCode).
 */
interface OnExportFileListener {
    fun onShareFile(fileName: String, isFromShare: Boolean)

    fun onSaveActivityFile(fileName: String, requestCode: Int, isFromShare: Boolean = false)
}
