/*
 * Shows the component list of the theme currently in use, lets the user reorder it by dragging,
 * and saves it. The view model reads the theme once when it is created. Each non-null update of
 * currUsedThemeInfoLiveDate builds a fresh adapter over a copy of its function list and wires up
 * drag support. Save sends the adapter's current list through writeThemeComponentsListToDevice and
 * shows a toast with the outcome. After a successful write the view model posts the new theme, so
 * the list is rebuilt from what the device accepted.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityComponentManagementBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.theme.adapter.BGOneComponentManagementAdapter
import com.melnevel.globalapp.devicemodule.theme.adapter.ComponentManagementAdapter
import com.melnevel.globalapp.devicemodule.theme.model.ComponentManagementViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Home-screen components of the theme in use on iGS630S / BG1 devices: drag to reorder, switch
 * on or off, save to the device.
 */
class ComponentManagementActivity : BaseTitleBarActivity<ComponentManagementViewModel>() {
    private val binding by lazy { ActivityComponentManagementBinding.inflate(layoutInflater) }

    /**
     * Set only inside the theme observer, so it stays uninitialized until the device has reported
     * a theme in use.
     */
    private lateinit var mAdapter: BaseItemDraggableAdapter<Theme.theme_func_info, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle(binding.include, titleStr = getString(R.string.component_management))

        viewModel.currUsedThemeInfoLiveDate.observe(this) {
            if (it == null) return@observe
            // A mutable copy is needed because dragging reorders the adapter's list in place.
            val dataList = it.funcInfoList.toMutableList()
            // Devices for which DeviceConstant.isIGSBG1 returns true get the BGOne adapter; all
            // other devices get the default one.
            mAdapter = if (DeviceConstant.isIGSBG1(viewModel.devName)) {
                BGOneComponentManagementAdapter(dataList)
            } else {
                ComponentManagementAdapter(dataList)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = mAdapter
            val itemTouchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(mAdapter))
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            mAdapter.enableDragItem(itemTouchHelper)
        }

        binding.btnSave.setOnClickListener {
            // Before the first theme arrives there is nothing to save, and reading the lateinit
            // field at that point would throw.
            if (!::mAdapter.isInitialized) return@setOnClickListener
            lifecycleScope.launch {
                // A null emission (no theme known) and a false answer both show the failure toast,
                // as does any exception thrown inside the flow.
                viewModel.writeThemeComponentsListToDevice(mAdapter.data)
                    .catch { getString(R.string.save_fail).toast() }
                    .collectLatest { flag ->
                        if (flag == true) getString(R.string.save_success).toast() else getString(R.string.save_fail).toast()
                    }
            }
        }
    }

    override fun initViewModel(): ComponentManagementViewModel {
        return viewModels<ComponentManagementViewModel>().value
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ComponentManagementActivity::class.java))
        }
    }
}
