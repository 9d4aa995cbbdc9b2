/*
 * Shows one month's club ranking: a header row with the user's own rank, and a paged list of club
 * rankings below it. The selected month is held in the view model's currSelectedCalendar. Picking
 * a month in the picker dialog updates the title and starts a new load. Every load goes through
 * the refresh layout: the refresh listener resets the view model's page to 1, calls
 * getMyRankingInTheClub and puts the first page into the adapter, while load-more appends later
 * pages. The header stays invisible until myRankingInfoLiveDate emits a non-null value.
 */
package com.melnevel.globalapp.features.club.rank

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubRankingInfo
import com.melnevel.globalapp.databinding.ActivityClubRankingBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.databinding.HeaderClubRankingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.picker.TimePickerType
import com.melnevel.globalapp.dialog.picker.YearMonthDateTimePickerDialog
import com.melnevel.globalapp.util.CommonUtils
import com.scwang.smartrefresh.header.MaterialHeader
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

class ClubRankingActivity : BaseActivity<ClubRankingViewModel>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ClubRankingActivity::class.java))
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun initViewModel(): ClubRankingViewModel = viewModels<ClubRankingViewModel>().value

    private val binding: ActivityClubRankingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityClubRankingBinding.inflate(layoutInflater)
    }

    private val mAdapter: ClubRankingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ClubRankingAdapter()
    }

    private val headerViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        HeaderClubRankingBinding.inflate(layoutInflater)
    }

    /**
     * This lazy uses the default synchronized mode. The view becomes the adapter's empty view when
     * a refresh fails, and its reload button runs a full refresh again through getData.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).also {
            it.btnReload.setOnClickListener {
                getData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        changeTopMonth()
        initRecyclerView()
        initRefreshLayout()
        observeLiveData()
        initListener()
        getData()
    }

    private fun changeTopMonth() {
        // Calendar.MONTH is 0-based, so a value of 3 is shown as 4. The number replaces the "[]"
        // placeholder in the string resource.
        val month = viewModel.currSelectedCalendar.get(Calendar.MONTH) + 1
        binding.tvMonth.text = getString(R.string.x_month_rank).replace("[]", "$month")
    }

    /**
     * The initial load, reload and month change all go through autoRefresh, so the refresh
     * listener is the one place that resets paging.
     */
    private fun getData() {
        binding.refreshLayout.autoRefresh()
    }

    private fun initListener() {
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.tvMonth.setOnClickListener {
            // The picker opens on the currently selected month and only allows months from
            // minCalendar up to now.
            val defaultTime = viewModel.currSelectedCalendar.timeInMillis

            val yearMonthDateTimePickerDialog = YearMonthDateTimePickerDialog.newInstance(
                TimePickerType.YearMonth,
                getString(R.string.choose_month),
                defaultTime,
                minCalendar().timeInMillis,
                maxCalendar().timeInMillis
            )
            // The view model's selection is replaced before changeTopMonth runs, so the title
            // shows the newly picked month before the reload starts.
            yearMonthDateTimePickerDialog.onSelectedTimeListener = {
                LogUtils.d("时间选择-> ${it.get(Calendar.YEAR)}, ${it.get(Calendar.MONTH) + 1}")
                viewModel.currSelectedCalendar = it
                changeTopMonth()
                getData()
            }

            yearMonthDateTimePickerDialog.show(supportFragmentManager, "")
        }
    }

    private fun initRecyclerView() {
        mAdapter.addHeaderView(headerViewBinding.root)
        // INVISIBLE rather than GONE keeps the header's space in the list until the first ranking
        // info arrives.
        headerViewBinding.root.visibility = View.INVISIBLE

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setRefreshHeader(
            MaterialHeader(this).apply {
                setColorSchemeColors(ContextCompat.getColor(this@ClubRankingActivity, R.color.black))
            }
        )
        refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // The page is saved so that a failed refresh can put paging back where it was,
                // instead of leaving it at 1.
                val previousPage = viewModel.page
                viewModel.page = 1
                viewModel.getMyRankingInTheClub()
                viewModel.getClubRankings()
                    .catch {
                        viewModel.page = previousPage
                        // On failure, paging is restored and the no-network view is set as the
                        // adapter's empty view.
                        mAdapter.setEmptyView(noNetworkViewBinding.root)
                    }
                    .onCompletion { refreshLayout.finishRefresh() }
                    .collectLatest { list ->
                        mAdapter.setNewData(list)
                        // Each emission replaces the adapter data and moves the page on. After a
                        // successful first page, page is 2, which is the next page load-more asks
                        // for.
                        viewModel.page++
                    }
            }
        }
        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                viewModel.getClubRankings()
                    .catch {
                        // On error only the spinner stops and page is unchanged, so the next pull
                        // asks for the same page again.
                        refreshLayout.finishLoadMore()
                    }
                    .collectLatest {
                        it?.let {
                            mAdapter.addData(it)
                        }

                        // A null list or one with fewer than 10 items is treated as the last page.
                        // For example, 7 items ends loading with no more data, while 10 items
                        // increments page and allows another load.
                        if (it != null && it.size >= 10) {
                            viewModel.page++
                            refreshLayout.finishLoadMore()
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
            }
        }
    }

    private fun minCalendar(): Calendar {
        // Year and month change here, and the day becomes the 1st. Time keeps the current value.
        return Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, 2023)
            // months are 0-based, so 3 is April
            set(Calendar.MONTH, 3)
        }
    }

    /**
     * The upper bound is the current moment, so future months can't be picked.
     */
    private fun maxCalendar(): Calendar {
        return Calendar.getInstance()
    }

    private fun observeLiveData() {
        viewModel.myRankingInfoLiveDate.observe(this) {
            // Null emissions are ignored, so the header keeps its earlier content and visibility.
            it ?: return@observe
            setHeadView(it)
            headerViewBinding.root.visibility = View.VISIBLE
        }
    }

    private fun setHeadView(bean: ClubRankingInfo) {
        headerViewBinding.run {
            val ranking = bean.ranking

            LogUtils.d("setHeadView-> $ranking, ${ranking in 1..3}")
            // Only ranks 1 to 3 get a medal image. Any other value, including 0 or a negative
            // number, falls through to the text branch; for example, ranking 5 shows the text "5".
            if (ranking in 1..3) { // 勋章
                tvRanking.visibility = View.GONE
                ivMedals.setImageResource(
                    when (ranking) {
                        1 -> R.mipmap.ic_club_medal_first
                        2 -> R.mipmap.ic_club_medal_second
                        else -> R.mipmap.ic_club_medal_third
                    }
                )
            } else { // 排名
                // The medal is cleared because the same header view is reused on every emission,
                // and a rank that moves from 2 to 5 would otherwise keep the old medal.
                ivMedals.setImageDrawable(null)
                tvRanking.visibility = View.VISIBLE
                tvRanking.text = "${bean.ranking}"
            }
            ivAvatar.load(bean.avatar)
            tvName.let {
                // The alias is preferred, then the nickname, then an empty string.
                it.text = bean.alias ?: bean.nickName ?: ""

                // roleType 1 gives the captain icon and 2 the vice-captain icon; any other value
                // gives none. The icon is placed after the name, with 4dp of padding.
                val drawable: Drawable? = when (bean.roleType) {
                    1 -> {
                        ContextCompat.getDrawable(this@ClubRankingActivity, R.mipmap.ic_club_captain)
                    }
                    2 -> {
                        ContextCompat.getDrawable(this@ClubRankingActivity, R.mipmap.ic_club_vice_captain)
                    }
                    else -> {
                        null
                    }
                }
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                it.compoundDrawablePadding = SizeUtils.dp2px(4f)
            }

            // formatDistance2 returns a pair, used as value then unit, so the label reads
            // "mileage: value unit".
            val distance = CommonUtils.formatDistance2(bean.totalDistance)
            tvMileage.text = "${getString(R.string.mileage1)}: ${distance.first} ${distance.second}"
        }
    }
}
