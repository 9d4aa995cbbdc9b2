/*
 * Shows the data fields of one BSC100 display page as a two-column grid and lets the user swap any
 * field through a bottom-sheet picker. The tab and page indexes arrive as fragment arguments from
 * newInstance. getDataList uses them to pick a field list out of the activity-scoped
 * BSC100PageSettingViewModel. Tapping a grid cell calls back onPageDataItemClick, which opens the
 * picker with values grouped under data-type headers from PageConfigUtil. Choosing a value writes
 * a new field bean into that list slot and refreshes the grid.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.BSC100PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

/**
 * Acts as its own OnBCS100PageDataSettingListener, so the grid adapter reports cell taps back
 * through onPageDataItemClick.
 */
class BSC100PageDataSettingFragment : Fragment(),
    OnBCS100PageDataSettingListener {
    private lateinit var viewModel: BSC100PageSettingViewModel
    /**
     * Tab index that selects the source list in getDataList: 0 is custom plans, 1 is current pages
     * and 2 is recommended plans; any other value gives an empty list.
     */
    var currentTabPosition = 0

    /**
     * 当前编辑的是第几页，0，1，2...
     */
    var currentPagePosition = 0
    /**
     * Grid adapter for the page cells; the picker's value click refreshes it through a qualified
     * this@ reference, because the picker method declares a local variable of the same name.
     */
    var mAdapter: BSC100PageDataAdapter? = null
    private lateinit var binding: FragmentPageDataSettingBsc100Binding
    /**
     * Nothing is cached: the list is resolved from the view model on every call, so later reads
     * and writes reach the plan that is selected at that moment. Any null along the chain yields a
     * new empty list, and a write into that list does not reach the view model.
     */
    private fun getDataList(): MutableList<BSC100DataFieldBean> {
        val dataList: MutableList<BSC100DataFieldBean>
        when (currentTabPosition) {
            //  自定义页面
            0 -> {
                // For the plan tabs, the plan flagged isSelected supplies the pages; first throws
                // when a non-null plan list has no flagged plan, and get throws for a page index
                // out of range.
                dataList =
                    viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.get(currentPagePosition)?.dataFieldList
                        ?: mutableListOf()
            }

            //  当前页面
            1 -> {
                dataList = viewModel.currentPageList.value?.get(currentPagePosition)?.dataFieldList ?: mutableListOf()
            }

            //  推荐页面
            2 -> {
                dataList =
                    viewModel.recommendPagePlanList.value?.first { it.isSelected }?.pageList?.get(currentPagePosition)?.dataFieldList
                        ?: mutableListOf()
            }

            else -> {
                dataList = mutableListOf()
            }
        }
        return dataList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The provider is keyed to the activity, not the fragment, so every page fragment of that
        // activity reads and edits the same plan and page lists.
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BSC100PageSettingViewModel::class.java]

        binding = FragmentPageDataSettingBsc100Binding.inflate(inflater, container, false)
        // Without arguments both indexes stay 0, which means the first page of the selected custom
        // plan.
        arguments?.let {
            currentTabPosition = it.getInt(CURRENT_TAB_POSITION)
            currentPagePosition = it.getInt(CURRENT_PAGE_POSITION)
        }
        LogUtils.e("currentTabPosition = $currentTabPosition , currentPagePosition = $currentPagePosition")

        // The first image of the page-setting background type, if the selected device has one, is
        // loaded.
        viewModel.deviceInfo.value?.pbData?.let {
            //  获取选中的设备信息
            val selectDeviceInfo: DeviceInformation.DeviceInfo? = ScanUtil.getDeviceInfoByPbData(it)
            //  设备页面背景图（展示在页面配置界面）
            val urlPath =
                selectDeviceInfo?.deviceImageList?.filter { image ->
                    image.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                }?.firstOrNull()?.url
            LogUtils.d("PageSettingModule----urlPath = $urlPath")
            //  设置背景图
            Picasso.get().load(urlPath)
                .into(binding.bgDevice)
        }

        // The list is fetched once here to build the grid adapter; later edits resolve it again
        // through getDataList.
        val data = getDataList()
        LogUtils.e("dataList = $data")
        val rvPageData = binding.rvPageData
        mAdapter = BSC100PageDataAdapter(
            rvPageData.context,
            data,
            this
        )
        val layoutManager = GridLayoutManager(rvPageData.context, 2)
        // Item 0 fills both spans of the two-column grid, so it sits alone on the first row and
        // later items pair up: 5 items give rows of 1, 2 and 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }
        rvPageData.layoutManager = layoutManager
        rvPageData.adapter = mAdapter
        // Any non-null emission of the edit flag redraws every cell; the flag's value itself is
        // not read here.
        viewModel.isEditStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                mAdapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onPageDataItemClick(position: Int) {
        // The !! makes a field with a null value throw here instead of opening the picker.
        val willBeReplacedDataFieldValue = getDataList()[position].value!!
        showFieldSelectionDialog(willBeReplacedDataFieldValue, position)
    }

    /**
     * 弹出数据项选择弹窗，用于替换页面中指定位置的数据项
     */
    private fun showFieldSelectionDialog(
        //  要被替换的数据项的值，弹窗中预置选中
        willBeReplacedDataFieldValue: Int,
        // 即：想要替换第几个
        willBeReplacedDataFieldPosition: Int
    ) {
        val context = requireContext()
        // A plain Dialog styled as a bottom sheet, closed by back or an outside tap. The Done
        // button is hidden further down, so tapping a value is the only way to commit a choice.
        val bottomSheetDialog = Dialog(context, R.style.BottomDialog)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_data_field_selection, null)
        bottomSheetDialog.setContentView(dialogView)
        val tvHeadName: TextView = dialogView.findViewById(R.id.tv_head_data_type)
        val rvHead: RecyclerView = dialogView.findViewById(R.id.rv_head)
        val rvBody: RecyclerView = dialogView.findViewById(R.id.rv_data_field)
        val tvDone: TextView = dialogView.findViewById(R.id.tv_done)
        val headList: MutableList<DataFieldSelectionHeadBean> = ArrayList()
        val valueList: MutableList<DataFieldSelectionValueBean> = ArrayList()
        // Local adapter for the value list; it shadows the fragment's grid adapter of the same
        // name for the rest of this method.
        var mAdapter: DataFieldValueAdapter? = null
        var mHeadAdapter: DataFieldHeadAdapter? = null

        // An empty device name is passed on when there is no BLE handler or device info.
        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        //取出map所有的key、value对
        //K = BSC100主页数据类型头部切换的类型名称（如<平均数据>）
        //V = BSC100数据页"主页数据"可选的各个内容用来在物理设备屏幕上显示，如心率、速度
        val DataMap: Map<Int, List<PageData>> =
            PageConfigUtil.getBSC100PageDataMap(willBeReplacedDataFieldPosition, deviceName)
        // Both stay on the speed header when no group contains the current value; converseDataType
        // only feeds the dialog title.
        var transformedDataType = R.string.speed
        var converseDataType = R.string.speed
        val _keys = DataMap.keys.toList()
        //获取此时想要替换的对应数据项的类型，如：速度/心率
        for ((key, value) in DataMap) {
            // Finds the header group holding the current value and appends its values to
            // valueList, marking that value with selectStatus 1 and the rest with 0. Values from
            // every matching group are appended, and the last matching header key wins.
            if (value.map { it.value }.contains(willBeReplacedDataFieldValue)) {
                for (j in value.indices) {
                    val valueBean = DataFieldSelectionValueBean(
                        getString(value[j].strResId),
                        value[j].value,
                        0
                    )
                    if (value[j].value == willBeReplacedDataFieldValue) {
                        valueBean.selectStatus = 1
                    }
                    valueList.add(valueBean)
                }
                transformedDataType = key
                converseDataType = key
            }
        }
        // Index of the chosen header in the map's key order, which is also the order in which
        // headList is built below.
        val position = _keys.indexOf(transformedDataType)
        for (i in DataMap.keys.indices) {
            val item = DataMap.keys.toList()[i]
            headList.add(
                DataFieldSelectionHeadBean(
                    item,
                    i == position,
                    if (i == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                )
            )
        }
        // The neighbours of the selected header get rounded-corner backgrounds: the one before it
        // takes the bottom-right fillet and the one after it the top-right fillet. With 4 headers
        // and position 2, index 1 gets bottom-right and index 3 gets top-right; at either end only
        // the single neighbour changes.
        if (position == 0) {
            headList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == DataMap.size - 1) {
            headList[DataMap.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {
            //排除末尾的默认背景
            headList[position - 1].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
            //排除首位的默认背景
            headList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        }

        //设置标题
        tvHeadName.text = context.getString(converseDataType)
        //头部类型列表
        rvHead.layoutManager = LinearLayoutManager(rvHead.context)

        mHeadAdapter = DataFieldHeadAdapter(headList, rvHead.context,
            object : DataFieldHeadAdapter.OnItemClickListener {
                // Repeats the selection and fillet rules used when the dialog opened, then swaps
                // the value list for the clicked group. valueList is cleared and refilled rather
                // than replaced, and the value adapter is notified afterwards.
                override fun onItemClick(position: Int) {
                    //置空以前的选中状态
                    for (i in headList.indices) {
                        headList[i].isSelected = i == position
                        headList[i].bgResId =
                            if (i == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                    }
                    if (position == 0) {
                        //排除首位的默认背景
                        headList[position + 1].bgResId =
                            R.drawable.bg_page_data_type_top_right_fillet_normal
                    } else if (position == headList.size - 1) {
                        //排除最尾的默认背景
                        headList[headList.size - 2].bgResId =
                            R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    } else {
                        //排除末尾的默认背景
                        headList[position - 1].bgResId =
                            R.drawable.bg_page_data_type_bottom_right_fillet_normal
                        //排除首位的默认背景
                        headList[position + 1].bgResId =
                            R.drawable.bg_page_data_type_top_right_fillet_normal
                    }

                    mHeadAdapter?.notifyDataSetChanged()
                    //根据选中的头获取对应数据类型的数据
                    valueList.clear()
                    // The header's string resource id is also its DataMap key, so it both titles
                    // the dialog and looks up the group.
                    val clickItem = headList[position].headNameResId
                    //设置标题
                    tvHeadName.text =
                        rvHead.context?.getString(clickItem)
                    DataMap[clickItem]?.let {
                        for (i in it.indices) {
                            valueList.add(
                                DataFieldSelectionValueBean(
                                    getString(it[i].strResId),
                                    it[i].value,
                                    0
                                )
                            )
                            // valueList was just cleared, so index i in the group equals index i
                            // in valueList. The value being replaced stays marked whenever its
                            // group is reopened.
                            if (it[i].value == willBeReplacedDataFieldValue) {
                                valueList[i].selectStatus = 1
                            }
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            })
        rvHead.adapter = mHeadAdapter

        rvBody.layoutManager = LinearLayoutManager(rvBody.context)
        mAdapter = DataFieldValueAdapter(valueList, rvBody.context, @SuppressLint("NotifyDataSetChanged")
        object : DataFieldValueAdapter.OnItemClickListener {
            override fun onItemClick(dataFieldSelectionValueBean: DataFieldSelectionValueBean?) {
                // A null bean ends the click without changes. Otherwise a new bean is built from
                // the value code, taking its name from PageField.allDataMap, its default from
                // PageConfigUtil and a true flag. It replaces the slot in the list, which is
                // resolved again through getDataList.
                val dataFieldValue = dataFieldSelectionValueBean?.value ?: return
                //用选中的数据项替换当前页面中对应位置的数据项
                getDataList()[willBeReplacedDataFieldPosition] = BSC100DataFieldBean(
                    PageField.allDataMap[dataFieldValue],
                    dataFieldValue,
                    PageConfigUtil.getDefaultDataValue(dataFieldValue),
                    true
                )
                // Refreshes the picker list, then the page grid through the qualified reference,
                // because mAdapter inside this method names the local value adapter.
                rvBody.adapter?.notifyDataSetChanged()
                this@BSC100PageDataSettingFragment.mAdapter?.notifyDataSetChanged()
                bottomSheetDialog.dismiss()
            }
        })
        rvBody.adapter = mAdapter

        // Hidden because a value tap already commits and dismisses.
        tvDone.visibility = View.GONE
        val layoutParams = dialogView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        // Full screen width, and three fifths of the height with the integer division done first:
        // a heightPixels of 2340 gives 2340 / 5 = 468, times 3 = 1404.
        layoutParams.height =
            resources.displayMetrics.heightPixels / 5 * 3
        dialogView.layoutParams = layoutParams
        val window = bottomSheetDialog.window
        // When the dialog has no window, the bottom gravity and slide animation are skipped and it
        // still shows.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        bottomSheetDialog.show()
    }

    companion object {
        private const val CURRENT_TAB_POSITION = "CURRENT_TAB_POSITION"
        private const val CURRENT_PAGE_POSITION = "CURRENT_PAGE_POSITION"

        /**
         * Stores both indexes in the arguments bundle, which Android restores with the fragment.
         * onCreateView reads them back under the same two keys.
         */
        fun newInstance(
            currentTabPosition: Int,
            currentPagePosition: Int
        ): BSC100PageDataSettingFragment {
            val fragment = BSC100PageDataSettingFragment()
            val args = Bundle()
            args.putInt(CURRENT_TAB_POSITION, currentTabPosition)
            args.putInt(CURRENT_PAGE_POSITION, currentPagePosition)
            fragment.arguments = args
            return fragment
        }
    }
}
