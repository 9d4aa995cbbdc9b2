/*
 * Builds its views in code inside the inflated root column: two mode rows, a file list filling the
 * middle, and a repair button. Mode taps go to the view model, and its LiveData triggers a redraw
 * of the check marks. Tapping a file toggles its selection, and the button stays enabled only
 * while any file is selected. Files load once in onCreate; a repair run reports a success count,
 * then drops repaired files from the list.
 */
package com.melnevel.globalapp.features.my.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityActiveRecordFileRepairToolBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Activity files the backend could not parse: pick the repair mode (automatic in the
 * background, or manual here), select files and repair them with the FIT library. Each file's
 * result is shown when the repair ends; repaired files leave the list.
 */
class ActiveRecordFileRepairToolActivity : BaseActivity<ActiveRecordFileRepairToolViewModel>() {

    /**
     * The binding is inflated lazily on first access, which happens in setContentView.
     */
    private val binding by lazy { ActivityActiveRecordFileRepairToolBinding.inflate(layoutInflater) }
    private val adapter = ActiveRecordFileRepairToolAdapter()
    private lateinit var tvAuto: TextView
    private lateinit var tvManual: TextView
    private lateinit var btnRepair: Button

    override fun initViewModel(): ActiveRecordFileRepairToolViewModel =
        ViewModelProvider(this)[ActiveRecordFileRepairToolViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.fit_repair_tool)
        // The layout is a bare column; the screen is built here.
        val column = binding.root as LinearLayout
        // Converts 16 dp to pixels; at density 2.75 this gives 44 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        fun row(text: String) = TextView(this).apply {
            this.text = text
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        tvAuto = row(getString(R.string.fit_repair_auto)).apply {
            setOnClickListener { lifecycleScope.launch { viewModel.setRepairType(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_AUTO) } }
        }
        tvManual = row(getString(R.string.fit_repair_manual)).apply {
            setOnClickListener { lifecycleScope.launch { viewModel.setRepairType(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_MANUAL) } }
        }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ActiveRecordFileRepairToolActivity)
            adapter = this@ActiveRecordFileRepairToolActivity.adapter
        }
        btnRepair = Button(this).apply {
            text = getString(R.string.fix_fit_go)
            isEnabled = false
            setOnClickListener { repairSelected() }
        }
        val full = { h: Int -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h) }
        column.addView(tvAuto, full(ViewGroup.LayoutParams.WRAP_CONTENT))
        column.addView(tvManual, full(ViewGroup.LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 gives the list all the leftover space, which keeps the
        // button at the bottom.
        column.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(btnRepair, full(ViewGroup.LayoutParams.WRAP_CONTENT))

        // A position with no item is ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            // Adapter positions count header views, so the data index is shifted by
            // headerLayoutCount to refresh the right row.
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            btnRepair.isEnabled = adapter.data.any { it.isSelected }
        }
        viewModel.curRepairTypeLiveData.observe(this) { showRepairType() }
        // Draws the marks right away, even before the LiveData has a value.
        showRepairType()
        loadFiles()
    }

    private fun showRepairType() {
        val mark = { type: Int -> if (viewModel.isSelected(type)) R.mipmap.icon_checked_new else R.mipmap.icon_uncheck_new }
        tvAuto.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mark(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_AUTO), 0)
        tvManual.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mark(ActiveRecordFileRepairToolViewModel.REPAIR_TYPE_MANUAL), 0)
    }

    private fun loadFiles() {
        lifecycleScope.launch {
            runCatching {
                // Each emission replaces the whole list. The enable check after this block runs
                // only once collection ends or fails.
                viewModel.getRepairFileList(1).collect { adapter.setNewData(it.toMutableList()) }
            }.onFailure {
                // Any failure during loading shows the network-error toast.
                Toast.makeText(this@ActiveRecordFileRepairToolActivity, R.string.netwo_err, Toast.LENGTH_SHORT).show()
            }
            btnRepair.isEnabled = adapter.data.any { it.isSelected }
        }
    }

    private fun repairSelected() {
        val selected = adapter.data.filter { it.isSelected }
        // With nothing selected, nothing is sent.
        if (selected.isEmpty()) return
        lifecycleScope.launch {
            val result = viewModel.repairFilesByC(selected)
            // Only an explicit true counts as a success, so null counts as a failure. For example,
            // three files with two successes pass 2 and 3 into the result string.
            val ok = result.count { it.repairedSuccess == true }
            Toast.makeText(
                this@ActiveRecordFileRepairToolActivity,
                getString(R.string.fit_repair_result, ok, result.size),
                Toast.LENGTH_LONG
            ).show()
            // Items marked as repaired leave the data, and the whole list is redrawn because
            // several rows may shift position.
            adapter.data.removeAll { it.repairedSuccess == true }
            adapter.notifyDataSetChanged()
            // Files that failed and remain selected keep the button enabled.
            btnRepair.isEnabled = adapter.data.any { it.isSelected }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActiveRecordFileRepairToolActivity::class.java))
        }
    }
}
