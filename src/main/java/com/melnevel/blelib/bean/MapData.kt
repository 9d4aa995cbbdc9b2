package com.melnevel.blelib.bean

/**
 * One offline map on the device (map_data_message). mapId packs the area code and the map
 * version; mapCountryName is the country part of the area (areaId).
 */
data class MapData(
    var mapId: Int? = null,
    var areaId: String? = null,
    var version: Int? = null,
    var url: String? = null,
    var size: Int? = null,
    var areaType: Int? = null,
    var progress: Int? = null,
    var config: Int? = null,
) {
    val mapCountryName: String get() = areaId.orEmpty()
}
