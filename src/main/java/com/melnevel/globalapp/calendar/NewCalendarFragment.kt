/*
 * Shows a month calendar with a horizontal month switcher, a seven-column day grid, and a monthly
 * distance total with a progress bar against a goal. The `year`, `month` and `day` fields hold the
 * selected date and drive every request. Picking a year from the popup, picking a month in the
 * switcher, or coming back from the single-day screen updates those fields. It then calls
 * `getMonthSummary` and `refreshCalendar`, and `refreshCalendar` rebuilds `dateBeanList` and
 * requests the monthly activity. The view model delivers results through the `monthSummary` and
 * `dayActivityList` LiveData, which are observed in `onCreateView`. `onCreate` must run first
 * because it obtains the view model and fills both lists.
 */
package com.melnevel.globalapp.calendar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v2.SingleDayEventListActivity
import com.melnevel.globalapp.adapter.MonthAdapter
import com.melnevel.globalapp.adapter.MonthSwitchAdapter
import com.melnevel.globalapp.bean.Date
import com.melnevel.globalapp.bean.DateBean
import com.melnevel.globalapp.bean.MonthInfo
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentCalendarBinding
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ceil

class NewCalendarFragment : Fragment() {

    /**
     * Selected date. `month` is compared with each `MonthInfo`'s numeric value and formatted with
     * two digits (3 -> "03") as the `monthMap` key. `day` only decides which cell is highlighted.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Inflated on first access from the fragment's own `layoutInflater`, so later `onCreateView`
     * calls return the same view hierarchy.
     */
    private val binding by lazy { FragmentCalendarBinding.inflate(layoutInflater) }
    /**
     * Assigned in `onCreateView`. `refreshCalendar` and the `dayActivityList` observer dereference
     * it with `!!`, so they need the view to have been created.
     */
    private var mAdapter: MonthAdapter? = null

    /**
     * Shared with `MonthSwitchAdapter`. Selection changes leave exactly one entry with
     * `isSelected` set.
     */
    private val monthList: MutableList<MonthInfo> = mutableListOf() // 切换月份

    /**
     * Shared by reference with `MonthAdapter` and rebuilt in place with clear then addAll, never
     * replaced.
     */
    private val dateBeanList: MutableList<DateBean> = mutableListOf()

    private var monthSwitchAdapter: MonthSwitchAdapter? = null

    private lateinit var calendarViewModel: CalendarViewModel

