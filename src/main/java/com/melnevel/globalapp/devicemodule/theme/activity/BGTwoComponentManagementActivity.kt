/*
 * Shows the components of the device's current theme as a list the user reorders by dragging, then
 * writes the new order to the device. The view model's current-theme LiveData drives the screen:
 * each non-null value builds a fresh adapter over a copy of its component list. Saving and the
 * unsaved-changes check both read that adapter's data. Rows that are not removable are locked in
 * place. Until the first value arrives mAdapter is unassigned, so save does nothing and back
 * simply closes the screen.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityComponentManagementBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.theme.adapter.BGTwoComponentManagementAdapter
import com.melnevel.globalapp.devicemodule.theme.model.ComponentManagementViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BGTwoComponentManagementActivity : BaseTitleBarActivity<ComponentManagementViewModel>() {
    private val binding by lazy { ActivityComponentManagementBinding.inflate(layoutInflater) }

    /**
     * Adapter
     */
    private lateinit var mAdapter: BaseItemDraggableAdapter<Theme.theme_func_info, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initTitle(
            binding.include,
            titleStr = getString(R.string.component_management),
        )

        observeLiveDate()
        initListener()
    }


    /**
     * Runs on every non-null theme emission and replaces any previous adapter and touch helper, so
     * reordering not yet saved gives way to the emitted order.
     */
    private fun initRecyclerView(dataList: MutableList<Theme.theme_func_info>) {
        dataList.forEach {
            LogUtils.d("dataList -> " + it)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BGTwoComponentManagementActivity)
            mAdapter = BGTwoComponentManagementAdapter(
                dataList,
                viewModel.devName
            )
            adapter = mAdapter

            // Indices of non-removable rows, taken once from the starting order; for example data
            // [A(locked), B, C] gives [0]. The checks below compare live adapter positions against
            // these fixed indices, which is why onMove also refuses a locked row as target.
            val list = mAdapter.data.mapIndexedNotNull { index, func ->
                if (!func.isRemovable) {
                    index
                } else {
                    null
                }
            }

            val itemTouchHelper = ItemTouchHelper(object : ItemDragAndSwipeCallback(mAdapter) {
                // Items that cannot be removed stay where they are
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    if (viewHolder.adapterPosition in list) {
                        // Zero movement flags means the row can be neither dragged nor swiped.
                        return 0
                    }
                    return super.getMovementFlags(recyclerView, viewHolder)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    if (target.adapterPosition in list) {
                        // Returning false refuses the move, so a dragged row cannot take a locked
                        // row's place.
                        return false
                    }
                    return super.onMove(recyclerView, source, target)
                }
            })
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            // 开启拖拽
            mAdapter.enableDragItem(itemTouchHelper)

            // These callbacks only log; the reordered list itself is mAdapter.data, which saving
            // and back() read.
            mAdapter.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                    LogUtils.d("OnItemDragListener -> onItemDragMoving  from = $from , to = $to")
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    LogUtils.d("OnItemDragListener -> onItemDragEnd pos = $pos， list= ${mAdapter.data}")
                }

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    LogUtils.d("OnItemDragListener -> onItemDragStart pos = $pos")
                }

            })
        }

    }


    private fun observeLiveDate() {
        viewModel.currUsedThemeInfoLiveDate.observe(this) {
            if (it == null) return@observe
            // toMutableList makes a new list, so dragging reorders only the adapter's copy and not
            // the theme info's own list.
            initRecyclerView(it.funcInfoList.toMutableList())
        }
    }


    private fun initListener() {
        binding.btnSave.setOnClickListener {
            // Taps before the first theme info arrives are ignored, since there is no list to save
            // yet.
            if (!::mAdapter.isInitialized) return@setOnClickListener
            lifecycleScope.launch {
                saveToDevice()
            }
        }
    }

    private suspend fun saveToDevice() {
        // mAdapter is assigned only after the first non-null theme info arrives; the save button
        // and back() reach this only once it is.
        viewModel.writeThemeComponentsListToDevice(mAdapter.data)
            .catch {
                // Any error thrown while writing ends the flow here and shows the failure message
                // instead of propagating.
                getString(R.string.save_fail).toast()
            }
            .collectLatest { flag ->
                if (flag == true) {
                    getString(R.string.save_success).toast()
                } else {
                    getString(R.string.save_fail).toast()
                }
            }
    }

    private fun back() {
        // The screen closes without a prompt before the theme info has arrived, or when the view
        // model reports the current order as unchanged.
        if (!::mAdapter.isInitialized || viewModel.isNotModified(mAdapter.data)) {
            // Also covers leaving before any data was shown.
            finish()
        } else {
            showPromptDialog(
                content = getString(R.string.not_save_save_and_go_back),
                positiveButtonResId = R.string.save,
                negativeButtonResId = R.string.return_directly,
                onCancel = {
                    finish()
                },
                onConfirm = {
                    lifecycleScope.launch {
                        saveToDevice()
                        // collectLatest suspends until the write flow completes or fails, so the
                        // screen closes only after the result message has been shown.
                        finish()
                    }
                }
            )
        }
    }

    override fun initViewModel(): ComponentManagementViewModel {
        // The viewModels delegate's value gives the view model scoped to this activity, created on
        // first access.
        return viewModels<ComponentManagementViewModel>().value
    }


    /**
     * The title bar back button and the system back key both go through back(), so the
     * unsaved-changes prompt applies to either.
     */
    override fun backClick() {
        back()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back()
    }


    companion object {
        fun start(
            activity: Activity
        ) {
            // No extras are passed; the screen's data comes only from the view model's
            // current-theme LiveData.
            activity.startActivity(
                Intent(activity, BGTwoComponentManagementActivity::class.java)
            )
        }
    }
}
