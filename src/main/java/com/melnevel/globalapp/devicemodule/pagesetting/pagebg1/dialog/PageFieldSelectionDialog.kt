/*
 * Shows a bottom-sheet picker in which the user chooses data fields for a page, either adding
 * several new fields to the current page or replacing the single field being edited. onViewCreated
 * builds a two-level list from Bg1PageConfigUtil: categories on the left (rvHead) and their values
 * on the right (rvDataField). Clicking a category swaps the right-hand list. Clicking a value
 * either toggles it up to the page's field limit (add mode) or overwrites the edited field at once
 * (edit mode). All page state lives in the activity-scoped Bg1PageSettingViewModel and is changed
 * in place, after which onNotifyDataSetChangedListener tells the host to redraw.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogPageFieldSelectionBinding
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.DataFieldClassificationAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.DataFieldSecondaryAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldClassificationBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldSecondaryValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldSelectionStatus
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil

/**
 * 页面配置-数据字段选择弹窗
 */
class PageFieldSelectionDialog : DialogFragment() {

    /**
     * Inflated once and returned from onCreateView, so every call to onCreateView gets the same
     * view tree.
     */
    private val binding by lazy {
        DialogPageFieldSelectionBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity so the dialog reads and edits the same page objects as the host
     * screen; it must not be touched before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(Bg1PageSettingViewModel::class.java)
    }
    private val devName by lazy { viewModel.deviceName }

    /**
     * Both flags fall back to false when the bundle or key is absent, for example when newInstance
     * got a null is1Row1Columns.
     */
    private val isAdd by lazy {
        arguments?.getBoolean(ARGUMENTS_IS_ADD) ?: false
    }
    private val is1Row1Columns by lazy {
        arguments?.getBoolean(ARGUMENTS_IS_1_ROW_1_COLUMNS) ?: false
    }

    private val classificationAdapter by lazy {
        DataFieldClassificationAdapter()
    }

    private val secondaryAdapter by lazy {
        DataFieldSecondaryAdapter()
    }

    /**
     * 当前页面最大数据字段数
     */
    private val maxDataFieldSize by lazy {
        // Computed once per dialog instance from the device name and used as the cap in add mode.
        Bg1PageConfigUtil.getMaxDataFieldSize(devName)
    }

    /**
     * 当前编辑的数据字段
     */
    private val currentEditDataFieldBean: Bg1DataFieldBean?
        get() = viewModel.mCurrentEditDataFieldBean

    /**
     * 当前编辑页的数据。
     */
    private val currentPageData: Bg1PageBean?
        get() = viewModel.mCurrentPageData

    /**
     * 当前页的数据字段数
     */
    private val currentPageDataSize: Int
        get() = currentPageData?.dataFieldList?.size ?: 0

    /**
     * Rebuilt on every read by scanning every category, not only the visible one, so values chosen
     * under one category still count after switching to another; each read returns a fresh list.
     */
    private val selectedData: MutableList<DataFieldSecondaryValueBean>
        get() {
            val listSelectedValue = mutableListOf<DataFieldSecondaryValueBean>()
            classificationAdapter.data.forEach { classificationBean ->
                classificationBean.valueList.forEach { valueBean ->
                    if (valueBean.selectStatus == DataFieldSelectionStatus.SELECTED) {
                        listSelectedValue.add(valueBean)
                    }
                }
            }
            return listSelectedValue
        }


    /**
     * Set by the host before showing; invoked after page data has been changed in place.
     */
    var onNotifyDataSetChangedListener: (() -> Unit)? = null

