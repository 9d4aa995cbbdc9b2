/*
 * Shows the segment list in a centered dialog that must be hosted by SportsDetailActivity, whose
 * unit types, ride id and view model it reads. onCreateView inflates the layout and builds the
 * adapter, and only then does onViewCreated start loading, so the adapter exists before any data
 * arrives. Each list emitted by getDialogSegments replaces the rows. A tapped row's item is passed
 * on to this dialog's onItemClickListener.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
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

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.PixelUtil
import com.melnevel.globalapp.core.SegmentDialogBeanItem
import com.melnevel.globalapp.databinding.DialogSegmentPersonBinding
import com.melnevel.globalapp.ktx.toastErrorMessage

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SegmentPersonDialog : DialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogSegmentPersonBinding
    var mAdapter: SegmentDialogAdapter? = null
    /**
     * The adapter reads this only when a row is tapped, so the caller can set it any time after
     * newInstance.
     */
    var onItemClickListener: ((SegmentDialogBeanItem) -> Unit)? = null

    private fun initRecyclerView() {
        (activity as SportsDetailActivity).apply {
            this@SegmentPersonDialog.binding.rvList.also {
                this@SegmentPersonDialog.mAdapter = SegmentDialogAdapter(
                    mUnitTypeLength,
                    mUnitTypeHeight,
                    rideId ?: 0,
                    mutableListOf()
                )
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = this@SegmentPersonDialog.mAdapter
                this@SegmentPersonDialog.mAdapter?.onItemClickListener = {
                    this@SegmentPersonDialog.onItemClickListener?.invoke(it)
                }
            }
        }

    }

    private fun loadData() {
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            val activity = activity as SportsDetailActivity
            // rideId!! throws if the host has no ride id, while initRecyclerView falls back to 0.
            // Errors are logged and shown as a message, and the list keeps its current rows.
            activity.initViewModel().getDialogSegments(activity.rideId!!)
                .catch { e -> e.toastErrorMessage() }
                .collect {
                    mAdapter?.setNewData(it)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_segment_person,
            container, false
        )
        initRecyclerView()
        binding.cancelDialog.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // The width is a fixed 312 dp converted to pixels for the device, and the height follows
        // the content.
        layoutParams.width = PixelUtil.dip2px(activity as Context, 312f)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // The default window background is replaced with a transparent one, so the layout's own
        // background marks the dialog's visible edges.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside the dialog closes it, as does the cancel button.
        dialog?.setCanceledOnTouchOutside(true)
        loadData()

    }


    companion object {
        /**
         * Takes no arguments; all data comes from the host activity.
         */
        fun newInstance(): SegmentPersonDialog {
            return SegmentPersonDialog()
        }
    }
}
