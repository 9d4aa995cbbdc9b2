package com.melnevel.globalapp.devicemodule.pagesetting.fragment

// What the data field adapters ask of the fragment showing them: the row at position was tapped
// (pick another field) or its delete mark was tapped.

interface OnPageDataSettingListener {
    fun onPageDataItemClick(position: Int)

    fun onPageDataItemDelete(position: Int)
}

interface OnIGS630PageDataSettingListener {
    fun onPageDataItemClick(position: Int)

    fun onPageDataItemDelete(position: Int)
}

interface OnIGS630GenericChartPageListener {
    fun onPageDataItemClick(position: Int)

    fun onPageDataItemDelete(position: Int)
}

interface OnBCS100PageDataSettingListener {
    fun onPageDataItemClick(position: Int)
}

interface OnElevationDataSettingListener {
    fun onDataItemClick(position: Int)

    fun onElevationPageDataFieldItemDelete(position: Int)
}

interface OnMapDataSettingListener {
    fun onDataItemClick(position: Int)

    fun onDataFieldItemDelete(position: Int)
}

interface OnTrainingDataSettingListener {
    fun onDataItemClick(position: Int)

    fun onDataFieldItemDelete(position: Int)
}
