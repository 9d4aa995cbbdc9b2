package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.MapPageDataFieldAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel

/**
 * 2代设备的地图页：地图与其数据项
 */
class MapDataSettingsFragment : Fragment(), OnMapDataSettingListener {

    private lateinit var binding: FragmentPageDataSettingBinding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var mAdapter: MapPageDataFieldAdapter? = null
    private lateinit var dataFieldList: MutableList<CommonDataFieldBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        binding = FragmentPageDataSettingBinding.inflate(inflater, container, false)
        val details = pageSettingViewModel.pageBean.value!!.mapBean!!.detailsBean
        dataFieldList = details.dataFieldList.toMutableList().also { details.dataFieldList = it }
        mAdapter = MapPageDataFieldAdapter(requireContext(), dataFieldList, this)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = ElevationSpanSizeLookup(binding.rvPageData)
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    override fun onDataItemClick(position: Int) {
        showFieldDialog(this, pageSettingViewModel, pageSettingViewModel.deviceInfo.value?.deviceName ?: "",
            dataFieldList[position], { dataFieldList.map { it.value } }) {
            mAdapter?.notifyItemChanged(position)
        }
    }

    override fun onDataFieldItemDelete(position: Int) {
        if (dataFieldList.size <= 2) return
        dataFieldList.removeAt(position)
        retype(dataFieldList)
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = MapDataSettingsFragment()
    }
}
