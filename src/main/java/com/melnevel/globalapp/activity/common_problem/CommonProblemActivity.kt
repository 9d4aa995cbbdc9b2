/*
 * Shows a list of common questions loaded from the view model, with an empty view when loading
 * fails, plus entry points for back navigation, contact service and feedback. onCreate sets up the
 * layout, then wires the list and listeners, then starts the load, so the adapter is attached
 * before any data arrives. The list data and its adapter both live in the view model. Click
 * callbacks pass an adapter position that is looked up in viewModel.dataList, so that list has to
 * stay aligned with what the adapter shows.
 */
package com.melnevel.globalapp.activity.common_problem

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.core.echat.EChatManager
import com.melnevel.core.echat.bean.ExChatParamConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.web.CommonWebViewActivity
import com.melnevel.globalapp.databinding.ActivityFaqBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommonProblemActivity : BaseActivity<CommonProblemViewModel>() {

    private val binding: ActivityFaqBinding by lazy {
        ActivityFaqBinding.inflate(layoutInflater)
    }

    /**
     * Inflated only on first access. On a successful load, removeEmptyView also reads this, so it
     * gets inflated even if it is never added.
     */
    private val emptyViewBinding: CommonEmptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater).apply {
            ivImage.setImageResource(R.mipmap.icon_bg_no_search_content)
            tvText.text = getString(R.string.no_search_results)
        }
    }

    override fun initViewModel(): CommonProblemViewModel {
        // Resolves the activity-scoped ViewModel through the viewModels delegate, so the adapter
        // and data survive configuration changes.
        return viewModels<CommonProblemViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        StateAppBar.setStatusBarLightMode(
            this,
            ContextCompat.getColor(
                this, R.color.color_f7f7f7
            )
        )
        binding.rlTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_f7f7f7
            )
        )
        binding.tvTitle.text = getString(R.string.common_question)
        initRecyclerView()
        initListener()
        getCommonProblemList()
    }

    private fun getCommonProblemList() {
        // Pull-to-refresh is turned off here and nothing in this class turns it back on.
        binding.refreshLayout.isEnabled = false
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            // catch handles the upstream error, so the flow completes normally and isRequesting is
            // still reset to false afterwards. collectLatest cancels the handling of an older
            // emission if a newer one arrives.
            viewModel.getCommonProblemList()
                .catch {
                    // On a load failure, the empty view is shown in flContent.
                    if (!binding.flContent.allViews.contains(emptyViewBinding.root)) {
                        // The contains check stops the same view from being added twice, which
                        // would throw because the view would already have a parent.
                        binding.flContent.addView(emptyViewBinding.root)
                    }
                }
                .collectLatest {
                    viewModel.setNewData(it)
                    removeEmptyView()
                }
            viewModel.isRequesting.postValue(false)
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        binding.llBack.setOnClickListener {
            finish()
        }
        // Outside the Util.isCN() case, the contact entry and its divider are hidden together, so
        // no dangling separator is left.
        if (Util.isCN()) {
            binding.llContactService.setOnClickListener {
                EChatManager.openChat(
                    this, 532836,
                    ExChatParamConfig(
                        eChatTag = CommonUtils.getEChatTag()
                    )
                )
            }
        } else {
            binding.llContactService.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        }
        binding.llFeedback.setOnClickListener {
            UserFeedbackActivity.start(
                this, pageType = 99
            )
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CommonProblemActivity)
            adapter = viewModel.problemAdapter
        }
        // The position is used directly as an index into viewModel.dataList.
        viewModel.problemAdapter.onMoreClickListener = {
            val bean = viewModel.dataList[it]
            MoreProblemActivity.start(this, bean.itemTypeTitle, bean.typeId)
        }
        viewModel.problemAdapter.onContentItemClickListener = {
            viewModel.dataList[it].helpListBean?.run {
                url?.let {
                    CommonWebViewActivity.start(this@CommonProblemActivity, it, title, id)
                }
            }
        }
    }

    /**
     * Public, and safe to call when the empty view was never shown, because of the contains check.
     */
    fun removeEmptyView() {
        if (binding.flContent.allViews.contains(emptyViewBinding.root)) {
            binding.flContent.removeView(emptyViewBinding.root)
        }
    }
}
