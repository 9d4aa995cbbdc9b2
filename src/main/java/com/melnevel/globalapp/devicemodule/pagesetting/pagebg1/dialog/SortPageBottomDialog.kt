/*
 * Shows a bottom-anchored dialog that lists the page plan's pages, where each row can be dragged
 * to reorder, switched on or off, or chosen as the main page. The list and device details come
 * from the activity-scoped Bg1PageSettingViewModel, and every accepted change ends with
 * refreshBg1PagePlanInfoBean. Switching a page off follows two rules: the last open page outside
 * the always-display types cannot be closed, and closing the main page moves the main flag to
 * another open page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogSortPageBottomBinding
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.SortPageBottomAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil

class SortPageBottomDialog : DialogFragment() {

    /**
     * Inflated on first access, which is onCreateView, so the same binding is used by
     * onViewCreated and initRecyclerView.
     */
    private val binding by lazy {
        DialogSortPageBottomBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so the dialog shares state with the screen that opened it; first
     * touched in onViewCreated, after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(Bg1PageSettingViewModel::class.java)
    }

    private val devName by lazy {
        viewModel.deviceName
    }

    private fun initRecyclerView() {
        LogUtils.d("viewModel.bg1PagePlanInfoBean.value?.pageList = ${viewModel.bg1PagePlanInfoBean.value?.pageList?.size}}")
        // With no plan loaded yet the list is empty and no rows show.
        val adapter = SortPageBottomAdapter(
            viewModel.bg1PagePlanInfoBean.value?.pageList ?: emptyList(),
            devName,
            viewModel.bleManagerHandler
        )
        binding.rvPages.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        //创建拖动操作的实体类
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
        //创建ItemTouchHelper,把实体类传进去
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        //itemTouchHelper依附到你的RecyclerView
        itemTouchHelper.attachToRecyclerView(binding.rvPages)
        //itemTouchHelper依附Adapter，并指定是否可以拖动
        adapter.enableDragItem(itemTouchHelper)

        //给Adapter设置拖动Listener
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                LogUtils.d("drag-> onItemDragStart")
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                LogUtils.d("drag-> onItemDragMoving")
            }

            // Reordering is only published when the drag ends, not on each move.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                LogUtils.d("drag-> onItemDragEnd")
                viewModel.refreshBg1PagePlanInfoBean()
            }
        })

        // The callback value is a pageIndex: exactly the bean with that index becomes main and
        // every other bean is cleared, e.g. 3 marks only page 3. A full refresh is used because
        // two rows change.
        adapter.onUpdateMainPageListener = {
            viewModel.bg1PagePlanInfoBean.value?.pageList?.forEach { bean ->
                bean.isMainPage = bean.pageIndex == it
            }
            adapter.notifyDataSetChanged()
            viewModel.refreshBg1PagePlanInfoBean()

        }

        // currentPagePosition is matched against pageIndex, so it is a page index rather than an
        // adapter position.
        adapter.onItemCheckChangedListener = { currentPagePosition, isChecked ->
            val dataList = adapter.data

            val onlyOnePageOpenAndIsCurrentPage =
                dataList.filter {
                    // Pages whose type is always displayed are left out of the count, so only
                    // pages the user may switch off count as open.
                    it.switchStatus && !Bg1PageConfigUtil.getAlwaysDisplayPageTypeList(
                        devName,
                        viewModel.bleManagerHandler
                    ).contains(it.pageType)
                }.size == 1

            val currentPagePositionInData =
                dataList.indexOfFirst { it.pageIndex == currentPagePosition }
            val currentPage = dataList.firstOrNull {
                it.pageIndex == currentPagePosition
            }
            if (!isChecked && onlyOnePageOpenAndIsCurrentPage) {
                //只剩一个开启的页面时不允许关闭，刷新该项恢复原状态
                LogUtils.d("ItemCheckChanged-> 至少保留一个常显页")
                // The bean's switchStatus is still on here, so rebinding the row flips the switch
                // back.
                adapter.notifyItemChanged(currentPagePositionInData)
            } else {
                currentPage?.switchStatus = isChecked
                // Closing the main page: the first other open, non-always-display page in list
                // order becomes main; e.g. with pages 0, 1, 2 open and 1 main, closing 1 makes 0
                // main.
                if (!isChecked && currentPage?.isMainPage == true) {
                    currentPage.isMainPage = false
                    val openedPages =
                        adapter.data.filter {
                            it.switchStatus && it.pageIndex != currentPagePosition && !Bg1PageConfigUtil.getAlwaysDisplayPageTypeList(
                                devName,
                                viewModel.bleManagerHandler
                            ).contains(it.pageType)
                        }
                    LogUtils.d("ItemCheckChanged-> 当前要关闭的页面为主页，则需要将当前页面设置为非主页，并将该页面后面最接近并且处于开启状态的页面设置为主页 openedPages = ${openedPages.size}")
                    val newMainPage = openedPages.firstOrNull()
                    val pos = adapter.data.indexOfFirst {
                        it.pageIndex == newMainPage?.pageIndex
                    }
                    // If no other page is open, no page is left marked as main.
                    if (pos != -1) {
                        adapter.data[pos].isMainPage = true
                        adapter.notifyItemChanged(pos)
                    }
                    adapter.notifyItemChanged(currentPagePositionInData)
                } else {
                    adapter.notifyItemChanged(currentPagePositionInData)
                    LogUtils.d("ItemCheckChanged-> 当前item再数据中的位置 currentPagePosition = $currentPagePositionInData, isChecked = $isChecked")
                }
                // Runs after both the main-page branch and the plain toggle, so every accepted
                // switch change is published.
                viewModel.refreshBg1PagePlanInfoBean()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is shown, so placement is set here: full width
        // at the bottom, with a transparent background.
        dialog!!.window!!.apply {
            val wlp = attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = LayoutParams.MATCH_PARENT
            wlp.height = LayoutParams.WRAP_CONTENT
            attributes = wlp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The top area acts as a tap-outside region that closes the dialog.
        binding.vTop.setOnClickListener {
            this.dismiss()
        }
    }

    companion object {

        /**
         * Takes no arguments; all data comes from the activity's ViewModel.
         */
        fun newInstance(): SortPageBottomDialog {
            return SortPageBottomDialog()
        }
    }
}
