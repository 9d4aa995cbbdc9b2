/*
 * Lists the routes from one third-party source, whose name comes in as an intent extra, and lets
 * the user tick some or all of them and import the ticked ones through the view model. onCreate
 * does all the wiring. Pull-to-refresh and load-more call loadData, which asks the view model for
 * a page. The dataList, isNoMoreData and isError observers then switch between the list and a
 * compose empty or error panel. Selection state is kept on the items of viewModel.dataList, so
 * every change is followed by notifyDataSetChanged and a recount that sets the import button and
 * the select-all icon. The autoRefresh call at the end of onCreate starts the first load.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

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
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.SelectStatus
import com.melnevel.globalapp.core.SyncRouteRequestBean
import com.melnevel.globalapp.core.ThirdPartyRouteBaseInfo
import com.melnevel.globalapp.databinding.ActivityThirdPartyRoadBookListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.ThirdPartyRoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.ThirdPartyRoadBookViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch

//第三方RoadBook列表
class ThirdPartyRoadBookListActivity :
    BaseActivity<ThirdPartyRoadBookViewModel>() {

    private lateinit var binding: ActivityThirdPartyRoadBookListBinding
    lateinit var mAdapter: ThirdPartyRoadBookListAdapter
    /**
     * Null when the extra is missing; then the title keeps its layout text and loadData never
     * calls the view model.
     */
    private var thirdPartyName: String? = null
    override fun initViewModel(): ThirdPartyRoadBookViewModel {
        return viewModels<ThirdPartyRoadBookViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_third_party_road_book_list
        )

        thirdPartyName = intent.getStringExtra(THIRD_PARTY_NAME)
        thirdPartyName?.let { binding.tvTitle.text = it }
        binding.refreshLayout.run {
            setRefreshHeader(MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.black)))
            // A refresh clears the select-all icon and disables import, but it does not touch the
            // selectStatus flags already stored on the items.
            setOnRefreshListener {
                loadData()
                binding.ivCheckStatus.isSelected = false
                binding.btnImport.isEnabled = false
            }
            // Passing false asks the view model for the next page instead of the first.
            setOnLoadMoreListener {
                loadData(false)
            }
        }
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.ivCheckStatus.isSelected=false
        binding.llCheckStatus.setOnClickListener {
            // With a null or empty list the icon is not toggled, so it cannot show select-all over
            // nothing.
            if (viewModel.dataList.value == null || viewModel.dataList.value?.isEmpty() == true) {//列表为空
                return@setOnClickListener
            }
            val dataList = viewModel.dataList.value
            // The icon is flipped first, and its new state decides what every item gets. Items
            // with isTransition keep their status: with three items, one of them transitioning, a
            // tap selects the other two and enables import.
            binding.ivCheckStatus.isSelected=!binding.ivCheckStatus.isSelected
            dataList?.forEach {
                if (!it.isTransition) {//不为导入中
                    it.selectStatus=if(binding.ivCheckStatus.isSelected) SelectStatus.Selected else SelectStatus.NotSelected
                }
            }
            mAdapter.notifyDataSetChanged()
            binding.btnImport.isEnabled= dataList?.any{it.selectStatus==SelectStatus.Selected}?:false
        }

        binding.btnImport.isEnabled=false
        binding.btnImport.setOnClickListener{
            // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                // The request carries only the selected items as roadId and title pairs, with an
                // empty title for a null one and an empty source name if thirdPartyName is null.
                // The trailing lambda gets a message, clears isRequesting and shows that message
                // in a one-button dialog.
                val result=viewModel.syncRoutes(
                    SyncRouteRequestBean(
                        thirdPartyName?:"",
                        viewModel.dataList.value?.filter { it.selectStatus==SelectStatus.Selected }
                            ?.map { ThirdPartyRouteBaseInfo(it.roadId, it.title?:"") }?: emptyList()
                    )
                ){
                    viewModel.isRequesting.postValue(false)
                    showPromptDialog(content = it, positiveButtonResId = R.string.i_know, isShowNegativeButton = false)
                }
                // Only a non-null result clears isRequesting here. Only true shows the success
                // dialog; false shows nothing more.
                if(result!=null){
                    viewModel.isRequesting.postValue(false)
                    if(result){
                        // On confirm, the two list activities are closed through their static
                        // instances. The My list refresh event is posted before
                        // RoadBookListActivity is reopened on its mine page, and only then does
                        // this screen finish.
                        showPromptDialog(
                            content = getString(R.string.route_imported_successfully),
                            negativeButtonResId = R.string.off,
                            positiveButtonResId = R.string.check,
                            onConfirm = {//查看按钮点击事件
                                //关闭第三方应用界面，路书列表界面
                                RoadBookThirdPartyAppsActivity.instance?.finish()
                                RoadBookListActivity.instance?.finish()
                                //发送刷新MY路书列表事件，刷新MY列表数据
                                RefreshMyRoadListEvent.post(operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                                //启动路书列表界面
                                RoadBookListActivity.jump(
                                    this@ThirdPartyRoadBookListActivity,
                                    isFromThirdPartyList = true,
                                    isJumpToMinePage = true
                                )
                                //关闭当前界面
                                finish()
                            }
                        )
                        //界面展示后的回调
                        triggerReviewDialog(RecordScene.ImportThirdPartyRoadBook)
                    }
                }
            }
        }
        binding.rvList.run {
            // The adapter gets the list held by dataList at this moment, and the !! requires that
            // list to be non-null already. The observer below only calls notifyDataSetChanged, so
            // new rows show only if that same list instance is the one that gets filled.
            mAdapter= ThirdPartyRoadBookListAdapter(
                viewModel.dataList.value!!,
                mUnitTypeLength,
                mUnitTypeHeight,
            ).apply {
                setOnItemSelectListener(object : ThirdPartyRoadBookListAdapter.OnItemSelectListener {
                    override fun onItemSelect(
                        roadId: Long,
                        currentStatus: SelectStatus
                    ) {
                        val dataList = viewModel.dataList.value
                        if (dataList != null) {
                            // Takes the first item whose roadId matches and flips it between
                            // Selected and NotSelected.
                            val item = dataList.filter { it.roadId == roadId }[0]
                            val status =
                                if (item.selectStatus == SelectStatus.NotSelected) SelectStatus.Selected else SelectStatus.NotSelected
                            item.selectStatus=status
                            binding.btnImport.isEnabled= dataList.any { it.selectStatus==SelectStatus.Selected }
                            // The select-all icon is on only when no item is NotSelected. With two
                            // items both Selected it turns on; deselecting one turns it off and
                            // leaves import enabled.
                            binding.ivCheckStatus.isSelected= dataList.any{it.selectStatus==SelectStatus.NotSelected}.not()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                })
            }
            layoutManager = LinearLayoutManager(this@ThirdPartyRoadBookListActivity)
            adapter = mAdapter
        }

        //数据监听
        viewModel.dataList.observe(this) {
            // Values that arrive before the view model has fetched data are ignored, so the empty
            // panel does not flash at start-up.
            if (!viewModel.isGetData) return@observe
            if (it.isNullOrEmpty()) {//请求无数据
                // The retry action restores the list views before reloading, because the block
                // below hides them.
                binding.flNoData.setContent {
                    ErrorWithButtonItem(
                        getString(R.string.no_data),
                        getString(R.string.refresh),
                        R.mipmap.no_content
                    ) {
                        binding.flNoData.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.rvList.alpha=1f
                        loadData()
                    }
                }
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.finishRefresh()
                // The refresh layout is hidden and the list is made transparent, so only the empty
                // panel shows.
                binding.refreshLayout.visibility = View.GONE
                binding.rvList.alpha=0f
            } else {//请求有数据
                binding.flNoData.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.refreshLayout.finishRefresh()
                binding.rvList.alpha=1f
                mAdapter.notifyDataSetChanged()
            }
        }
        // true stops further load-more; false, after a full page, allows it again.
        viewModel.isNoMoreData.observe(this) {
            if (it) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.setNoMoreData(false)
        }
        viewModel.isError.observe(this) {
            // A null value is skipped. A false value changes nothing, so the error panel stays
            // until a retry or a non-empty data update hides it.
            it ?: return@observe
            if (it) {
                binding.flNoData.setContent {
                    ErrorWithButtonItem(
                        getString(R.string.poor_network),
                        getString(R.string.reload_content),
                        R.mipmap.ic_no_network
                    ) {
                        //无网络数据展示处理
                        binding.flNoData.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.rvList.alpha=1f
                        loadData()
                    }
                }
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.visibility = View.GONE
                // This matches the empty-data branch: the list views stay hidden until the retry
                // action shows them again.
                binding.rvList.alpha=0f
            }
        }
        //自动刷新数据
        binding.refreshLayout.autoRefresh()

    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    //更新列表数据
    private fun loadData(isRefresh: Boolean = true) {
        // The default isRefresh of true loads the first page. Nothing is requested when
        // thirdPartyName is null.
        lifecycleScope.launch {
            thirdPartyName?.let { viewModel.getRoutesList(it, isRefresh) }
        }
    }

    companion object {
        private const val THIRD_PARTY_NAME = "ThirdPartyName"
        /**
         * This is the way into this screen. The name put under THIRD_PARTY_NAME becomes the title
         * and the source argument for every request.
         */
        fun jump(packageContext: Context, thirdPartyName: String) {
            packageContext.startActivity(
                Intent(
                    packageContext,
                    ThirdPartyRoadBookListActivity::class.java
                ).apply {
                    putExtra(THIRD_PARTY_NAME, thirdPartyName)
                }
            )
        }
    }

}
