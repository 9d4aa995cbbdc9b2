package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.TrainingPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel

/**
 * 2代设备的训练页数据项
 */
class TrainingFragment : Fragment(), OnTrainingDataSettingListener {

    private lateinit var binding: FragmentPageDataSettingBinding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var mAdapter: TrainingPageDataAdapter? = null
    private lateinit var dataFieldList: MutableList<CommonDataFieldBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        binding = FragmentPageDataSettingBinding.inflate(inflater, container, false)
        val training = pageSettingViewModel.pageBean.value!!.trainingBean!!
        dataFieldList = training.dataFieldList.toMutableList().also { training.dataFieldList = it }
        mAdapter = TrainingPageDataAdapter(requireContext(), dataFieldList, this)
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
        if (dataFieldList.size <= 1) return
        dataFieldList.removeAt(position)
        retype(dataFieldList)
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = TrainingFragment()
    }
}