    companion object {
        const val TAG = "NewCalendarFragment"

        fun newInstance(): NewCalendarFragment {
            return NewCalendarFragment()
        }

        const val REQUEST_CODE_SINGLE_DAY_ACTIVITY = 5

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a `CalendarActivity`, otherwise this cast throws.
        calendarViewModel = (activity as CalendarActivity).initViewModel()
        // A null encrypted user id is stored as an empty string.
        calendarViewModel.loadDataUidEncrypted = UserIdentity().userIdEncrypted ?: ""

        year = DateUtils.getYear()
        month = DateUtils.getMonth()
        day = DateUtils.getDay()

        monthList.clear()
        // Builds one `MonthInfo` per entry of `monthMapAbbreviation`. An entry is marked selected
        // when its value parsed as an Int equals the current month.
        DigitalDisplayUtil.monthMapAbbreviation.forEach { (value, monthRes) ->
            MonthInfo(
                getString(monthRes),
                value,
                value.toInt() == month,
            ).let {
                monthList.add(it)
            }
        }

        dateBeanList.clear()
        // The grid cells come from `getDayOfMonthFormat`. Each count starts at 0 and is filled
        // later by the `dayActivityList` observer. A cell is highlighted only when it belongs to
        // the current month, so a neighbouring-month padding cell with the same day number stays
        // unmarked.
        DateUtils.getDayOfMonthFormat(year, month).map {
            DateBean(
                it.day,
                it.isCurrentMonth,
                0,
                it.day == day && it.isCurrentMonth
            )
        }.apply {
            dateBeanList.addAll(this)
        }

        arguments?.apply {

        }

        // Both requests go out before the view exists. Their results reach the UI through the
        // LiveData observed in `onCreateView`.
        getMonthSummary()
        getMonthlyActivity()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.d("NewCalendarFragment onCreateView")

        binding.apply {
            // `getValue` throws if the two-digit month key is missing from `monthMap`.
            tvMonth.text = getString(
                DigitalDisplayUtil.monthMap.getValue(
                    DecimalFormat("00").format(month)
                )
            )
            tvYear.text = year.toString()

            // Only the current month can have its goal edited.
            updateEditButtonVisibility()

            include.llBack.setOnClickListener {
                activity?.finish()
            }

            include.tvTitle.text = getString(R.string.calendar)

            llSetting.setOnClickListener {
                showCyclingTargetSettingDialog()
            }

            llYear.setOnClickListener { view ->
                PopupMenu(llYear.context, view).apply {
                    (2013..DateUtils.getYear()).forEach {
                        menu.add(it.toString())
                    }
                    setOnMenuItemClickListener {
                        tvYear.text = it.title
                        // Changing the year keeps the month, then reloads the summary and the grid
                        // for the new year and month.
                        year = it.title.toString().toInt()

                        updateEditButtonVisibility()

                        getMonthSummary()
                        refreshCalendar()

                        true
                    }
                    show()
                }
            }

            // Index of the selected month, or -1 when none is selected. It is used only for the
            // initial scroll.
            val position = monthList
                .indexOfFirst { it.isSelected }

            val rvMonths0: RecyclerView = rvMonths
            rvMonths0.apply {
                layoutManager =
                    LinearLayoutManager(this.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                val switchAdapter = MonthSwitchAdapter(monthList, requireContext())
                switchAdapter.onItemClickListener = object : MonthSwitchAdapter.OnItemClick {
                    override fun onItemClick(position: Int) {
                        // Tapping the month that is already selected does nothing.
                        if (monthList[position].isSelected) return
                        fun MonthInfo.update0() {
                            isSelected = false
                        }
                        fun MonthInfo.update1() {
                            isSelected = true
                        }

                        monthList.forEachIndexed { index, month ->
                            if (index == position) month.update1()
                            else month.update0()
                        }
                        switchAdapter.notifyDataSetChanged()

                        binding.tvMonth.text = getString(
                            DigitalDisplayUtil.monthMap.getValue(monthList[position].value)
                        )
                        // The month value is stored as a string such as "03", which parses to 3.
                        this@NewCalendarFragment.month = monthList[position].value.toInt()

                        updateEditButtonVisibility()

                        getMonthSummary()
                        refreshCalendar()

                    }
                }
                monthSwitchAdapter = switchAdapter
                adapter = monthSwitchAdapter
                if (position != -1) {
                    this.smoothScrollToPosition(position)
                }
            }

            val rvCalendar0 = rvCalendar
            rvCalendar0.apply {

                // One column per weekday; the month grid does not scroll by itself
                layoutManager = object : GridLayoutManager(this.context, 7) {
                    override fun canScrollVertically(): Boolean = false
                }
                val adapter = MonthAdapter(this.context, dateBeanList, year, month)
                mAdapter = adapter
                setAdapter(adapter)
                // The lambda's `year`, `month` and `day` come from the tapped cell and shadow the
                // fields. The screen's result is handled in `onActivityResult`.
                adapter.setOnItemClickListener { year, month, day ->
                    val date = Date(year, month, day)

                    val intent = Intent(this.context, SingleDayEventListActivity::class.java)
                    intent.putExtra("date", date)
                    this@NewCalendarFragment.startActivityForResult(intent, REQUEST_CODE_SINGLE_DAY_ACTIVITY)
                }
            }

            calendarViewModel.monthSummary.observe(viewLifecycleOwner, Observer {
                if (null != it) {
                    binding.tvRealValue.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.effectDistance, (activity as CalendarActivity).mUnitTypeLength)
                    binding.tvRealValueUnit.text = ValueUnitConverter.getUnitDistanceKm(.0, (activity as CalendarActivity).mUnitTypeLength)
                    binding.tvGoalValue.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.targetDistance, (activity as CalendarActivity).mUnitTypeLength)

                    // Each distance is divided by 1000 and rounded to two decimals before
                    // dividing, so the ratio matches the shown figures. For example, 12345 and
                    // 50000 give 12.35 / 50.00 = 0.247. A target that rounds to 0.00 makes `r`
                    // infinite, which clamps to 100, or NaN when both are zero, which gives 0.
                    val r = (String.format(Locale.ENGLISH, "%.2f", it.effectDistance / 1000.0).toDouble()) /
                            (String.format(Locale.ENGLISH, "%.2f", it.targetDistance / 1000.0).toDouble())
                    // `ceil` rounds any fraction up, so 0.247 becomes ceil(24.7) = 25.
                    val progress = (ceil(r * 100).toInt())
                    if (progress >= 100) {
                        binding.progressBar.progress = 100 //MAX
                    } else {
                        binding.progressBar.progress = progress
                    }
                }
            })

            // Only current-month cells receive counts. A cell matches when its `dayTime` equals
            // the activity's `dayTime` as an Int, and the first match wins. Cells with no match
            // keep the 0 set at rebuild.
            calendarViewModel.dayActivityList.observe(viewLifecycleOwner, Observer {
                val list = it ?: return@Observer
                dateBeanList.filter {
                    it.isCurrentMonth
                }.forEach { dateBean ->
                    for (dayActivity in list) {
                        if (dateBean.dayTime == dayActivity.dayTime.toInt()) {
                            dateBean.num = dayActivity.num.toInt()
                            break
                        }
                    }
                }
                mAdapter!!.refresh(dateBeanList, year, month)
            })
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a return carrying `RESULT_CODE_BACK` from the single-day screen updates the
        // calendar.
        if (requestCode == REQUEST_CODE_SINGLE_DAY_ACTIVITY && resultCode == SingleDayEventListActivity.RESULT_CODE_BACK) {
            // The result intent must carry a `Date` under `CURRENT_DATE_ARG`, otherwise this cast
            // throws.
            val date = data?.extras?.get(SingleDayEventListActivity.CURRENT_DATE_ARG) as Date
            Log.e(TAG, date.toString())
            // Adopts the date left open in the single-day screen, then syncs the labels, the
            // summary, the switcher selection and the grid to it.
            year = date.year
            month = date.month
            day = date.day

            updateEditButtonVisibility()

            binding.tvMonth.text = getString(
                DigitalDisplayUtil.monthMap.getValue(
                    DecimalFormat("00").format(month)
                )
            )
            binding.tvYear.text = year.toString()

            getMonthSummary()

            // Reselects by month number rather than by list position.
            monthList.forEach {
                it.isSelected = it.value.toInt() == month
            }
            monthSwitchAdapter?.notifyDataSetChanged()

            refreshCalendar()

        }
    }

