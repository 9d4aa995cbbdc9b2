/*
 * A bottom-anchored dialog lists activities fetched for one ride and lets the user mark a chosen
 * one as normal. newInstance packs the ride id, start time and total time into arguments, and
 * onCreate reads them back. onViewCreated wires the list and buttons, then launches requestList in
 * the fragment's lifecycle scope. The selection lives both in each bean's isSelect flag and in
 * selectItem, which the confirm path reads. After a second confirmation,
 * requestSetActivityToNormal runs, and on a true result the dialog closes and
 * onClickConfirmSuccess receives the ride id.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ActivityRepetitionListBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.DialogSelectSportsActivityBottomBinding
import com.melnevel.globalapp.dialog.adapter.SelectSportsActivityBottomAdapter
import com.melnevel.globalapp.util.LoadingUtil
import kotlinx.coroutines.launch

class SelectSportsActivityBottomDialog : DialogFragment() {

    private var rideId: String? = null
    private var startTime: String? = null
    private var totalTime: Int? = null

    lateinit var binding: DialogSelectSportsActivityBottomBinding
    /**
     * Called with the selected item's ride id only after the server reports success and this
     * dialog has been dismissed.
     */
    var onClickConfirmSuccess: ((String) -> Unit)? = null
    /**
     * Set to the first loaded item and replaced on each tap; it stays null when loading fails or
     * returns nothing, and then confirm does nothing.
     */
    internal var selectItem: ActivityRepetitionListBean? = null

    private val loadingDialog by lazy {
        LoadingUtil(requireContext())
    }

    private val adapter by lazy {
        SelectSportsActivityBottomAdapter()
    }

    companion object {
        private const val RIDE_ID = "ride_id"
        private const val START_TIME = "start_time"
        private const val TOTAL_TIME = "total_time"
        fun newInstance(
            rideId: String, startTime: String, totalTime: Int
        ): SelectSportsActivityBottomDialog {
            val dialog = SelectSportsActivityBottomDialog()
            val bundle = Bundle()
            bundle.putString(RIDE_ID, rideId)
            bundle.putString(START_TIME, startTime)
            bundle.putInt(TOTAL_TIME, totalTime)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rideId = it.getString(RIDE_ID)
            startTime = it.getString(START_TIME)
            // getInt yields 0 for a missing key, so totalTime is non-null whenever arguments
            // exist; it stays null only when there are no arguments.
            totalTime = it.getInt(TOTAL_TIME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_select_sports_activity_bottom, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its layout is set here: full width, bottom gravity and
        // a transparent background so only the inflated layout is drawn.
        dialog!!.window!!.also { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListener()
        lifecycleScope.launch {
            requestList()
        }
    }

    private fun initListener() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            MaterialDialog(requireContext()).show {
                message(R.string.replace_default_data_into_statistics)
                cornerRadius(5F)
                negativeButton(R.string.cancel) { this.dismiss() }
                positiveButton(R.string.yes) {
                    this.dismiss()
                    lifecycleScope.launch {
                        // A missing selection or a bean without a rideId ends the coroutine
                        // silently, with no request and no toast.
                        val bean = selectItem ?: return@launch
                        val rideId = bean.rideId ?: return@launch
                        val success = requestSetActivityToNormal(rideId)
                        if (success) {
                            // The qualified dismiss is needed because a plain this inside this
                            // lambda refers to the MaterialDialog, not the fragment.
                            this@SelectSportsActivityBottomDialog.dismiss()
                            onClickConfirmSuccess?.invoke(rideId)
                        } else ToastUtils.showShort(R.string.save_fail)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvActivities.layoutManager = LinearLayoutManager(context)
        binding.rvActivities.adapter = adapter
        // Only one activity can be selected at a time
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Clearing the previous flag before setting the new one keeps at most one bean
            // selected; tapping the already selected row clears it and sets it again. A full
            // refresh follows because two rows can change.
            adapter.data.firstOrNull { it.isSelect }?.isSelect = false
            item.isSelect = true
            adapter.notifyDataSetChanged()
            selectItem = item
        }
    }

    private suspend fun requestList() {
        val rideId = this.rideId
        val startTime = this.startTime
        val totalTime = this.totalTime
        // If any argument is missing, the method returns before the loading indicator is shown.
        rideId ?: return
        startTime ?: return
        totalTime ?: return
        loadingDialog.showLoading()
        try {
            val activityList = NewApiService.getInstance()
                .requestActivityRepetitionList(rideId, startTime, totalTime).data
            // The first item is preselected: with three results, the first gets isSelect true and
            // becomes selectItem, while an empty list leaves selectItem null.
            selectItem = activityList.firstOrNull()?.also { it.isSelect = true }
            adapter.setNewData(activityList)
            LogUtils.e("activityList :$activityList")
        } catch (e: Exception) {
            LogUtils.e("requestActivityRepetitionList e:$e")
        }
        // The indicator is dismissed after the try/catch, so it closes whether the request
        // succeeds or throws.
        loadingDialog.dismiss()
    }

    internal suspend fun requestSetActivityToNormal(id: String): Boolean {
        // It stays false when the request throws, so the caller shows the save_fail toast.
        var success = false
        loadingDialog.showLoading()
        try {
            success = NewApiService.getInstance()
                .requestSetActivityToNormal(mapOf("rideId" to id)).data
            LogUtils.e("success :$success")
        } catch (e: Exception) {
            LogUtils.e("requestSetActivityToNormal e:$e")
        }
        loadingDialog.dismiss()
        return success
    }
}
