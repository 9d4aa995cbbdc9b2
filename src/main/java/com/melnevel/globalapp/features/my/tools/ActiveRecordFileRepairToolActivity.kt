package com.melnevel.globalapp.features.my.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityActiveRecordFileRepairToolBinding
import com.melnevel.globalapp.databinding.HeaderActiveRecordFileRepairToolBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * FIT record repair tool: whether ride files are repaired in the background (auto) or here
 * (manual), and the list of files the server holds for repair, of which the checked ones are
 * repaired and uploaded again.
 */
class ActiveRecordFileRepairToolActivity : BaseActivity<ActiveRecordFileRepairToolViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActiveRecordFileRepairToolActivity::class.java))
        }
    }

    private lateinit var binding: ActivityActiveRecordFileRepairToolBinding
    private lateinit var headerBinding: HeaderActiveRecordFileRepairToolBinding
    private val adapter = ActiveRecordFileRepairToolAdapter()

    override fun initViewModel(): ActiveRecordFileRepairToolViewModel =
        viewModels<ActiveRecordFileRepairToolViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_active_record_file_repair_tool)
        binding.include.tvTitle.text = getString(R.string.sports_record_repair_tool)
        binding.include.llBack.setOnClickListener { finish() }

        headerBinding = HeaderActiveRecordFileRepairToolBinding.inflate(layoutInflater)
        headerBinding.rlAutoRepair.setOnClickListener { setRepairType(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_AUTO) }
        headerBinding.rlManualRepair.setOnClickListener { setRepairType(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_MANUAL) }
        viewModel.curRepairTypeLiveData.observe(this) { refreshRepairType() }

        adapter.addHeaderView(headerBinding.root)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            refreshRepairButton()
        }
        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        binding.rvFileList.adapter = adapter

        binding.btnRepair.setOnClickListener { repairSelectedFiles() }
        refreshRepairButton()
        loadFiles()
    }

    private fun setRepairType(type: Int) {
        lifecycleScope.launch { viewModel.setRepairType(type) }
    }

    private fun refreshRepairType() {
        val isManual = viewModel.isSelected(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_MANUAL)
        headerBinding.ivAutoRepairCheck.setImageResource(
            if (viewModel.isSelected(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_AUTO)) R.mipmap.icon_checked_new else R.mipmap.icon_uncheck_new
        )
        headerBinding.ivManualRepairCheck.setImageResource(if (isManual) R.mipmap.icon_checked_new else R.mipmap.icon_uncheck_new)
    }

    private fun loadFiles() {
        lifecycleScope.launch {
            viewModel.getRepairFileList(1)
                .catch { ToastUtils.showShort(R.string.netwo_err) }
                .collect { list ->
                    adapter.setNewData(list.toMutableList())
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    refreshRepairButton()
                }
        }
    }

    private fun refreshRepairButton() {
        binding.btnRepair.isEnabled = adapter.data.any { it.isSelected }
    }

    /** Repairs the checked files one after another and tells how many came through. */
    private fun repairSelectedFiles() {
        val selected = adapter.data.filter { it.isSelected }
        if (selected.isEmpty()) return
        lifecycleScope.launch {
            val result = viewModel.repairFilesByC(selected)
            val repaired = result.count { it.repairedSuccess == true }
            ToastUtils.showShort(getString(R.string.files_repaired, repaired, result.size))
            loadFiles()
        }
    }
}
