/*
 * Edits an existing bike or adds a new one. It reads the bike list from the BikeSettingViewModel
 * that the host activity supplies, and fills the name, weight, wheel size and total distance
 * fields in the user's unit system. When the title bar's function area is clicked, the fields are
 * validated in a fixed order and the first failure puts an error and focus on that field. Valid
 * input is converted with ValueUnitConverter, packed into a BikeFromPBBean and passed to the host
 * through OnListFragmentInteractionListener, which also receives delete and back clicks. Wheel
 * size picking is handed to TierSizeSelectFragment.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.databinding.FragmentBikeEditBinding
import com.melnevel.globalapp.uic.NumDecimalTextWatcher
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode

class BikeEditFragment : Fragment() {

    companion object {
        const val TAG = "BikeEditFragment"

        private const val BIKE_ITEM_ARG = "BIKE_ITEM_ARG"

        /**
         * A null position leaves arguments unset, which onCreateView treats as add mode. A
         * non-null position is later matched against each bike's index field, not its place in the
         * list.
         */
        fun newInstance(position: Int?): BikeEditFragment {
            return BikeEditFragment().apply {
                position?.let {
                    val bundle = Bundle().apply {
                        putInt(BIKE_ITEM_ARG, it)
                    }
                    arguments = bundle
                }
            }
        }
    }

    /**
     * The binding is inflated once per fragment instance, so every onCreateView call returns the
     * same view hierarchy.
     */
    private val binding by lazy { FragmentBikeEditBinding.inflate(layoutInflater) }

    /**
     * These lazies have no synchronization, so they should only be read from one thread.
     */
    private val unitTypeLength by lazy(LazyThreadSafetyMode.NONE) { CommonUtils.getUnitType("distance") }

    private val unitTypeWeight by lazy(LazyThreadSafetyMode.NONE) { CommonUtils.getUnitType("weight") }

    private lateinit var bikeSettingViewModel: BikeSettingViewModel

    /**
     * Null means add mode, non-null means editing the bike whose index equals this value.
     */
    private var position: Int? = null

    /**
     * Recurses into every ViewGroup and clears focus only on leaf views. The recursive calls pass
     * no target, so only the outermost call requests focus on requestFocusView, after the whole
     * tree is cleared.
     */
    private fun clearAllFocus(view: View, requestFocusView: View? = null) {
        if (view is ViewGroup) {
            val children = view.children
            for (child in children) {
                clearAllFocus(child)
            }
        } else {
            view.clearFocus()
        }
        requestFocusView?.requestFocus()
    }

    /**
     * The host must implement OnListFragmentInteractionListener, otherwise attaching throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //设置ViewModel
        bikeSettingViewModel = (activity as BikeSettingActivity).initViewModel()

        val root = binding.root
        // If the argument key is missing, arguments stays null and position stays null.
        position = arguments?.getInt(BIKE_ITEM_ARG)
        // Edit mode: the lookup throws if the bike list is null or if no bike carries this index.
        position?.let { index ->
            val mBike = bikeSettingViewModel.bikeList.value!!.first { it.index == index }
            binding.titleBar.tvTitle.text = if (position == null) {
                getString(R.string.bike)
            } else {
                mBike.name
            }
            binding.bikeNameTextView.text = SpannableStringBuilder(mBike.name)

            //车重
            binding.bikeWeightTextView.addTextChangedListener(NumDecimalTextWatcher(binding.bikeWeightTextView))
            // The weight is shown with one decimal place in the user's weight unit, and the unit
            // label is set next to it.
            binding.bikeWeightTextView.text = SpannableStringBuilder(ValueUnitConverter.getWeightWithOneDecimalPlace(mBike.weight, unitTypeWeight).toString())
            binding.weightUnit.text = ValueUnitConverter.getUnitWeight(mBike.weight, unitTypeWeight)

            //轮圈尺寸
            val tierSizeMap = TierSizeSelectFragment.tierSizeMap.toMap()
            //获取轮圈具体尺寸(例：700C/29");不存在表示自定义尺寸，级联选择框没有匹配项
            val wheelName = tierSizeMap[mBike.wheelSize]
            // autoCal wins first, then an unknown size shows the custom label, else the preset
            // name and size are joined with a comma. For example, wheelName "X" and size 2096 give
            // "X,2096".
            binding.bikeWheelTextView.text =
                when {
                    mBike.autoCal -> {
                        requireContext().getString(R.string.automatic)
                    }
                    wheelName == null -> {
                        requireContext().getString(R.string.customize)
                    }
                    else -> {
                        "${wheelName},${mBike.wheelSize}"
                    }
                }
            // Both visibilities depend only on wheelName, not on autoCal.
            binding.wheelSizeUnit.visibility = if (wheelName == null) View.GONE else View.VISIBLE
            binding.customWheelSizeLayout.visibility = if (wheelName == null) View.VISIBLE else View.GONE
            // The custom wheel field always holds the raw size, and the save path reads it whether
            // or not a preset is chosen.
            binding.bikeCustomWheelTextView.text = SpannableStringBuilder(mBike.wheelSize.toString())

            //总里程
            binding.bikeTotalDistanceTextView.addTextChangedListener(
                NumDecimalTextWatcher(binding.bikeTotalDistanceTextView).setDigits(
                    2
                )
            )
            // The stored distance is divided by 100 before conversion, so 123456 is passed in as
            // 1234.56.
            binding.bikeTotalDistanceTextView.text = SpannableStringBuilder(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(mBike.totalDistance / 100.0, unitTypeLength).toString())
            // 0.0 is passed because only the unit text is needed here.
            binding.distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        }

        // The default name is "bike" plus the list size plus one, so three bikes give "bike4", and
        // a null list gives "bike1".
        if (position == null) {
            binding.bikeNameTextView.text =
                SpannableStringBuilder("bike${(bikeSettingViewModel.bikeList.value?.size ?: 0) + 1}")
            //车重
            binding.weightUnit.text = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
            //总里程
            binding.distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        }

        // The spinner is stopped at once, so a pull does nothing else.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // 完成/添加按钮
        if (position == null) {
            // Add mode replaces the right icon with a text button labelled add.
            binding.titleBar.ivRightImg.visibility = View.GONE
            binding.titleBar.tvFuncName.visibility = View.VISIBLE
            binding.titleBar.tvFuncName.text = getString(R.string.add)
        }

        binding.titleBar.rlFunction.run {
            // This is evaluated once, when the view is created. A null or empty list gives true,
            // so the first bike becomes the one in use. Add mode with existing bikes gives false,
            // and edit mode keeps the bike's current flag.
            val isUsing = if (bikeSettingViewModel.bikeList.value != null && bikeSettingViewModel.bikeList.value!!.isNotEmpty()) {
                if (position == null) {
                    false
                } else {
                    bikeSettingViewModel.bikeList.value!!.first { it.index == position!! }.isUsing
                }
            } else {
                true
            }
            visibility = View.VISIBLE
            // Checks run in order: name, weight, custom wheel size, then distance. Each failure
            // shows an error, moves focus and returns without saving.
            setOnClickListener {
                //车辆名称
                if (binding.bikeNameTextView.text.toString().length > 19 || binding.bikeNameTextView.text.toString().isEmpty()) {
                    binding.bikeNameTextView.error = "1-19"
                    clearAllFocus(root, binding.bikeNameTextView)
                    return@setOnClickListener
                }

                // The loop leaves start at the last index, so " ab" (length 3) gives start 2 and
                // selects the first two characters.
                if (binding.bikeNameTextView.text.toString().startsWith(" ")) {
                    //start 为最后一个字符的下标
                    var start = 0
                    binding.bikeNameTextView.text.toString().forEachIndexed { index, _ ->
                        start = index
                    }
                    binding.bikeNameTextView.error =
                        binding.bikeNameTextView.context.getString(R.string.can_not_start_with_a_space)
                    binding.bikeNameTextView.setSelection(0, start)
                    clearAllFocus(root, binding.bikeNameTextView)
                    return@setOnClickListener
                }

                //验证输入（字母加数字）
                val nameWithoutSpaces = binding.bikeNameTextView.text.toString().replace(" ", "")
                // With spaces removed, only ASCII letters and digits may remain, so spaces in the
                // middle or at the end are accepted.
                if (!Pattern.compile("[A-Za-z0-9]*").matcher(nameWithoutSpaces).matches()) {
                    // 没有达到要求
                    binding.bikeNameTextView.error =
                        binding.bikeNameTextView.context.getString(R.string.digital_en_space)
                    clearAllFocus(root, binding.bikeNameTextView)
                    return@setOnClickListener
                }

                //车重
                try {
                    if (binding.bikeWeightTextView.text.toString().isEmpty() || binding.bikeWeightTextView.text.toString().toDouble() == 0.0) {
                        binding.bikeWeightTextView.error = binding.bikeWeightTextView.context.getString(R.string.pls_input_correct_bike_weight)
                        clearAllFocus(root, binding.bikeWeightTextView)
                        return@setOnClickListener
                    }
                    // The upper bound is 45 converted into the user's unit. The message is chosen
                    // from the activity's mUnitWeight, not from unitTypeWeight.
                    if (binding.bikeWeightTextView.text.toString().toDouble() > ValueUnitConverter.getWeightInteger(45.0, unitTypeWeight) ||
                        binding.bikeWeightTextView.text.toString().toDouble() < 0
                    ) {
                        binding.bikeWeightTextView.error =
                            if ((activity as BikeSettingActivity).mUnitWeight == UnitType.Metric) {
                                binding.bikeWeightTextView.context.getString(R.string.bike_weight_should_in_0_45_kg)
                            } else {
                                binding.bikeWeightTextView.context.getString(R.string.bike_weight_should_in_0_100_lbs)
                            }
                        clearAllFocus(root, binding.bikeWeightTextView)
                        return@setOnClickListener
                    }
                } catch (e: NumberFormatException) {
                    binding.bikeWeightTextView.error =
                        binding.bikeWeightTextView.context.getString(R.string.pls_input_correct_bike_weight)
                    clearAllFocus(root, binding.bikeWeightTextView)
                    return@setOnClickListener
                }

                //自定义轮圈尺寸
                try {
                    // The wheel size must parse as an integer, so a decimal value goes to the
                    // catch. Zero or empty is rejected before the range check.
                    if (binding.bikeCustomWheelTextView.text.toString().isEmpty() || binding.bikeCustomWheelTextView.text.toString().toInt() == 0) {
                        binding.bikeCustomWheelTextView.error =
                            binding.bikeCustomWheelTextView.context.getString(R.string.pls_input_correct_wheel_size)
                        clearAllFocus(root, binding.bikeCustomWheelTextView)
                        return@setOnClickListener
                    }
                    // The accepted range is 100 to 9999 inclusive.
                    if (binding.bikeCustomWheelTextView.text.toString().toInt() > 9999 ||
                        binding.bikeCustomWheelTextView.text.toString().toInt() < 100
                    ) {
                        binding.bikeCustomWheelTextView.error =
                            binding.bikeCustomWheelTextView.context.getString(R.string.wheel_size_should_be_in_100_9999)
                        clearAllFocus(root, binding.bikeCustomWheelTextView)
                        return@setOnClickListener
                    }
                } catch (e: NumberFormatException) {
                    binding.bikeCustomWheelTextView.error = binding.bikeCustomWheelTextView.context.getString(R.string.pls_input_correct_wheel_size)
                    clearAllFocus(root, binding.bikeCustomWheelTextView)
                    return@setOnClickListener
                }

                //总里程
                try {
                    // Unlike weight, a distance of zero is accepted and only empty text is
                    // rejected.
                    if (binding.bikeTotalDistanceTextView.text.toString().isEmpty()) {
                        binding.bikeTotalDistanceTextView.error = binding.bikeTotalDistanceTextView.context.getString(R.string.pls_input_correct_total_distance)
                        clearAllFocus(root, binding.bikeTotalDistanceTextView)
                        return@setOnClickListener
                    }

                    // The upper bound 9.99999E8 is converted into the user's distance unit, and
                    // the message follows unitTypeLength.
                    if (binding.bikeTotalDistanceTextView.text.toString().toDouble() > ValueUnitConverter.getDistanceKmInteger(9.99999E8, unitTypeLength) ||
                        binding.bikeTotalDistanceTextView.text.toString().toDouble() < 0
                    ) {
                        binding.bikeTotalDistanceTextView.error =
                            if (unitTypeLength == UnitType.Metric) {
                                binding.bikeTotalDistanceTextView.context.getString(R.string.total_distance_should_be_in_0_999999_km)
                            } else {
                                binding.bikeTotalDistanceTextView.context.getString(R.string.total_distance_should_be_in_0_620999_mile)
                            }
                        clearAllFocus(root, binding.bikeTotalDistanceTextView)
                        return@setOnClickListener
                    }
                } catch (e: NumberFormatException) {
                    binding.bikeTotalDistanceTextView.error =
                        binding.bikeTotalDistanceTextView.context.getString(R.string.pls_input_correct_total_distance)
                    clearAllFocus(root, binding.bikeTotalDistanceTextView)
                    return@setOnClickListener
                }

                //提交修改的内容
                val bikeList = bikeSettingViewModel.bikeList.value!!
                // The new bean's index is the list size in both modes, so three bikes give index
                // 3. The original position reaches the listener separately.
                val bikeIndex = bikeList.size
                val bike = BikeFromPBBean(
                    index = bikeIndex,
                    name = binding.bikeNameTextView.text.toString(),
                    weight = String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        ValueUnitConverter.setWeightInMetric(binding.bikeWeightTextView.text.toString().toDouble(), unitTypeWeight)
                    ).toDouble(),
                    wheelSize = binding.bikeCustomWheelTextView.text.toString().toInt(),
                    totalDistance = (String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        ValueUnitConverter.setDistanceKmInMetric(binding.bikeTotalDistanceTextView.text.toString().toDouble(), unitTypeLength)
                    ).toDouble() * 100000).toLong(),
                    autoCal = false,
                    isUsing = isUsing
                )
                // If the fragment is detached, listener is null and nothing is sent.
                listener?.onAddButtonClicked(position, bike)
            }
        }

        // Delete is hidden in add mode and for position 1, so the click below only runs with a
        // non-null position.
        binding.llDelete.visibility = if (position == null || position == 1) View.GONE else View.VISIBLE
        binding.deleteButton.setOnClickListener {
            listener?.onDeleteButtonClicked(position!!)
        }

        // The picker is added on top of this fragment in R.id.container, and the back stack entry
        // lets back return here.
        binding.wheelSizeLayout.setOnClickListener {
            val wheelSize = TierSizeSelectFragment.newInstance(position)
            activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)?.apply {
                add(R.id.container, wheelSize)
            }?.commit()
        }

        // The wheel text opens the same picker as the surrounding layout.
        binding.bikeWheelTextView.setOnClickListener {
            val wheelSize = TierSizeSelectFragment.newInstance(position)
            activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)?.apply {
                add(R.id.container, wheelSize)
            }?.commit()
        }

        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        return root
    }

    /**
     * The host reference is dropped here so later clicks do not reach a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This is set in onAttach and cleared in onDetach. Every use goes through a safe call.
     */
    private var listener: OnListFragmentInteractionListener? = null

}
