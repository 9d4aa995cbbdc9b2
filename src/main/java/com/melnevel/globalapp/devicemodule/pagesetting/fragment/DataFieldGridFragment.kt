/*
 * Base for the two-column data-field pages. A subclass supplies the page's field list, the minimum
 * field count and the adapter, and onCreateView binds them to the activity-scoped
 * PageSettingViewModel. A tap opens showFieldDialog and redraws that one cell when the dialog
 * reports back. A delete removes a field while the count stays above minFieldCount, runs retype on
 * what remains, and redraws the whole grid.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel

/**
 * 2代设备的地图页与训练页共用：两列的数据项，可替换与删除
 */
abstract class DataFieldGridFragment : Fragment() {

    private lateinit var binding: FragmentPageDataSettingBinding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var mAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var dataFieldList: MutableList<CommonDataFieldBean>

    /** The fewest data fields the page keeps. */
    protected abstract val minFieldCount: Int

    /** The page's data fields, as a list the page bean holds, so that edits reach the page. */
    protected abstract fun editedFields(viewModel: PageSettingViewModel): MutableList<CommonDataFieldBean>

    protected abstract fun createAdapter(fields: MutableList<CommonDataFieldBean>): RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so every page fragment of the screen works on
        // the same instance.
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        binding = FragmentPageDataSettingBinding.inflate(inflater, container, false)
        // This is the list the adapter shows and the delete path edits, so both see the same
        // entries.
        dataFieldList = editedFields(pageSettingViewModel)
        mAdapter = createAdapter(dataFieldList)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // ElevationSpanSizeLookup decides how many of the two columns each cell spans.
            spanSizeLookup = ElevationSpanSizeLookup(binding.rvPageData)
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    open fun onDataItemClick(position: Int) {
        showFieldDialog(this, pageSettingViewModel, pageSettingViewModel.deviceInfo.value?.deviceName ?: "",
            dataFieldList[position], { dataFieldList.map { it.value } }) {
            mAdapter?.notifyItemChanged(position)
        }
    }

    open fun onDataFieldItemDelete(position: Int) {
        // For example, with minFieldCount 2 a page with 2 fields ignores the delete, while a page
        // with 3 drops to 2.
        if (dataFieldList.size <= minFieldCount) return
        dataFieldList.removeAt(position)
        retype(dataFieldList)
        // retype has run on every remaining entry, so the whole grid is redrawn rather than a
        // single removed cell.
        mAdapter?.notifyDataSetChanged()
    }
}