    /**
     * 刷新日历
     */
    private fun refreshCalendar() {
        // Rebuilds the cells the same way `onCreate` does. `getMonthlyActivity` runs last so the
        // counts it delivers land on the freshly zeroed cells.
        dateBeanList.clear()
        DateUtils.getDayOfMonthFormat(year, month).map {
            DateBean(
                it.day,
                it.isCurrentMonth,
                0,
                it.day == day && it.isCurrentMonth
            )
        }.apply {
            dateBeanList.addAll(this)
        }
        mAdapter!!.refresh(dateBeanList, year, month)

        getMonthlyActivity()
    }

    private fun getMonthSummary() {
        // The summary is keyed by `getDateOfYearMonth`, while the activity request uses the
        // hyphenated variant.
        calendarViewModel.getMonthSummary(DateUtils.getDateOfYearMonth(year, month))
    }

    private fun getMonthlyActivity() {
        calendarViewModel.getMonthlyActivity(DateUtils.getDateOfYearMonthHyphen(year, month))
    }

    /**
     * The dialog title is the setting label followed by year.MM. The dialog is prefilled with the
     * current goal text after the unit suffix is removed.
     */
    private fun showCyclingTargetSettingDialog() {
        try {
            (requireActivity() as CalendarActivity).showInputNumberDialog(
                "${getString(R.string.cycling_global_setting)} $year.${String.format("%02d", month)}",
                binding.tvGoalValue.text.toString()
                    .replace(ValueUnitConverter.getUnitDistanceKm(0.0, (activity as CalendarActivity).mUnitTypeLength), ""),
                R.string.input_your_goal,
                0,
                null,
                ValueUnitConverter.getUnitDistanceKm(0.0, (activity as CalendarActivity).mUnitTypeLength),
                false
            ) { inputValue, dialog, v ->
                try {
                    // Non-numeric input throws here. The inner catch shows the same toast as a
                    // non-positive value.
                    val goalDistance = inputValue.toDouble()
                    if (goalDistance <= 0) {
                        ToastUtil.show(
                            requireContext(),
                            R.string.pls_input_correct_total_distance
                        )
                    } else {
                        // Converts the entered goal from the user's length unit to metric and
                        // rounds it to two decimals. The dialog is dismissed and the keyboard
                        // hidden only after a valid value is sent, so bad input keeps the dialog
                        // open.
                        calendarViewModel.editAims(
                            (activity as CalendarActivity).mUidEncrypted,
                            DateUtils.getDateOfYearMonth(year, month),
                            String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                ValueUnitConverter.setDistanceKmInMetric(goalDistance, (activity as CalendarActivity).mUnitTypeLength)
                            ).toDouble()
                        )
                        dialog.dismiss()
                        SoftKeyboardUtil.hideSoftKeyboard(requireContext(), v)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(
                        requireContext(),
                        R.string.pls_input_correct_total_distance
                    )
                }
            }
        } catch (e: Exception) {
            // Covers failures while opening the dialog itself, such as the activity cast throwing,
            // and shows the network-error toast.
            ToastUtil.show(requireContext(), R.string.netwo_err)
            e.printStackTrace()
        }
    }

    private fun updateEditButtonVisibility() {
        // The edit icon is visible and the setting row is clickable only when the selected year
        // and month are the current ones.
        if (DateUtils.isCurrentMonth(year, month)) {
            binding.ivEdit.visibility = View.VISIBLE
            binding.llSetting.isEnabled = true
        } else {
            binding.ivEdit.visibility = View.GONE
            binding.llSetting.isEnabled = false
        }
    }

}
