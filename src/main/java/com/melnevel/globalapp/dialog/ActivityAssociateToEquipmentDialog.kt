/*
 * Bottom-anchored dialog that lists equipment from a view model scoped to the host activity, lets
 * the user mark one item, and reports that item's id to a Listener; when the list is empty it
 * offers to add equipment instead. newInstance packs an optional equipment id and a metric flag,
 * onCreate fetches the view model and reads them, and onCreateView builds the adapter over
 * dataList and observes the view model's list. onResume reloads the list on every resume, so
 * equipment added in the add screen appears on return. The top and bottom buttons swap roles
 * depending on whether the observed list is empty.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.NoPagingEquipmentListAdapter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.databinding.DialogActivityBindToEquipmentBottomBinding
import com.melnevel.globalapp.features.my.equipment.AddOrEditBikeActivity
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.launch

class ActivityAssociateToEquipmentDialog : DialogFragment() {
    /**
     * The adapter holds this same list object; the observer replaces its contents and item taps
     * change isSelected in place, and neither is shown until notifyDataSetChanged runs.
     */
    val dataList = mutableListOf<ActivityEquipmentInfo>()
    var mAdapter: NoPagingEquipmentListAdapter? = null
    private var binding: DialogActivityBindToEquipmentBottomBinding? = null

    private var viewModel: ActivityAssociateToEquipmentViewModel? = null

    private var equipmentId: String? = null
    /**
     * Stays null if there are no arguments, and null is treated as statute units in onCreateView.
     */
    private var isMetric: Boolean? = null

    var listener: Listener? = null

    /**
     * Reads selection from the view model's list rather than dataList; this works because addAll
     * copied references, so isSelected flags set through dataList are on the same objects.
     */
    private fun confirmSelectionThisEquipment() {
        val list = viewModel?.equipmentList?.value
        if (list.isNullOrEmpty()) {
            dismiss()
            return
        }
        // With nothing selected, the dialog just closes without notifying the listener; a selected
        // item with a null id is reported as an empty string.
        if (list.any { it.isSelected }) {
            val equipmentId = list.firstOrNull { it.isSelected }?.id ?: ""
            listener?.onSelectOneEquipment(equipmentId)
        }
        dismiss()
    }


    private fun loadList() {
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel?.getEquipmentList(equipmentId)
        }
    }

    private fun toAddEquipment() {
        AddOrEditBikeActivity.start(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity means the list lives as long as the activity and is shared with
        // anything else that gets this view model from it.
        viewModel = ViewModelProvider(requireActivity()).get(
            ActivityAssociateToEquipmentViewModel::class.java
        )
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        arguments?.getString(EQUIPMENT_ID)?.let {
            equipmentId = it
        }
        arguments?.let {
            // getBoolean returns false when the key is absent.
            isMetric = it.getBoolean(IS_METRIC)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_activity_bind_to_equipment_bottom,
            container,
            false
        )
        dialog?.setCanceledOnTouchOutside(true)

        binding?.let { mBinding ->
            mBinding.equipmentList.layoutManager =
                LinearLayoutManager(mBinding.equipmentList.context)
            // Decides which units the adapter is built with; any value but true, including null,
            // gives Statute.
            val unitType = if (isMetric == true) UnitType.Metric else UnitType.Statute
            mAdapter = NoPagingEquipmentListAdapter(dataList, mBinding.equipmentList.context, unitType)
            mAdapter!!.setOnItemClickListener(object : NoPagingEquipmentListAdapter.OnItemClick {
                override fun onItemClick(position: Int) {
                    // Keeps a single selection: tapping position 2 of four items sets index 2 true
                    // and indices 0, 1 and 3 false.
                    dataList.forEachIndexed { i, equipment -> equipment.isSelected = i == position }
                    mAdapter?.notifyDataSetChanged()
                }
            })
            mBinding.equipmentList.adapter = mAdapter
            mBinding.tvCancel.setOnClickListener {
                dismiss()
            }
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // avoiding updates to a stale binding.
            viewModel?.equipmentList?.observe(viewLifecycleOwner) {
                LogUtils.d("ActivityAssociateToEquipmentDialog equipmentList: ${it.size}")
                if (it.isEmpty()) {
                    mBinding.equipmentList.visibility = View.GONE
                    mBinding.llAbnormal.visibility = View.VISIBLE
                    activity?.let { activity ->
                        mBinding.tvTopEndBtn.text = activity.getString(R.string.sure)
                        mBinding.btnBottom.text = activity.getString(R.string.add_equipment)
                    }
                } else {
                    mBinding.llAbnormal.visibility = View.GONE
                    mBinding.equipmentList.visibility = View.VISIBLE
                    activity?.let { activity ->
                        mBinding.tvTopEndBtn.text = activity.getString(R.string.add)
                        mBinding.btnBottom.text = activity.getString(R.string.sure)
                    }
                    dataList.clear()
                    dataList.addAll(it)
                    mAdapter?.notifyDataSetChanged()
                }
            }
            // With an empty list this button reads "sure" and closes the dialog; otherwise it
            // reads "add" and opens the add screen.
            mBinding.tvTopEndBtn.setOnClickListener {
                if (viewModel?.equipmentList?.value.isNullOrEmpty()) {
                    dismiss()
                } else {
                    toAddEquipment()
                }
            }

            // Mirrors the top button: empty list means add equipment, otherwise confirm the
            // current selection.
            mBinding.btnBottom.setOnClickListener {
                if (viewModel?.equipmentList?.value.isNullOrEmpty()) {
                    toAddEquipment()
                } else {
                    confirmSelectionThisEquipment()
                }
            }
        }

        // Safe to force-unwrap because binding was assigned from the inflate call above.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once in onCreate picks up equipment created while the add
        // activity was in front.
        loadList()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its attributes can be changed here to a
        // full-width, wrap-height sheet at the bottom with a transparent background.
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val EQUIPMENT_ID = "EQUIPMENT_ID"
        private const val IS_METRIC = "IS_METRIC"

        fun newInstance(associatedEquipmentId: String? = null, isMetric: Boolean): ActivityAssociateToEquipmentDialog {
            val fragment = ActivityAssociateToEquipmentDialog()
            val args = Bundle().apply {
                // The id is stored only when non-null, so onCreate leaves equipmentId null and
                // loadList passes null to getEquipmentList.
                associatedEquipmentId?.let { putString(EQUIPMENT_ID, it) }
                putBoolean(IS_METRIC, isMetric)
            }
            fragment.arguments = args
            return fragment
        }
    }

    interface Listener {
        fun onSelectOneEquipment(id: String)
    }
}
