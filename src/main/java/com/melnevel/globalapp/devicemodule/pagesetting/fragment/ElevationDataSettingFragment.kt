/*
 * Edits the data fields of the elevation page, kept under the page bean's altimeterBean in the
 * shared PageSettingViewModel. A two-column grid shows them. A tap opens
 * showDataFieldSelectionDialog in replace mode over every pageDataMap category. The pick is
 * written straight into the field, and only its cell is redrawn. A delete keeps at least two
 * fields and runs retype on the rest.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.ElevationPageDataFieldAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * 2代设备的海拔页：海拔图与其数据项
 */
class ElevationDataSettingFragment : Fragment(), OnElevationDataSettingListener {

    private lateinit var binding: FragmentPageDataSettingBinding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var mAdapter: ElevationPageDataFieldAdapter? = null

    private val dataFieldList
        get() = pageSettingViewModel.pageBean.value!!.altimeterBean!!.detailsBean.dataFieldList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        binding = FragmentPageDataSettingBinding.inflate(inflater, container, false)
        // The adapter gets the field list as it is when the view is created.
        mAdapter = ElevationPageDataFieldAdapter(requireContext(), dataFieldList, this)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = ElevationSpanSizeLookup(binding.rvPageData)
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    override fun onDataItemClick(position: Int) {
        val field = dataFieldList[position]
        // Mode 1 is replace. The current value is passed as the field being replaced, so picking
        // it again changes nothing.
        showDataFieldSelectionDialog(PageField.pageDataMap.keys.toList(), 1, field.value,
            { heads, headAdapter, values, tvHead, recyclerView, valueAdapter, selected ->
                DataFieldHeadItemClickListener(
                    heads, headAdapter, values, tvHead, recyclerView, valueAdapter, this, 1, field.value, selected
                )
            }) { picked ->
            field.value = picked[0]
            // The value, its label resource and its default display value are all set from the
            // picked id, so they stay in step.
            field.dataFieldResId = PageField.allDataMap[picked[0]]
            field.dataValue = PageConfigUtil.getDefaultDataValue(picked[0])
            mAdapter?.notifyItemChanged(position)
        }
    }

    override fun onElevationPageDataFieldItemDelete(position: Int) {
        // With two fields left, the delete is ignored.
        if (dataFieldList.size <= 2) return
        dataFieldList.removeAt(position)
        retype(dataFieldList)
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * No arguments are needed; the fragment takes everything from the activity's view model.
         */
        fun newInstance() = ElevationDataSettingFragment()
    }
}
