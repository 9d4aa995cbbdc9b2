package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.databinding.ActivityRideAllSegmentBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.MyRideAllSegmentAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.RideAllSegmentViewModel
import com.melnevel.globalapp.segment.usecase.CreateSegmentUseCase
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Shows one ride's segments as a paged list: pull-to-refresh reloads page 1 and replaces the
 * adapter data, and load-more requests the next page and appends it.
 */
class RideAllSegmentActivity : BaseTitleBarActivity<RideAllSegmentViewModel>() {


    /**
     * Page index passed to the view model. Refresh resets it to 1. Load-more increments it before
     * the request and decrements it if the request fails, so the next attempt asks for the same
     * page again.
     */
    var page = 1
    /**
     * Set in onCreate and never left null there, because a missing extra becomes 0. getData still
     * uses !!, so it must not run before onCreate has read the intent.
     */
    private var rideId: Int? = null
    private var memberId: Int? = null
    private var name: String? = null
    private var userImg: String? = null

    lateinit var binding: ActivityRideAllSegmentBinding
    lateinit var mAdapter: MyRideAllSegmentAdapter
    /**
     * Each call builds a new request from the current page value, so callers set page before
     * calling it.
     */
    fun getData(): Flow<List<SegmentInfo>> {

        LogUtils.d(" ======= 跳转到他人赛段 2====== rideId ${rideId} memberId ${memberId}")
        return viewModel.getNewRideAllSegments(rideId!!, memberId!!,page)
    }

    /**
     * Returning false answers the base class's device-timeout hook for this screen.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_all_segment)
        // A missing extra yields 0, which is then sent to the view model as a real id.
        rideId = intent.getIntExtra(RIDE_ID, 0)
        memberId = intent.getIntExtra(ACTIVITY_MEMBER_ID, 0)
        name = intent.getStringExtra(ACTIVITY_NICK_NAME)//用户名称
        userImg = intent.getStringExtra(ACTIVITY_USER_ICON)//用户头像
        // The refresh and load-more listeners are installed before loadData runs. The adapter is
        // also created before loadData, because the collect blocks write to mAdapter.
        initRefreshLayout()
        initTitle(binding.include, null, getString(R.string.all_segments), null, null, null, 0)
        binding.rvList.apply {
            // rideId is already non-null at this point, so the 0 fallback only satisfies the type.
            mAdapter = MyRideAllSegmentAdapter(mUnitTypeLength, mUnitTypeHeight, rideId ?: 0, memberId, name, userImg)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        loadData()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            val materialHeader = MaterialHeader(context)
            materialHeader.setColorSchemeColors(
                ContextCompat.getColor(
                    materialHeader.context, R.color.black
                )
            )
            setRefreshHeader(materialHeader)
            setOnRefreshListener {
                lifecycleScope.launch {
                    page = 1
                    // onStart runs before each refresh request and hides any earlier empty or
                    // error view, so a successful retry shows the list again.
                    getData().onStart {
                        binding.flNoData.setVisibility(View.GONE)
                        binding.refreshLayout.setVisibility(View.VISIBLE)
                        binding.rvList.setAlpha(1.0f)
                    }.catch { e ->
                        LogUtils.e("catch = ${e.stackTraceToString()}")
                        // The refresh is closed before the error view replaces the list, so the
                        // header does not keep spinning. The reload button goes back through
                        // loadData.
                        finishRefresh()
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                string =  getString(R.string.poor_network),
                                buttonName = getString(R.string.reload_content),
                                imageRes = R.mipmap.ic_no_network,
                                onClick = { loadData()}
                            )
                        }
                        binding.flNoData.setVisibility(View.VISIBLE)
                        binding.refreshLayout.setVisibility(View.GONE)
                        // Alpha 0 hides the list without removing it from layout, while
                        // refreshLayout itself is GONE.
                        binding.rvList.setAlpha(0.0f)
                    }.onCompletion {
                        LogUtils.d("refreshData onCompletion")
                        finishRefresh()
                    }.collect {
                        LogUtils.d("refreshData collect")
                        // setNewData replaces rather than appends, because a refresh always starts
                        // again from page 1.
                        mAdapter.setNewData(it)
                        // fewer than 10 items means this was the last page
                        if (it.size < 10) {
                            finishRefreshWithNoMoreData()
                        } else {
                            finishRefresh()
                        }
                        // An empty first page swaps in a prompt whose button starts segment
                        // creation instead of showing an empty list.
                        if (it.isEmpty()) {
                            binding.flNoData.setContent {
                                ErrorWithButtonItem(
                                    string = getString(R.string.no_stage_yet),
                                    buttonName = getString(R.string.create_a_stage),
                                    imageRes = R.mipmap.no_collected,
                                    onClick = {
                                         lifecycleScope.launch {
                                            // A new use case is built on each click, with this
                                            // activity and its view model.
                                            val csuc = CreateSegmentUseCase(this@RideAllSegmentActivity,viewModel)
                                             csuc.execute()
                                        }
                                    }
                                )
                            }
                            binding.flNoData.setVisibility(View.VISIBLE)
                            binding.refreshLayout.setVisibility(View.GONE)
                            binding.rvList.setAlpha( 0.0f)
                        }
                    }
                }
            }
            setOnLoadMoreListener {
                lifecycleScope.launch {
                    // Example: if page 2 fails, page goes back to 1, so the next load-more asks
                    // for page 2 again.
                    page++
                    getData().catch { e ->
                        page--
                        finishLoadMore()
                    }.onCompletion {
                        LogUtils.d("OnLoadMore onCompletion")
                    }.collect {
                        LogUtils.d("OnLoadMore collect")
                        // addData appends to what refresh and earlier pages loaded. An empty page
                        // adds nothing and ends paging.
                        mAdapter.addData(it)
                        if (it.size < 10) {
                            finishLoadMoreWithNoMoreData()
                        } else {
                            finishLoadMore()
                        }

                    }
                }
            }
        }
    }


    /**
     * Starts the refresh listener through autoRefresh, so the first load, pull-to-refresh and the
     * error reload button all share one path.
     */
    fun loadData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun initViewModel(): RideAllSegmentViewModel {
        // The viewModels delegate ties the model to this activity's lifecycle, so it is kept
        // across configuration changes.
        val model: RideAllSegmentViewModel by viewModels()
        return model
    }


    companion object {
        const val RIDE_ID = "RIDE_ID"
        const val ACTIVITY_MEMBER_ID = "activity_member_id"
        const val ACTIVITY_NICK_NAME = "ACTIVITY_NICK_NAME"
        const val ACTIVITY_USER_ICON = "ACTIVITY_USER_ICON"

        /**
         * Extras use the companion keys that onCreate reads back. name and iconUrl may be null and
         * are passed on to the adapter.
         */
        fun jump(context: Context, rideId: Int, memberId: Int, name: String?, iconUrl: String?) {
            val intent = Intent(context, RideAllSegmentActivity::class.java).apply {
                putExtra(RIDE_ID, rideId)
                putExtra(ACTIVITY_MEMBER_ID, memberId)
                putExtra(ACTIVITY_NICK_NAME, name)
                putExtra(ACTIVITY_USER_ICON, iconUrl)
            }
            context.startActivity(intent)
        }
    }
}
