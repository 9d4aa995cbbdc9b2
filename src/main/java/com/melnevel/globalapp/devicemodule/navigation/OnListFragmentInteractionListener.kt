/*
 * Declares the callbacks a navigation map page uses to hand work to whatever implements it: going
 * back, loading saved island maps, opening a city list, downloading, updating or deleting maps,
 * reading progress and map settings.
 */
package com.melnevel.globalapp.devicemodule.navigation

import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo

/**
 * 导航地图各页面（fragment）交给宿主 NavigationMapActivity 处理的操作
 */
interface OnListFragmentInteractionListener {
    fun onBackClicked()

    fun onLoadSavedIslandMapList()

    fun onSavedIslandMapItemClick(type: Int, bean: IslandMapInfo?)

    fun enterCityMapListFragment(countryName: String, code: String)

    fun onDownloadMap(mapData: MapData)

    /**
     * Because this is vararg, one call can update any number of maps, including none.
     */
    fun onUpdateMap(vararg mapData: MapData)

    fun onDeleteMap(mapData: MapData)

    fun onDeleteAllMapInSpecifiedIsland(areaType: Int)

    fun onReadMapDownloadProgress()

    fun onConfigMapRotation(isAutoRotation: Boolean)

    fun onGetPersonalitySetting()
}
