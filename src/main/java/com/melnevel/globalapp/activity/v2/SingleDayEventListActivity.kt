/*
 * Shows the ride activities of one day together with a seven-day strip for that day's week, and
 * lets the user move between weeks, pick a day and delete selected rides. onResume, the week
 * buttons, a tap on a day and a finished delete all call getActivityByDay. The
 * singleDayActivityData observer then refills weekInfoList and rideActivityInfoList in place and
 * notifies both adapters, which were built on those same lists. The date field is shared state:
 * navigation moves it, refreshTitle and the week highlight read it, and leaving the screen hands
 * it back to the caller.
 */
package com.melnevel.globalapp.activity.v2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.SingleDayRideActivityAdapter
import com.melnevel.globalapp.adapter.WeekInfoAdapter
import com.melnevel.globalapp.adapter.decoration.GridSpacingItemDecoration
import com.melnevel.globalapp.bean.Date
import com.melnevel.globalapp.bean.RideActivityInfo
import com.melnevel.globalapp.bean.WeekInfo
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.core.RideActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivitySingleDayEventListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.model.SingleDayActivityViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode

/**
 * Screen state changes between default mode and delete mode; refreshTitleBarStatus swaps the title
 * bar, and each item's isDeleteStatus flag tells the ride adapter to show selection.
 */
class SingleDayEventListActivity : BaseActivity<SingleDayActivityViewModel>() {

    companion object {
        /**
         * Result code set on every exit through backToCalendarFragment, with the current date
         * stored under CURRENT_DATE_ARG.
         */
        const val RESULT_CODE_BACK = 9
        const val TAG = "SingleDayEventListActivity"
        const val CURRENT_DATE_ARG = "current_date"
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup reuses this instance.
     */
    private val binding: ActivitySingleDayEventListBinding by lazy {
        ActivitySingleDayEventListBinding.inflate(layoutInflater)
    }

    /**
     * Read from the ViewModel on first use; every caller dereferences it with !!, so an identity
     * must exist before onResume fetches data.
     */
    private val userIdentity: UserIdentity? by lazy { viewModel.mUserIdentity }

    // 当前日期
    var date: Date? = null
    /**
     * Both come from the previous and next fields of each response and stay null until the first
     * one arrives, so the week buttons do nothing before then.
     */
    private var previousDate: String? = null
    private var nextDate: String? = null

    // 一周七天的adapter
    private var weekInfoAdapter: WeekInfoAdapter? = null

    // 每一天骑行活动的adapter
    private var singleDayRideActivityAdapter: SingleDayRideActivityAdapter? = null

    // 本周每一天的信息列表
    private val weekInfoList: MutableList<WeekInfo> = mutableListOf()

    // 某天的活动列表
    private val rideActivityInfoList: MutableList<RideActivityInfo> = mutableListOf()

    // 距离单位
    val unitTypeLength: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        // Read once, when onCreate builds the ride adapter; NONE mode skips the locking of a
        // synchronized lazy.
        CommonUtils.getUnitType("distance")
    }

