/*
 * The training page data fields of 2nd generation devices, edited through the shared grid base.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import com.melnevel.globalapp.devicemodule.pagesetting.adapter.TrainingPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel

/**
 * 2代设备的训练页数据项
 */
class TrainingFragment : DataFieldGridFragment(), OnTrainingDataSettingListener {

    override val minFieldCount = 1

    /**
     * Swaps a fresh mutable copy of the training list into the bean and returns it, so the grid
     * and the bean share one list; this list has no leading special row.
     */
    override fun editedFields(viewModel: PageSettingViewModel): MutableList<CommonDataFieldBean> {
        val training = viewModel.pageBean.value!!.trainingBean!!
        return training.dataFieldList.toMutableList().also { training.dataFieldList = it }
    }

    override fun createAdapter(fields: MutableList<CommonDataFieldBean>) = TrainingPageDataAdapter(requireContext(), fields, this)

    companion object {
        fun newInstance() = TrainingFragment()
    }
}
