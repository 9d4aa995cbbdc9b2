/*
 * Lists the user's recorded activities so they can choose one to publish to the community, with a
 * Compose title bar on top and a Compose publish bar below. onCreate sets the layout, wires the
 * list and the pull-to-refresh layout, and then calls getData. getData only starts the refresh
 * animation, and the refresh listener then loads the list through refreshActiveList. Loading
 * further pages goes through loadMoreActiveList. A pick is stored in viewModel.chooseActivityItem
 * and marked in each group's child adapter. mActivityBean remembers the group that last held the
 * mark, so only the old and new groups are redrawn. toHelpWeb fetches a help URL and opens it in a
 * web screen.
 */
package com.melnevel.globalapp.features.community.push

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.databinding.PushCommunityEmptyViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.ui.theme.AppTheme
import com.melnevel.ui.theme.BackgroundColor
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

class CommunityPushActivity : BaseActivity<CommunityPushViewModel>() {
    /**
     * These views are looked up on first access, so they must not be read before setContentView
     * runs in onCreate. LazyThreadSafetyMode.NONE skips locking, so they must only be read on the
     * main thread.
     */
    private val titleCompose: ComposeView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ComposeView>(R.id.titleCompose) }
    /**
     * Public so that the refresh helpers, such as communityPushRefreshCatch, can change its
     * visibility.
     */
    val recyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.recyclerView) }
    private val activityList: SmartRefreshLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<SmartRefreshLayout>(R.id.activity_list) }
    private val pushContain: ComposeView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ComposeView>(R.id.pushContain) }
    // The list's adapter picks a ride to publish (MyActivityAdapterProvider) rather than opening it.
    val myActivityAdapter: com.melnevel.globalapp.main.adapter.MyActivityParentAdapter by lazy(LazyThreadSafetyMode.NONE, MyActivityAdapterProvider)

    /**
     * Inflated on first use with the default synchronized lazy, unlike the view lookups above.
     */
    val emptyViewBinding: PushCommunityEmptyViewBinding by lazy { PushCommunityEmptyViewBinding.inflate(layoutInflater) }
    var page = 1
    /**
     * The parent group whose child list held the last selection; it is null until the first pick.
     */
    private var mActivityBean: com.melnevel.globalapp.main.bean.MyActivityBean? = null
    val noNetworkViewBinding: CommonNoNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).apply {
            // Retry goes back through getData, so it runs the same refresh listener as the first
            // load.
            btnReload.setOnClickListener { getData() }
        }
    }

    companion object {
        fun getIntent(context: android.content.Context) = android.content.Intent(context, CommunityPushActivity::class.java)
        fun start(context: android.content.Context) {
            context.startActivity(getIntent(context))
        }
    }

    override fun initViewModel(): CommunityPushViewModel {
        // Reads the activity-scoped delegate at once, so the same view model instance survives
        // configuration changes.
        return viewModels<CommunityPushViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_community)

        // Both setup calls must come before getData, because the refresh that getData starts calls
        // the listener registered in initRefreshLayout.
        initRecyclerView()
        initRefreshLayout()
        getData()

        titleCompose.setContent {
            AppTheme {
                // status bar
                val systemUiController = rememberSystemUiController()
                val useDarkIcons = !isSystemInDarkTheme()
                // The effect reruns when the controller or the theme changes. onDispose is empty,
                // so the bar colors are not restored on exit.
                DisposableEffect(systemUiController, useDarkIcons) {
                    systemUiController.setSystemBarsColor(
                        color = Black,
                        darkIcons = useDarkIcons
                    )
                    onDispose {}
                }

                CommunityPushTitleBar(this@CommunityPushActivity)
            }
        }

        pushContain.setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                val useDarkIcons = !isSystemInDarkTheme()
                // Both ComposeViews set the bar colors on the same window, so whichever effect
                // runs later decides the final color.
                DisposableEffect(systemUiController, useDarkIcons) {
                    // Use the layout background for the system bars, with dark icons in light theme
                    systemUiController.setSystemBarsColor(
                        color = BackgroundColor,
                        darkIcons = useDarkIcons
                    )

                    onDispose {}
                }
                // The publish bar: privacy chip and the publish button (CommunityPushContent.kt).
                CommunityPushContent(this@CommunityPushActivity).Content()
            }
        }
    }

    private fun getData() {
        // Shows the refresh header and fires the onRefresh listener rather than loading directly.
        activityList.autoRefresh()
    }

    @SuppressLint("ResourceType")
    private fun initRecyclerView() {
        // Keeps up to 20 off-screen item views attached, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 4
        }
        recyclerView.adapter = myActivityAdapter

        // Only taps on tvTime do anything here: they toggle whether that month group is expanded.
        myActivityAdapter.setOnItemChildClickListener { adapter, v, position ->
            val item = myActivityAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (v.id == R.id.tvTime) {
                item.isExpand = !item.isExpand
                // The position passed in is a data index, and header rows come first, so the
                // header count is added. For example, with 1 header, item 0 is redrawn at adapter
                // position 1.
                myActivityAdapter.notifyItemChanged(position + myActivityAdapter.headerLayoutCount)
                LogUtils.d("点击item : size = ${item.activities.size}     totalCount = ${item.monthStatistics.totalCount}")
            }
        }

        // Picking a child stores it in the view model and passes it to every group's child
        // adapter. Only the previous group and the new group are then redrawn.
        myActivityAdapter.onActivityToCreateCommunityClickListener = { childItem, activityBean ->

            viewModel.chooseActivityItem = childItem
            myActivityAdapter.data.forEach { bean ->
                bean.myActivityChildAdapter?.setCheckedBean(childItem)
            }

            if (activityBean == mActivityBean) {
                // The same group was picked again, so one redraw refreshes both the old mark and
                // the new one.
                mActivityBean?.myActivityChildAdapter?.notifyDataSetChanged()
            } else {
                // The old group is redrawn to clear its mark, then the new group is redrawn. On
                // the first pick mActivityBean is null, so only the new group is redrawn.
                mActivityBean?.myActivityChildAdapter?.notifyDataSetChanged()
                myActivityAdapter.data.forEach { bean ->
                    if (bean == activityBean) {
                        bean.myActivityChildAdapter?.notifyDataSetChanged()
                    }
                }
            }
            mActivityBean = activityBean

        }
    }

    private fun initRefreshLayout() {
        val header = MaterialHeader(activityList.context)
        // Tints the refresh spinner black.
        header.setColorSchemeColors(ContextCompat.getColor(header.context, R.color.black))
        activityList.setRefreshHeader(header)
        activityList.setEnableRefresh(true)
        activityList.setEnableLoadMore(true)

        activityList.setOnRefreshListener {
            // Launched in lifecycleScope, so the load is cancelled when the activity is destroyed.
            // The layout is passed in so the loader can finish the refresh itself.
            lifecycleScope.launch {
                refreshActiveList(this@CommunityPushActivity, activityList)
            }
        }

        activityList.setOnLoadMoreListener {
            lifecycleScope.launch {
                loadMoreActiveList(this@CommunityPushActivity, activityList)
            }
        }
    }

    /**
     * runCatching swallows every failure of the request or of reading the URL, so a failed call
     * shows nothing to the user.
     */
    fun toHelpWeb() {
        lifecycleScope.launch () {
            runCatching {
                NewApiService.getInstance().getSystemDescriptionsUrl(51).data.url
            }.onSuccess {
                toWeb(it)
            }
        }
    }

    private fun toWeb(url: String) {
        val settings = WebFrameSettings()
        LogUtils.d("搜索帮助URL = $url")
        settings.url = url
        settings.title = "发布运动记录说明"
        settings.isNoActionBar = true
        settings.isBackEnable = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        // The settings object travels as the "settings" extra, which the web screen reads.
        intent.putExtra("settings", settings)
        startActivity(intent)
    }
}
