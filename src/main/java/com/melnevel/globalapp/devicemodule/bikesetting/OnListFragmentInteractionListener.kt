package com.melnevel.globalapp.devicemodule.bikesetting

/**
 * What the bike list and bike edit fragments ask of their host (BikeSettingActivity).
 */
interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(position: Int?)
    fun onItemCheckChanged(position: Int, isChecked: Boolean)
    fun onAddButtonClicked(position: Int?, bikeFromPBBean: BikeFromPBBean)
    fun onDeleteButtonClicked(position: Int)
    fun onBackClicked()
    fun onDataChange()
    fun onRefreshData()
}