    // 高度单位
    val unitTypeHeight: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("altitude")
    }

    /**
     * The provider keeps one ViewModel for this activity, so it outlives configuration changes.
     */
    override fun initViewModel(): SingleDayActivityViewModel = ViewModelProvider(
        this,
        com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory(),
    )[SingleDayActivityViewModel::class.java]

    /** 请求时显示加载中提示 */
    override fun isShowLoadingDialogOnRequesting(): Boolean = true

    /**
     * Bluetooth errors and device timeouts leave this screen open.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * System back goes through the same path as the back icon, so the caller always receives the
     * current date.
     */
    override fun onBackPressed() {
        backToCalendarFragment()
    }

    /**
     * 带着当前日期返回日历界面
     */
    private fun backToCalendarFragment() {
        val intent = Intent()
        // A null date puts a null extra, which the caller must tolerate.
        intent.putExtra(CURRENT_DATE_ARG, date as Serializable?)
        setResult(RESULT_CODE_BACK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusTextColor(true, this)
        // May be null if the caller omitted the "date" extra; onResume later dereferences it with
        // !!.
        date = intent.getSerializableExtra("date") as Date?

        binding.ivBack.setOnClickListener {
            backToCalendarFragment()
        }

        // Leaving delete mode clears every item's delete flag; isSelected is kept, but the choose
        // button resets it on the next entry.
        binding.ivUndo.setOnClickListener {
            refreshTitleBarStatus(true)

            for (i in rideActivityInfoList) {
                i.isDeleteStatus = false
            }
            singleDayRideActivityAdapter?.notifyDataSetChanged()
        }

        refreshTitle()

        // Entering delete mode clears every selection, and refreshTitleBarStatus(false) disables
        // delete until onItemSelected finds a selected item.
        binding.ivChoose.setOnClickListener {
            refreshTitleBarStatus(false)

            for (i in rideActivityInfoList) {
                i.isDeleteStatus = true
                i.isSelected = false
            }
            singleDayRideActivityAdapter?.notifyDataSetChanged()
        }

        binding.ivDelete.setOnClickListener {
            val dialog: AlertDialog = AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.sure_to_delete_the_selected_data))
                .setNegativeButton(com.melnevel.globalapp.R.string.cancel) { dialog1, _ -> dialog1.dismiss() }
                .setPositiveButton(com.melnevel.globalapp.R.string.ok) { dialog1, _ ->
                    viewModel.delActivity(rideActivityInfoList.filter {
                        it.isSelected
                    }.joinToString(",") {
                        it.data.rideId.toString()
                    })

                    dialog1.dismiss()
                    refreshTitleBarStatus(true)
                }.create()

            // The button colours are set in the show listener because getButton returns the dialog
            // buttons once the dialog is shown.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(com.melnevel.globalapp.R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(com.melnevel.globalapp.R.color.colorPrimary))
            }
            dialog.show()
        }

        binding.tvLastWeek.setOnClickListener {
            // The observer highlights the day equal to date.date, so date is moved to the new day
            // together with the fetch.
            previousDate?.let {
                viewModel.getActivityByDay(userIdentity!!.userIdEncrypted, it)
                date?.refreshDate(it)
                refreshTitle()
            }
        }

        binding.tvNextWeek.setOnClickListener {
            this.nextDate?.let {
                viewModel.getActivityByDay(userIdentity!!.userIdEncrypted, it)
                date?.refreshDate(it)
                refreshTitle()
            }
        }

        binding.rvWeek.apply {
            // Seven columns, one for each weekday; vertical scrolling is turned off so the strip
            // stays fixed.
            layoutManager =
                object : GridLayoutManager(this@SingleDayEventListActivity, 7) {
                    override fun canScrollHorizontally(): Boolean {
                        return super.canScrollHorizontally()
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            addItemDecoration(GridSpacingItemDecoration(7, 16, false))
            weekInfoAdapter = WeekInfoAdapter(weekInfoList, this@SingleDayEventListActivity)
            weekInfoAdapter?.setOnClickListener(object : WeekInfoAdapter.OnClickListener {
                override fun onClick(position: Int) {
                    val weekInfo: WeekInfo = this@SingleDayEventListActivity.weekInfoList[position]

                    // Tapping a day loads it, moves the date and also leaves delete mode.
                    viewModel.getActivityByDay(userIdentity!!.userIdEncrypted, weekInfo.day)
                    date?.refreshDate(weekInfo.day)
                    refreshTitle()
                    refreshTitleBarStatus(true)
                }
            })
            adapter = weekInfoAdapter
        }
        binding.rvData.apply {
            layoutManager = LinearLayoutManager(this@SingleDayEventListActivity)

            singleDayRideActivityAdapter = SingleDayRideActivityAdapter(
                this@SingleDayEventListActivity.rideActivityInfoList,
                this@SingleDayEventListActivity,
                unitTypeLength,
                unitTypeHeight,
            )
            singleDayRideActivityAdapter?.setOnItemSelectedListener(object :
                    SingleDayRideActivityAdapter.OnItemSelectedListener {
                    // The button is enabled only while at least one item is selected; the count is
                    // redone on every toggle.
                    override fun onItemSelected(position: Int) {
                        binding.ivDelete.isEnabled =
                            rideActivityInfoList.count { it.isSelected } > 0
                    }
                })
            adapter = singleDayRideActivityAdapter
        }

        // Sunday comes first. thisWeek is indexed into this array, so the response is expected to
        // list the days from Sunday, with at most seven entries.
        val weekDisplayArray = arrayOf(
            getString(R.string.sunday_abbreviation),
            getString(R.string.monday_abbreviation),
            getString(R.string.tuesday_abbreviation),
            getString(R.string.wednesday_abbreviation),
            getString(R.string.thursday_abbreviation),
            getString(R.string.friday_abbreviation),
            getString(R.string.saturday_abbreviation),
        )

        // A null value is ignored. Otherwise both lists are rebuilt from scratch, never merged
        // with the old contents.
        viewModel.singleDayActivityData.observe(this) {
            if (it != null) {
                previousDate = it.previous
                nextDate = it.next
                weekInfoList.clear()

                // Each day is flagged as current when its day string equals date.date.
                for (i in it.thisWeek.indices) {
                    weekInfoList.add(
                        WeekInfo(
                            weekDisplayArray[i],
                            it.thisWeek[i].day,
                            it.thisWeek[i].num,
                            it.thisWeek[i].day == date?.date,
                        ),
                    )
                }

                weekInfoAdapter?.notifyDataSetChanged()

                rideActivityInfoList.clear()

                // Only an empty list shows the no-data view. A null activity list takes the else
                // branch and shows an empty RecyclerView.
                if (it.activity?.isEmpty() == true) {
                    binding.rlNoData.visibility = View.VISIBLE
                    binding.rvData.visibility = View.GONE
                } else {
                    binding.rlNoData.visibility = View.GONE
                    binding.rvData.visibility = View.VISIBLE

                    // Each ride starts neither in delete mode nor selected, so a refresh during
                    // delete mode shows plain items.
                    it.activity?.forEach { ride: RideActivity ->
                        rideActivityInfoList.add(
                            RideActivityInfo(
                                false, false, ride,
                            ),
                        )
                    }
                }

                singleDayRideActivityAdapter?.notifyDataSetChanged()
            }
        }

        viewModel.delActivityResult.observe(this) {
            // 删除完之后重新拉取一次，刷新界面
            viewModel.getActivityByDay(
                userIdentity!!.userIdEncrypted,
                date!!.date,
            )
        }
    }

    /** 刷新标题的日期 */
    private fun refreshTitle() {
        val monthMap = DigitalDisplayUtil.monthMap
        // The month is padded to two digits, for example 3 becomes "03", and used as the key into
        // monthMap; getValue throws if the key is absent.
        val key = DecimalFormat("00").format(date?.month)

        binding.tvMonth.text = getString(monthMap.getValue(key))
        binding.tvYear.text = date?.year.toString()
    }

    /**
     * 刷新标题的状态
     * @param isDefaultStatus true：默认的状态。false：删除的状态
     */
    private fun refreshTitleBarStatus(isDefaultStatus: Boolean) {
        // Default mode shows back and choose. Delete mode shows undo and delete, with delete
        // disabled until something is selected.
        if (isDefaultStatus) {
            // 默认的状态
            binding.ivBack.visibility = View.VISIBLE
            binding.ivUndo.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.ivChoose.visibility = View.VISIBLE
        } else {
            // 删除状态
            binding.ivBack.visibility = View.GONE
            binding.ivUndo.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivDelete.isEnabled = false
            binding.ivChoose.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The day is refetched on every resume, so returning from another screen reloads it. This
        // needs both date and userIdentity to be non-null.
        viewModel.getActivityByDay(userIdentity!!.userIdEncrypted, date!!.date)
    }
}