    companion object {


        private const val ARGUMENTS_IS_ADD = "arguments_is_add"
        private const val ARGUMENTS_IS_1_ROW_1_COLUMNS = "arguments_is_1_row_1_columns"

        /**
         * @param isAdd 是否为新增
         */
        fun newInstance(
            isAdd: Boolean,
            is1Row1Columns: Boolean? = null
        ): PageFieldSelectionDialog {
            val fragment = PageFieldSelectionDialog()
            val args = Bundle()
            args.putBoolean(ARGUMENTS_IS_ADD, isAdd)
            // The key is only written when a value is given, leaving the false default in effect
            // otherwise.
            is1Row1Columns?.let {
                args.putBoolean(ARGUMENTS_IS_1_ROW_1_COLUMNS, is1Row1Columns)
            }
            fragment.arguments = args
            return fragment
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so styling is applied here: transparent background, full
        // width, fixed 445dp height, anchored to the bottom.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialog_Animation)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = SizeUtils.dp2px(445f)
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取数据并过滤
        val pageDateMap =
            Bg1PageConfigUtil.getPageDataMapByDeviceName(devName, viewModel.bleManagerHandler)
        // 编辑字段且为1行1列时，排除分类为绘图的列表
        val recPageDateMap = if (isAdd || !is1Row1Columns) pageDateMap else pageDateMap.filterKeys { it != R.string.graphical }
        // Each value starts as CANNOT_BE_SELECTED if a field with the same value is already on the
        // page, otherwise UNSELECTED.
        val classificationList = recPageDateMap.keys.map { headNameResId ->
            val valueList = (recPageDateMap[headNameResId] ?: listOf()).map { data ->
                DataFieldSecondaryValueBean(
                    getString(data.strResId), data.value, getSecondaryDataFieldStatus(data)
                )
            }
            DataFieldClassificationBean(headNameResId, false, valueList)
        }
        // In add mode only the first category is highlighted and no value is preselected.
        if (isAdd) {
            classificationList.firstOrNull()?.apply {
                isSelected = true
            }
        } else {
            // In edit mode the category holding the edited value is highlighted and that value is
            // marked SELECTED, overriding the CANNOT_BE_SELECTED it got for being on the page; if
            // no category holds it, for example after filtering, nothing is highlighted and the
            // right list stays empty.
            currentEditDataFieldBean?.let {
                val classificationBean = classificationList.find { classification ->
                    classification.valueList.any { dataFieldSecondary ->
                        dataFieldSecondary.value == it.value
                    }
                }
                classificationBean?.apply {
                    isSelected = true
                    valueList.find { dataFieldSecondaryValueBean ->
                        dataFieldSecondaryValueBean.value == it.value
                    }?.apply {
                        selectStatus = DataFieldSelectionStatus.SELECTED
                    }
                }
            }
        }
        // The secondary adapter must be attached before refreshSecondaryData hands it the initial
        // list.
        initListener()
        initClassificationRecyclerView(classificationList)
        initSecondaryRecyclerView()
        classificationList.find { it.isSelected }?.apply {
            refreshSecondaryData(this.valueList, this.headNameResId)
        }


    }

    /**
     * Fields are matched by value only.
     */
    private fun getSecondaryDataFieldStatus(dataField: PageData): DataFieldSelectionStatus {
        return if (currentPageData?.dataFieldList?.any { dataField.value == it.value } == true) {
            DataFieldSelectionStatus.CANNOT_BE_SELECTED
        } else {
            DataFieldSelectionStatus.UNSELECTED
        }
    }

    private fun initClassificationRecyclerView(classificationList: List<DataFieldClassificationBean>) {
        binding.rvHead.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHead.adapter = classificationAdapter
        classificationAdapter.setNewData(classificationList)
        // Keeps exactly one category highlighted.
        classificationAdapter.setOnItemClickListener { _, _, position ->
            val item = classificationAdapter.getItem(position) ?: return@setOnItemClickListener
            classificationAdapter.data.forEachIndexed { index, bean ->
                bean.isSelected = index == position
            }
            classificationAdapter.notifyDataSetChanged()
            // The value beans are the same objects held by the category, so status changes made in
            // the right list persist when switching back.
            refreshSecondaryData(classificationAdapter.data[position].valueList, item.headNameResId)
        }
    }

    private fun initListener() {
        // Done is only shown in add mode; edit mode commits on the first value click.
        binding.tvDone.visibility = if (isAdd) View.VISIBLE else View.GONE
        // Appends one new field per selected value, then recomputes the page's graph mask.
        binding.tvDone.setOnClickListener {
            // 获取页面数据
            val pageData = currentPageData ?: return@setOnClickListener
            // 创建新的数据字段
            val newDataFields = selectedData.map { data ->
                val dataFieldResId = Bg1PageConfigUtil.getDataFieldResId(devName, data.value)
                val value = Bg1PageConfigUtil.getDefaultDataValue(data.value)
                Bg1DataFieldBean(
                    value = data.value,
                    displayedDefaultValue = value,
                    isShowGraph = Bg1PageConfigUtil.isGraphicalDataField(devName, data.value),
                    dataFieldResId = dataFieldResId
                )
            }
            // 添加新的数据字段
            pageData.dataFieldList?.addAll(newDataFields)
            // 更新页面总的绘图标识
            val pageShowGraphStatus = pageData.dataFieldList.orEmpty().map { newDataFieldBean -> if (newDataFieldBean.isShowGraph == true) 1 else 0 }
            // Each field maps to 1 if it shows a graph, else 0; reversing makes field i bit i.
            // Example: fields [graph, none, graph] give [1,0,1], read as binary 101 = 5; [graph,
            // none, none] give 001 = 1. The check skips parsing when the page has no fields.
            if (pageShowGraphStatus.isNotEmpty()) {
                pageData.graphicDisplay = Integer.parseInt(pageShowGraphStatus.reversed().joinToString(""), 2)
            }
            // The host is notified before the dialog closes.
            onNotifyDataSetChangedListener?.invoke()
            dismiss()
        }
    }

    private fun initSecondaryRecyclerView() {
        binding.rvDataField.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDataField.adapter = secondaryAdapter
        secondaryAdapter.onItemClickListener = setOnItemClickListener@{ position, bean ->
            LogUtils.d("点击事件 position = $position, bean = ${bean.selectStatus}, isAdd = $isAdd")
            if (isAdd) {
                // CANNOT_BE_SELECTED values fall to the empty branch and ignore clicks.
                when (bean.selectStatus) {
                    DataFieldSelectionStatus.SELECTED -> {
                        bean.selectStatus = DataFieldSelectionStatus.UNSELECTED
                        secondaryAdapter.notifyDataSetChanged()
                    }

                    DataFieldSelectionStatus.UNSELECTED -> {
                        val selectedValueList = selectedData
                        val alreadyExistsDataList = currentPageDataSize

                        LogUtils.d("点击事件 selectedValueList = ${selectedValueList.size}, alreadyExistsDataList = $alreadyExistsDataList, maxDataFieldSize = $maxDataFieldSize")

                        // Blocks a new pick once already-selected plus existing fields reach the
                        // cap. Example: max 6, 4 on the page, 1 selected gives 5, so the pick is
                        // allowed; with 2 selected the sum is 6 and the pick is refused, so the
                        // total never exceeds 6.
                        if (selectedValueList.size + alreadyExistsDataList >= maxDataFieldSize) {
                            // The "[]" marker in the string resource is replaced with the cap.
                            Toast.makeText(
                                context,
                                requireContext().getString(R.string.select_max_items)
                                    .replace("[]", maxDataFieldSize.toString()),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnItemClickListener
                        }
                        bean.selectStatus = DataFieldSelectionStatus.SELECTED
                        secondaryAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            } else {
                when (bean.selectStatus) {
                    // In edit mode the SELECTED value is the field already being edited, so
                    // choosing it again is refused.
                    DataFieldSelectionStatus.SELECTED -> {
                        // 不能选择已经选择过的字段
                        Toast.makeText(
                            context,
                            requireContext().getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnItemClickListener
                    }

                    // Overwrites the edited field in place; its image is resolved from its own
                    // height weight and span size, each defaulting to 1 when null.
                    DataFieldSelectionStatus.UNSELECTED -> {
                        // 替换数据
                        currentEditDataFieldBean?.let {
                            it.dataFieldResId = Bg1PageConfigUtil.getDataFieldResId(devName, bean.value)
                            it.value = bean.value
                            it.isShowGraph = Bg1PageConfigUtil.isGraphicalDataField(devName, bean.value)
                            it.imageResId = Bg1PageConfigUtil.getGraphImgResId(devName, bean.value, it.heightWeight ?: 1, it.spanSize ?: 1)
                            it.displayedDefaultValue = Bg1PageConfigUtil.getDefaultDataValue(bean.value)
                        }
                        // 更新页面总的绘图标识
                        currentPageData?.apply {
                            val pageShowGraphStatus = dataFieldList.orEmpty().map { newDataFieldBean -> if (newDataFieldBean.isShowGraph == true) 1 else 0 }
                            // Same bit encoding as the Done handler: field i becomes bit i.
                            graphicDisplay = Integer.parseInt(pageShowGraphStatus.reversed().joinToString(""), 2)
                        }
                        LogUtils.d("替换数据 editDataFieldBean = $currentEditDataFieldBean")
                        // Here the dialog closes before the host is notified.
                        dismiss()
                        onNotifyDataSetChangedListener?.invoke()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sets the category title and passes the category's own value list to the adapter, so toggles
     * change the shared beans.
     */
    private fun refreshSecondaryData(
        valueList: List<DataFieldSecondaryValueBean>,
        @StringRes headNameResId: Int
    ) {
        binding.tvHeadDataType.text =
            getString(headNameResId)
        secondaryAdapter.setNewData(valueList)
    }


}
