/*
 * The map page of 2nd generation devices, whose map details data fields are edited through the
 * shared grid base.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import com.melnevel.globalapp.devicemodule.pagesetting.adapter.MapPageDataFieldAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel

/**
 * 2代设备的地图页：地图与其数据项
 */
class MapDataSettingsFragment : DataFieldGridFragment(), OnMapDataSettingListener {

    /**
     * The list also holds the map row that the view model inserts at index 0.
     */
    override val minFieldCount = 2

    override fun editedFields(viewModel: PageSettingViewModel): MutableList<CommonDataFieldBean> {
        val details = viewModel.pageBean.value!!.mapBean!!.detailsBean
        // Swaps a fresh mutable copy of the list into the details bean and returns it, so the grid
        // and the bean share one list from here on.
        return details.dataFieldList.toMutableList().also { details.dataFieldList = it }
    }

    override fun createAdapter(fields: MutableList<CommonDataFieldBean>) = MapPageDataFieldAdapter(requireContext(), fields, this)

    companion object {
        fun newInstance() = MapDataSettingsFragment()
    }
}
